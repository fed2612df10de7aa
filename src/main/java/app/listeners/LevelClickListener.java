/*
 * Handles a tap on one row of a level list on the main screen and decides whether that typing test
 * may start. listType chooses which of the activity's three lists the row index refers to:
 * characters, words or sentences. Each branch first checks the lock and skip state. It then
 * launches Typing_activity with the level's title, number and target, or shows a premium dialog,
 * or hands the tap to the activity's premium access dialog. Before a launch it saves the list
 * view's state and writes lastTestType, previousTest and testLevelNo on the activity, so this
 * listener and MainActivity share that state.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.Typing_activity;

import androidx.core.content.ContextCompat;

public final class LevelClickListener implements AdapterView.OnItemClickListener {
    /**
     * Chooses the list: 0 is characters, 1 is words, and any other value goes to the sentence
     * branch, so 2 and -1 both act as sentences.
     */
    public final int listType;
    public final MainActivity activity;
    /**
     * Read only for the per-index skip flags; this listener never writes to it.
     */
    public final SharedPreferences preferences;

    /**
     * The arguments come in the order activity, preferences, then list type, which differs from
     * the field order.
     */
    public LevelClickListener(MainActivity mainActivity, SharedPreferences sharedPreferences, int i) {
        this.listType = i;
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
    }

    /**
     * i is the tapped row position and indexes straight into the chosen list, so the adapter's
     * rows must line up one to one with characterTestList, wordTestList or sentenceTestList; the
     * row id j is not used.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Every path in each case ends in a return, so no case falls through into the next.
        switch (this.listType) {
            case 0:
                // The skip key is built from the index alone, with no list type in it, so a skip
                // saved for index 4 also opens index 4 in the word and sentence lists.
                MainActivity mainActivity = this.activity;
                // A locked level opens only once the previous test is passed or skipped
                if (!((SettingsItem) mainActivity.characterTestList.get(i)).isUnlocked && !this.preferences.getBoolean("isSkipThisTest" + i, false)) {
                    // For i = 4 the message reads "Complete Level 4 : For Open Level 5 Typing
                    // Test!", which names the zero-based index first and the one-based level
                    // second.
                    StringBuilder message = new StringBuilder("Complete Level ").append(i).append(" : For Open Level ");
                    message.append(i + 1);
                    message.append(" Typing Test!");
                    // Duration 0 is Toast.LENGTH_SHORT; the return leaves the row unselected and
                    // starts nothing.
                    Toast.makeText(mainActivity, message.toString(), 0).show();
                    return;
                }
                // The row is marked and given a fixed color resource before the free or premium
                // check, so it stays highlighted even when a premium dialog follows.
                view.setSelected(true);
                view.setBackgroundColor(ContextCompat.getColor(mainActivity, 2131099689));
                // The first three levels are free; later ones need premium or an unlock
                if (i < 3 || mainActivity.isPremiumUser) {
                    // The loading dialog shows only for non-premium users while an interstitial is
                    // loaded, which matches the delayed start below; any exception from show is
                    // swallowed so the launch still goes ahead.
                    if (AdManager.interstitialAd != null && !mainActivity.isPremiumUser) {
                        try {
                            mainActivity.loadingDialog.show();
                        } catch (Exception e) {
                        }
                    }
                    // Captures the list view's state, such as its scroll position, into the
                    // activity before this screen is left.
                    mainActivity.characterListState = mainActivity.characterTestListView.onSaveInstanceState();
                    mainActivity.lastTestType = "Character";
                    // The extras take the title, levelNo and target from the same SettingsItem,
                    // plus the fixed tags "Test" and "Character" that Typing_activity receives
                    // under PracticeOrTest and CorWorS.
                    Intent intent = new Intent(mainActivity, Typing_activity.class);
                    intent.putExtra("Title", ((SettingsItem) mainActivity.characterTestList.get(i)).title);
                    intent.putExtra("PracticeOrTest", "Test");
                    intent.putExtra("CorWorS", "Character");
                    intent.putExtra("LevelNo", ((SettingsItem) mainActivity.characterTestList.get(i)).levelNo);
                    intent.putExtra("TargetScore", ((SettingsItem) mainActivity.characterTestList.get(i)).target);
                    if (AdManager.interstitialAd != null && !mainActivity.isPremiumUser) {
                        // When an ad is pending, the start is posted to the main looper and
                        // delayed by AdManager.progressDelayTimeInMillis milliseconds. The int tag is different at
                        // each call site: 2 and 3 for characters, 0 and 1 for words, 7 and 8 for
                        // sentences.
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity, intent, 2), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity.startActivity(intent);
                    }
                    // These fields are set right away, even while a delayed start is still
                    // pending. testLevelNo is one-based.
                    mainActivity.previousTest = "Character_Test";
                    mainActivity.testLevelNo = i + 1;
                    return;
                } else if (AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    // The character list passes 1 to PremiumDialogClickListener and 2 to
                    // DialogDismissListener2; the word list passes 0 and 1, and the sentence list
                    // passes 2 and 3.
                    new AlertDialog.Builder(mainActivity).setTitle("4-25 Typing Tests are Premium!").setMessage("For Access Level " + (i + 1) + " Characters Test, Get Premium.").setPositiveButton("Get Premium", new PremiumDialogClickListener(mainActivity, 1)).setNegativeButton("Cancel", new DialogDismissListener2(2)).show();
                    return;
                } else if (mainActivity.pendingCharTestIndex == i) {
                    if (AdManager.interstitialAd != null) {
                        try {
                            mainActivity.loadingDialog.show();
                        } catch (Exception e2) {
                        }
                    }
                    mainActivity.characterListState = mainActivity.characterTestListView.onSaveInstanceState();
                    mainActivity.lastTestType = "Character";
                    Intent intent2 = new Intent(mainActivity, Typing_activity.class);
                    intent2.putExtra("Title", ((SettingsItem) mainActivity.characterTestList.get(i)).title);
                    intent2.putExtra("PracticeOrTest", "Test");
                    intent2.putExtra("CorWorS", "Character");
                    intent2.putExtra("LevelNo", ((SettingsItem) mainActivity.characterTestList.get(i)).levelNo);
                    intent2.putExtra("TargetScore", ((SettingsItem) mainActivity.characterTestList.get(i)).target);
                    if (AdManager.interstitialAd != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity, intent2, 3), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity.startActivity(intent2);
                    }
                    mainActivity.previousTest = "Character_Test";
                    mainActivity.testLevelNo = i + 1;
                    return;
                } else {
                    // Any other locked premium level is handed to the activity with the list tag
                    // "Char"; the word list passes "Word" and the sentence list "Sent".
                    mainActivity.showPremiumAccessDialog(i, "Char");
                    return;
                }
            case 1:
                // Word list. The steps mirror the character branch, with wordTestList, wordListState
                // and pendingWordTestIndex.
                MainActivity mainActivity2 = this.activity;
                // This uses the same index-only skip key as the character branch.
                if (!((SettingsItem) mainActivity2.wordTestList.get(i)).isUnlocked && !this.preferences.getBoolean("isSkipThisTest" + i, false)) {
                    StringBuilder message2 = new StringBuilder("Complete Level ").append(i).append(" : For Open Level ");
                    message2.append(i + 1);
                    message2.append(" Typing Test!");
                    Toast.makeText(mainActivity2, message2.toString(), 0).show();
                    return;
                }
                view.setSelected(true);
                view.setBackgroundColor(ContextCompat.getColor(mainActivity2, 2131099689));
                // Same free-level rule: for i = 2 the test starts for anyone, while for i = 3 only
                // premium users or the pending-index path get through.
                if (i < 3 || mainActivity2.isPremiumUser) {
                    if (AdManager.interstitialAd != null && !mainActivity2.isPremiumUser) {
                        try {
                            mainActivity2.loadingDialog.show();
                        } catch (Exception e3) {
                        }
                    }
                    mainActivity2.wordListState = mainActivity2.wordTestListView.onSaveInstanceState();
                    mainActivity2.lastTestType = "Word";
                    Intent intent3 = new Intent(mainActivity2, Typing_activity.class);
                    intent3.putExtra("Title", ((SettingsItem) mainActivity2.wordTestList.get(i)).title);
                    intent3.putExtra("PracticeOrTest", "Test");
                    intent3.putExtra("CorWorS", "Word");
                    intent3.putExtra("LevelNo", ((SettingsItem) mainActivity2.wordTestList.get(i)).levelNo);
                    intent3.putExtra("TargetScore", ((SettingsItem) mainActivity2.wordTestList.get(i)).target);
                    if (AdManager.interstitialAd != null && !mainActivity2.isPremiumUser) {
                        // Tag 0 marks the free or premium word start; the pending-index word start
                        // below uses tag 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity2, intent3, 0), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity2.startActivity(intent3);
                    }
                    mainActivity2.previousTest = "Word_Test";
                    mainActivity2.testLevelNo = i + 1;
                    return;
                } else if (AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    new AlertDialog.Builder(mainActivity2).setTitle("4-30 Typing Tests are Premium!").setMessage("For Access Level " + (i + 1) + " Words Test, Get Premium.").setPositiveButton("Get Premium", new PremiumDialogClickListener(mainActivity2, 0)).setNegativeButton("Cancel", new DialogDismissListener2(1)).show();
                    return;
                } else if (mainActivity2.pendingWordTestIndex == i) {
                    if (AdManager.interstitialAd != null) {
                        try {
                            mainActivity2.loadingDialog.show();
                        } catch (Exception e4) {
                        }
                    }
                    mainActivity2.wordListState = mainActivity2.wordTestListView.onSaveInstanceState();
                    mainActivity2.lastTestType = "Word";
                    Intent intent4 = new Intent(mainActivity2, Typing_activity.class);
                    intent4.putExtra("Title", ((SettingsItem) mainActivity2.wordTestList.get(i)).title);
                    intent4.putExtra("PracticeOrTest", "Test");
                    intent4.putExtra("CorWorS", "Word");
                    intent4.putExtra("LevelNo", ((SettingsItem) mainActivity2.wordTestList.get(i)).levelNo);
                    intent4.putExtra("TargetScore", ((SettingsItem) mainActivity2.wordTestList.get(i)).target);
                    if (AdManager.interstitialAd != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity2, intent4, 1), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity2.startActivity(intent4);
                    }
                    mainActivity2.previousTest = "Word_Test";
                    mainActivity2.testLevelNo = i + 1;
                    return;
                } else {
                    mainActivity2.showPremiumAccessDialog(i, "Word");
                    return;
                }
            // Any listType other than 0 or 1 lands here. The steps match the character branch,
            // using sentenceTestList, sentenceListState, pendingSentTestIndex and the "Sentence"
            // tag.
            default:
                MainActivity mainActivity3 = this.activity;
                if (!((SettingsItem) mainActivity3.sentenceTestList.get(i)).isUnlocked && !this.preferences.getBoolean("isSkipThisTest" + i, false)) {
                    StringBuilder message3 = new StringBuilder("Complete Level ").append(i).append(" : For Open Level ");
                    message3.append(i + 1);
                    message3.append(" Typing Test!");
                    Toast.makeText(mainActivity3, message3.toString(), 0).show();
                    return;
                }
                view.setSelected(true);
                view.setBackgroundColor(ContextCompat.getColor(mainActivity3, 2131099689));
                if (i < 3 || mainActivity3.isPremiumUser) {
                    if (AdManager.interstitialAd != null && !mainActivity3.isPremiumUser) {
                        try {
                            mainActivity3.loadingDialog.show();
                        } catch (Exception e5) {
                        }
                    }
                    // The sentence list saves its state into sentenceListState, apart from the
                    // other two lists' saved states.
                    mainActivity3.sentenceListState = mainActivity3.sentenceTestListView.onSaveInstanceState();
                    mainActivity3.lastTestType = "Sentence";
                    Intent intent5 = new Intent(mainActivity3, Typing_activity.class);
                    intent5.putExtra("Title", ((SettingsItem) mainActivity3.sentenceTestList.get(i)).title);
                    intent5.putExtra("PracticeOrTest", "Test");
                    intent5.putExtra("CorWorS", "Sentence");
                    intent5.putExtra("LevelNo", ((SettingsItem) mainActivity3.sentenceTestList.get(i)).levelNo);
                    intent5.putExtra("TargetScore", ((SettingsItem) mainActivity3.sentenceTestList.get(i)).target);
                    if (AdManager.interstitialAd != null && !mainActivity3.isPremiumUser) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity3, intent5, 7), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity3.startActivity(intent5);
                    }
                    mainActivity3.previousTest = "Sentence_Test";
                    mainActivity3.testLevelNo = i + 1;
                    return;
                } else if (AdManager.rewardedInterstitialUnitId.endsWith("0000")) {
                    new AlertDialog.Builder(mainActivity3).setTitle("4-36 Typing Tests are Premium!").setMessage("For Access Level " + (i + 1) + " Sentences Test, Get Premium.").setPositiveButton("Get Premium", new PremiumDialogClickListener(mainActivity3, 2)).setNegativeButton("Cancel", new DialogDismissListener2(3)).show();
                    return;
                } else if (mainActivity3.pendingSentTestIndex == i) {
                    if (AdManager.interstitialAd != null) {
                        try {
                            mainActivity3.loadingDialog.show();
                        } catch (Exception e6) {
                        }
                    }
                    mainActivity3.sentenceListState = mainActivity3.sentenceTestListView.onSaveInstanceState();
                    mainActivity3.lastTestType = "Sentence";
                    Intent intent6 = new Intent(mainActivity3, Typing_activity.class);
                    intent6.putExtra("Title", ((SettingsItem) mainActivity3.sentenceTestList.get(i)).title);
                    intent6.putExtra("PracticeOrTest", "Test");
                    intent6.putExtra("CorWorS", "Sentence");
                    intent6.putExtra("LevelNo", ((SettingsItem) mainActivity3.sentenceTestList.get(i)).levelNo);
                    intent6.putExtra("TargetScore", ((SettingsItem) mainActivity3.sentenceTestList.get(i)).target);
                    if (AdManager.interstitialAd != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(new StartActivityRunnable(mainActivity3, intent6, 8), AdManager.progressDelayTimeInMillis);
                    } else {
                        mainActivity3.startActivity(intent6);
                    }
                    // As in the other branches, previousTest and testLevelNo are set before the
                    // posted start runs; i = 0 stores testLevelNo 1.
                    mainActivity3.previousTest = "Sentence_Test";
                    mainActivity3.testLevelNo = i + 1;
                    return;
                } else {
                    mainActivity3.showPremiumAccessDialog(i, "Sent");
                    return;
                }
        }
    }
}
