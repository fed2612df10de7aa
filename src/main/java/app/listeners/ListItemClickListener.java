/*
 * Routes list-row taps from either the score history screen or the main menu, chosen by
 * actionType. Values 0 to 4 each bind to one history list: sentence, practice, word, character and
 * own text. A tap there opens Test_Score_Analysis_Activity with that row's title and preferences,
 * or shows a toast when the row has no saved score. Any other value treats the row index as a
 * main-menu entry and starts the matching learning, exam or practice screen. When an interstitial
 * is ready and the user is not premium, a loading dialog is shown and the launch is deferred by
 * AdManager.progressDelayTimeInMillis through a runnable. Otherwise the screen starts at once.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.Learn_activity;
import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Typing_activity;
import com.belrirex.englishtypingplus.Your_Score_History_Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Values 0 to 4 require a Your_Score_History_Activity owner and any other value a
     * MainActivity, since the casts below throw ClassCastException otherwise.
     */
    public final int actionType;
    public final AppCompatActivity activity;

    public ListItemClickListener(AppCompatActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AppCompatActivity owner = this.activity;
        switch (this.actionType) {
            case 0: {
                Your_Score_History_Activity activity = (Your_Score_History_Activity) owner;
                // A row whose timer setting is "No Timer Set" has no saved score, so only a toast
                // is shown and no dialog appears.
                if (!activity.sentenceLevelHistory.get(i).timerSetting.equals("No Timer Set")) {
                    // The progress dialog appears only when the delayed, ad-backed launch will
                    // follow; a failure to show it is ignored.
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        try {
                            activity.dialog.show();
                        } catch (Exception unused) {
                        }
                    }
                    Intent intent = new Intent(activity, Test_Score_Analysis_Activity.class);
                    intent.putExtra("Title", activity.sentenceLevelHistory.get(i).title);
                    intent.putExtra("Preferences", activity.sentenceLevelHistory.get(i).preferences);
                    // The interstitial is checked again rather than reused from above. If ready,
                    // DismissAndLaunchRunnable starts the screen after progressDelayTimeInMillis
                    // ms; otherwise it starts at once.
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        // Each history list passes its own type code to DismissAndLaunchRunnable:
                        // 4 here, then 2, 3, 1 and 0 in the cases below.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DismissAndLaunchRunnable(activity, intent, 4),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        // With no ready ad, or for a premium user, no dialog was shown, so the
                        // screen can open directly.
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(
                            activity,
                            activity.sentenceLevelHistory.get(i).title.concat(" : Score History Not Saved Yet!"),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 1: {
                Your_Score_History_Activity activity = (Your_Score_History_Activity) owner;
                // Practice history list, same flow as above with type code 2.
                if (!activity.practiceHistory.get(i).timerSetting.equals("No Timer Set")) {
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        try {
                            activity.dialog.show();
                        } catch (Exception unused) {
                        }
                    }
                    Intent intent = new Intent(activity, Test_Score_Analysis_Activity.class);
                    intent.putExtra("Title", activity.practiceHistory.get(i).title);
                    intent.putExtra("Preferences", activity.practiceHistory.get(i).preferences);
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DismissAndLaunchRunnable(activity, intent, 2),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(
                            activity,
                            activity.practiceHistory.get(i).title.concat(" : Score History Not Saved Yet!"),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 2: {
                Your_Score_History_Activity activity = (Your_Score_History_Activity) owner;
                // Word history list, same flow with type code 3.
                if (!activity.wordLevelHistory.get(i).timerSetting.equals("No Timer Set")) {
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        try {
                            activity.dialog.show();
                        } catch (Exception unused) {
                        }
                    }
                    Intent intent = new Intent(activity, Test_Score_Analysis_Activity.class);
                    intent.putExtra("Title", activity.wordLevelHistory.get(i).title);
                    intent.putExtra("Preferences", activity.wordLevelHistory.get(i).preferences);
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DismissAndLaunchRunnable(activity, intent, 3),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(
                            activity,
                            activity.wordLevelHistory.get(i).title.concat(" : Score History Not Saved Yet!"),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 3: {
                Your_Score_History_Activity activity = (Your_Score_History_Activity) owner;
                // Character history list, same flow with type code 1.
                if (!activity.characterLevelHistory.get(i).timerSetting.equals("No Timer Set")) {
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        try {
                            activity.dialog.show();
                        } catch (Exception unused) {
                        }
                    }
                    Intent intent = new Intent(activity, Test_Score_Analysis_Activity.class);
                    intent.putExtra("Title", activity.characterLevelHistory.get(i).title);
                    intent.putExtra("Preferences", activity.characterLevelHistory.get(i).preferences);
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DismissAndLaunchRunnable(activity, intent, 1),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(
                            activity,
                            activity.characterLevelHistory.get(i).title.concat(" : Score History Not Saved Yet!"),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 4: {
                Your_Score_History_Activity activity = (Your_Score_History_Activity) owner;
                // Same flow, for the own text history list.
                if (!activity.ownTextHistory.get(i).timerSetting.equals("No Timer Set")) {
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        try {
                            activity.dialog.show();
                        } catch (Exception unused) {
                        }
                    }
                    Intent intent = new Intent(activity, Test_Score_Analysis_Activity.class);
                    intent.putExtra("Title", activity.ownTextHistory.get(i).title);
                    intent.putExtra("Preferences", activity.ownTextHistory.get(i).preferences);
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DismissAndLaunchRunnable(activity, intent, 0),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(
                            activity,
                            activity.ownTextHistory.get(i).title.concat(" : Score History Not Saved Yet!"),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            default: {
                MainActivity activity = (MainActivity) owner;
                // The main-menu dialog is shown before the row is examined, so every row shows it
                // whenever an ad is ready and the user is not premium.
                if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                    try {
                        activity.loadingDialog.show();
                    } catch (Exception unused) {
                    }
                }
                // Row 0 opens basic lessons, posting MainStartupTask with type 1 when deferred;
                // row 1 below uses type 2 for advanced lessons.
                if (i == 0) {
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new MainStartupTask(activity, 1),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(new Intent(activity, Learn_activity.class));
                    }
                    // previousPractice is set right after scheduling, before the delayed start has
                    // run.
                    activity.previousPractice = "Basics_Learn";
                } else if (i == 1) {
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new MainStartupTask(activity, 2),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(new Intent(activity, Advance_Learn_activity.class));
                    }
                    activity.previousPractice = "Advance_Learn";
                } else if (i == 2) {
                    // Saved exam-dialog choices pick the screen. With both paragraph options off,
                    // the own-text screen opens, titled New or Old by isYourTextNewExam; otherwise
                    // the exam screen opens. The defaults have paragraph practice on, so with
                    // nothing saved the tap goes to OwnExamTyping_Activity.
                    SharedPreferences examPrefs = activity.getSharedPreferences("Exam_Mode_dialog", 0);
                    boolean isParagraphPractice = examPrefs.getBoolean("isParagraphPracticeExam", true);
                    boolean isPasteParagraph = examPrefs.getBoolean("isPasteParagraphExam", false);
                    boolean isYourTextNew = examPrefs.getBoolean("isYourTextNewExam", false);
                    Intent intent;
                    if (!isParagraphPractice && !isPasteParagraph) {
                        intent = new Intent(activity, OwnTextTyping_activity.class);
                        if (isYourTextNew) {
                            intent.putExtra("Title", "Your Texts Practice (New)");
                        } else {
                            intent.putExtra("Title", "Your Texts Practice (Old)");
                        }
                    } else {
                        intent = new Intent(activity, OwnExamTyping_Activity.class);
                        // typingDescriptions is indexed by the row, so it must hold an entry for
                        // every row shown.
                        intent.putExtra("Title", activity.typingDescriptions[i]);
                    }
                    // Exam and practice rows defer through StartActivityRunnable, with codes 5 and
                    // 6, instead of MainStartupTask.
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new StartActivityRunnable(activity, intent, 5),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(intent);
                    }
                    activity.previousPractice = "ExamMode_Practice";
                } else {
                    // Rows 3 and above open the typing screen in practice mode; for example, row 4
                    // sends CorWorS "Word" and sets previousPractice to Word_Practice.
                    Intent intent = new Intent(activity, Typing_activity.class);
                    intent.putExtra("Title", activity.typingDescriptions[i]);
                    intent.putExtra("PracticeOrTest", "Practice");
                    // A row past 5 gets no CorWorS extra and leaves previousPractice unchanged.
                    if (i == 3) {
                        intent.putExtra("CorWorS", "Character");
                        activity.previousPractice = "Character_Practice";
                    } else if (i == 4) {
                        intent.putExtra("CorWorS", "Word");
                        activity.previousPractice = "Word_Practice";
                    } else if (i == 5) {
                        intent.putExtra("CorWorS", "Sentence");
                        activity.previousPractice = "Sentence_Practice";
                    }
                    // LevelNo is sent empty and isWatchRewardAd false. AdActionCallback later
                    // rewrites both on the activity's Intent when a test moves to the next level.
                    intent.putExtra("LevelNo", "");
                    intent.putExtra("isWatchRewardAd", false);
                    if (AdManager.interstitialAd != null && !activity.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new StartActivityRunnable(activity, intent, 6),
                                AdManager.progressDelayTimeInMillis
                        );
                    } else {
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }

}
