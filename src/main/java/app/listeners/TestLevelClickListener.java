/*
 * Opens the score-analysis screen for a tapped test level in a list adapter, taking characters,
 * words or sentences from the adapter's testType. Each branch reads that type's preferences file
 * and ignores the tap unless the level is open, the previous level was skipped, or it is the first
 * level. When an interstitial ad is loaded, a titleless waiting dialog is shown, and
 * DismissDialogLauncher is posted to the main looper with the adapter, the dialog and the intent.
 * Otherwise the activity starts immediately.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;

public final class TestLevelClickListener implements View.OnClickListener {
    /**
     * Supplies testType and the activity used as context; position is the tapped row, counted from
     * 0.
     */
    public final TestListAdapter holder;
    public final int position;

    public TestLevelClickListener(TestListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TestListAdapter adapter = holder;
        String testType = adapter.testType;
        // Only the exact strings Char and Word are matched; any other testType, including a
        // misspelled one, is treated as sentences.
        if (testType.equals("Char")) {
            Context context = adapter.activity;
            SharedPreferences ctx = context.getSharedPreferences("Character_tests", Context.MODE_PRIVATE);
            // Open flags use the 1-based level number, while the skip flag is read under position,
            // the previous level's number; for position 2 the keys are charLevelOpenLock3 and
            // isSkipThisTest2.
            int levelNumber = position + 1;
            boolean isLocked = ctx.getBoolean("charLevelOpenLock" + levelNumber, false);
            boolean isSkipped = ctx.getBoolean("isSkipThisTest" + position, false);
            boolean isFirst = (position == 0);
            // A closed level returns silently, with no dialog and no new screen.
            if (!isLocked && !isSkipped && !isFirst) return;
            // The dialog is created on every accepted tap, but it is set up, shown and handed to
            // DismissDialogLauncher only when an ad is loaded.
            Dialog dialog = new Dialog(context);
            if (AdManager.interstitialAd != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131492998);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Touches outside the dialog cannot close it during the wait.
                dialog.setCanceledOnTouchOutside(false);
                try { dialog.show(); } catch (Exception ignored) {}
            }
            Intent intent = new Intent(context, Test_Score_Analysis_Activity.class);
            // Levels 1 to 9 get a leading zero so that titles show two digits: position 4 gives
            // Character Level 05, and position 9 gives Character Level 10.
            if (position<9)
            intent.putExtra("Title",  "Character Level 0" + levelNumber);
            else
                intent.putExtra("Title",  "Character Level " + levelNumber);
            // The Preferences extra joins a prefix and the level number with an underscore, giving
            // Character_Level_SH_5 for position 4.
            intent.putExtra("Preferences", "Character_Level_SH" + "_" + levelNumber);
            // With an ad loaded, the launch waits AdManager.progressDelayTimeInMillis milliseconds
            // and DismissDialogLauncher starts it. Otherwise the screen opens at once and the dialog
            // is never shown.
            if (AdManager.interstitialAd != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                DismissDialogLauncher task = new DismissDialogLauncher(adapter, dialog, intent, 0);
                int adDelay = AdManager.progressDelayTimeInMillis;
                handler.postDelayed(task, adDelay);
            } else {
                context.startActivity(intent);
            }
        } else if (testType.equals("Word")) {
            Context context2 = adapter.activity;
            SharedPreferences ctx2 = context2.getSharedPreferences("Word_tests", Context.MODE_PRIVATE);
            int levelNumber2 = position + 1;
            boolean isLocked2 = ctx2.getBoolean("wordLevelOpenLock" + levelNumber2, false);
            boolean isSkipped2 = ctx2.getBoolean("isSkipThisTest" + position, false);
            boolean isFirst2 = (position == 0);
            if (!isLocked2 && !isSkipped2 && !isFirst2) return;
            Dialog dialog2 = new Dialog(context2);
            if (AdManager.interstitialAd != null) {
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(2131492998);
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog2.setCanceledOnTouchOutside(false);
                try { dialog2.show(); } catch (Exception ignored) {}
            }
            Intent intent2 = new Intent(context2, Test_Score_Analysis_Activity.class);
            if (position<9)
            intent2.putExtra("Title", "Words Level 0" + levelNumber2);
            else
                intent2.putExtra("Title", "Words Level " + levelNumber2);
            intent2.putExtra("Preferences", "Word_Level_SH" + "_" + levelNumber2);
            if (AdManager.interstitialAd != null) {
                Handler handler2 = new Handler(Looper.getMainLooper());
                DismissDialogLauncher task2 = new DismissDialogLauncher(adapter, dialog2, intent2, 1);
                int adDelay2 = AdManager.progressDelayTimeInMillis;
                handler2.postDelayed(task2, adDelay2);
            } else {
                context2.startActivity(intent2);
            }
        } else {
            Context context3 = adapter.activity;
            SharedPreferences ctx3 = context3.getSharedPreferences("Sentence_tests", Context.MODE_PRIVATE);
            int levelNumber3 = position + 1;
            boolean isLocked3 = ctx3.getBoolean("sentenceLevelOpenLock" + levelNumber3, false);
            boolean isSkipped3 = ctx3.getBoolean("isSkipThisTest" + position, false);
            boolean isFirst3 = (position == 0);
            if (!isLocked3 && !isSkipped3 && !isFirst3) return;
            Dialog dialog3 = new Dialog(context3);
            if (AdManager.interstitialAd != null) {
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog3.setContentView(2131492998);
                dialog3.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog3.setCanceledOnTouchOutside(false);
                try { dialog3.show(); } catch (Exception ignored) {}
            }
            Intent intent3 = new Intent(context3, Test_Score_Analysis_Activity.class);
            if (position<9)
            intent3.putExtra("Title", "Sentences Level 0" + levelNumber3);
            else
                intent3.putExtra("Title", "Sentences Level " + levelNumber3);
            intent3.putExtra("Preferences", "Sentence_Level_SH" + "_" + levelNumber3);
            if (AdManager.interstitialAd != null) {
                Handler handler3 = new Handler(Looper.getMainLooper());
                DismissDialogLauncher task3 = new DismissDialogLauncher(adapter, dialog3, intent3, 2);
                int adDelay3 = AdManager.progressDelayTimeInMillis;
                handler3.postDelayed(task3, adDelay3);
            } else {
                context3.startActivity(intent3);
            }
        }
    }
}
