/*
 * Long-pressing a test level in one of the main screen's three level lists opens a dialog that
 * tells the user whether that level may be skipped. mode picks the list: 0 for sentences, 1 for
 * characters and any other value for words. Each branch reads its own open-flag key prefix and
 * list, and hands SkipTestClickListener2 its own mode (2, 0 and 1). The preferences passed in hold
 * the open flags, skip flags and attempt counts, keyed by level number. The skip itself is not
 * done here; the Skip Test button gets the attempt count, the minimum, the preferences, the
 * position and the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrirex.englishtypingplus.MainActivity;


public final class SkipTestLongClickListener implements AdapterView.OnItemLongClickListener {
    public final int mode;
    public final MainActivity activity;
    /**
     * Holds the flags and counters of the list this listener serves; keys end in a level number,
     * such as testAttemptCount5 for the level at position 4.
     */
    public final SharedPreferences preferences;

    public SkipTestLongClickListener(MainActivity activity, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                final MainActivity mainActivity = this.activity;
                // Level numbers are 1-based, so position 0 is level 1. This level's skip flag is
                // read under position, the previous level's number, while the next level's flag
                // below uses levelNumber; for position 4 this reads isSkipThisTest4 and later
                // isSkipThisTest5.
                int levelNumber = position + 1;
                boolean isLocked = this.preferences.getBoolean("sentenceLevelOpenLock" + levelNumber, false);
                boolean isSkipped = this.preferences.getBoolean("isSkipThisTest" + position, false);
                boolean isFirst = position == 0;

                // Only an opened (or skipped, or first) level that is not the last one and whose next level was not skipped
                if (!isLocked && !isSkipped && !isFirst) return true;

                // The last entry has no next level to open, so it never gets the dialog; with a
                // list of 20, position 19 returns here.
                if (position >= mainActivity.sentenceTestList.size() - 1) return true;
                // If the next level is already marked skipped, there is nothing left to skip.
                if (this.preferences.getBoolean("isSkipThisTest" + levelNumber, false)) return true;

                // The pressed row is tinted before the dialog opens, and the list view's saved
                // state, which includes its scroll position, is stored on the activity.
                view.setBackgroundColor(ContextCompat.getColor(mainActivity, 2131099689));
                mainActivity.sentenceListState = mainActivity.sentenceTestListView.onSaveInstanceState();

                Dialog skipDialog = new Dialog(mainActivity);
                // Feature 1 removes the title bar. In landscape (orientation 2) the dialog wraps
                // its width; in other orientations it fills the width.
                skipDialog.requestWindowFeature(1);
                skipDialog.setContentView(2131493000);
                Window dialogWindow = skipDialog.getWindow();
                if (mainActivity.getResources().getConfiguration().orientation == 2) {
                    dialogWindow.setLayout(-2, -2);
                } else {
                    dialogWindow.setLayout(-1, -2);
                }

                // Sentence thresholds: positions 0 to 7 need 5 attempts, 8 to 19 need 7, and 20
                // onward need 10; for example, position 12 (level 13) needs 7.
                int minAttempts = 10;
                if (position < 8) minAttempts = 5;
                else if (position < 20) minAttempts = 7;

                // With no stored count the default 0 applies, and every minimum is at least 5, so
                // a level never attempted is always shown as not eligible.
                int testAttemptCount = this.preferences.getInt("testAttemptCount" + levelNumber, 0);
                String title = "For Skip Sentences Level " + levelNumber;
                TextView skipDialogTitle = (TextView) skipDialog.findViewById(2131296606);
                skipDialogTitle.setGravity(1);
                skipDialogTitle.setText(title);

                String message;
                // Reaching the minimum exactly is enough: with minAttempts 5, five attempts give
                // the eligible text. The next test number is position + 2, the level after this
                // one, so position 3 names test 5.
                if (testAttemptCount >= minAttempts) {
                    message = "You are eligible for skip this test, You can skip & Open next test no. " + (position + 2) + ". (You attempt: " + testAttemptCount + " & min. attempt: " + minAttempts + ")";
                } else {
                    message = "You are not eligible for skip this test, You have to attempt this test at least " + minAttempts + " times & You attempt " + testAttemptCount + " times.";
                }
                ((TextView) skipDialog.findViewById(2131297150)).setText(message);

                TextView skipWarning = (TextView) skipDialog.findViewById(2131297262);
                skipWarning.setLines(2);
                skipWarning.setText("Note: Only skip this test when you are unable to Open Next Test, Otherwise don't Skip.");

                Button skipTestButton = (Button) skipDialog.findViewById(2131296947);
                skipTestButton.setText("Skip Test");
                // The button is set up in both the eligible and the not-eligible case; the count
                // and minimum are passed on to SkipTestClickListener2 together with the position
                // and the dialog.
                skipTestButton.setOnClickListener(new SkipTestClickListener2(mainActivity, testAttemptCount, minAttempts, this.preferences, position, skipDialog, 2));

                Button cancelSkipButton = (Button) skipDialog.findViewById(2131296835);
                cancelSkipButton.setText("Cancel");
                cancelSkipButton.setOnClickListener(new DialogDismissListener(skipDialog, 4));

                // The close icon is removed from the layout (8 is View.GONE), though a dismiss
                // listener is still attached to it.
                ImageView closeSkipDialog = (ImageView) skipDialog.findViewById(2131296455);
                closeSkipDialog.setVisibility(8);
                closeSkipDialog.setOnClickListener(new DialogDismissListener(skipDialog, 5));
                // A failure to show the dialog is swallowed; the press is consumed either way.
                try {
                    skipDialog.show();
                    return true;
                } catch (Exception e) {
                    return true;
                }
            // Character branch: the same steps, except that the list state is saved before the row
            // is tinted and the thresholds differ.
            case 1:
                final MainActivity mainActivity2 = this.activity;
                int levelNumber2 = position + 1;
                boolean isLocked2 = this.preferences.getBoolean("charLevelOpenLock" + levelNumber2, false);
                boolean isSkipped2 = this.preferences.getBoolean("isSkipThisTest" + position, false);
                boolean isFirst2 = position == 0;

                if (!isLocked2 && !isSkipped2 && !isFirst2) return true;

                if (position >= mainActivity2.characterTestList.size() - 1) return true;
                if (this.preferences.getBoolean("isSkipThisTest" + levelNumber2, false)) return true;

                mainActivity2.characterListState = mainActivity2.characterTestListView.onSaveInstanceState();
                view.setBackgroundColor(ContextCompat.getColor(mainActivity2, 2131099689));

                Dialog skipDialog2 = new Dialog(mainActivity2);
                skipDialog2.requestWindowFeature(1);
                skipDialog2.setContentView(2131493000);
                Window dialogWindow2 = skipDialog2.getWindow();
                if (mainActivity2.getResources().getConfiguration().orientation == 2) {
                    dialogWindow2.setLayout(-2, -2);
                } else {
                    dialogWindow2.setLayout(-1, -2);
                }

                // Character thresholds: positions 0 to 6 need 5 attempts, 7 to 14 need 7, and 15
                // onward need 10; position 14 (level 15) needs 7 and position 15 needs 10.
                int minAttempts2 = 10;
                if (position < 7) minAttempts2 = 5;
                else if (position < 15) minAttempts2 = 7;

                int testAttemptCount2 = this.preferences.getInt("testAttemptCount" + levelNumber2, 0);
                String title2 = "For Skip Character Level " + levelNumber2;
                TextView skipDialogTitle2 = (TextView) skipDialog2.findViewById(2131296606);
                skipDialogTitle2.setGravity(1);
                skipDialogTitle2.setText(title2);

                String message2;
                if (testAttemptCount2 >= minAttempts2) {
                    message2 = "You are eligible for skip this test, You can skip & Open next test no. " + (position + 2) + ". (You attempt: " + testAttemptCount2 + " & min. attempt: " + minAttempts2 + ")";
                } else {
                    message2 = "You are not eligible for skip this test, You have to attempt this test at least " + minAttempts2 + " times & You attempt " + testAttemptCount2 + " times.";
                }
                ((TextView) skipDialog2.findViewById(2131297150)).setText(message2);

                TextView skipWarning2 = (TextView) skipDialog2.findViewById(2131297262);
                skipWarning2.setLines(2);
                skipWarning2.setText("Note: Only skip this test when you are unable to Open Next Test, Otherwise don't Skip.");

                Button skipTestButton2 = (Button) skipDialog2.findViewById(2131296947);
                skipTestButton2.setText("Skip Test");
                // Mode 0 here marks the character branch; the sentence branch passes 2 and the
                // word branch passes 1.
                skipTestButton2.setOnClickListener(new SkipTestClickListener2(mainActivity2, testAttemptCount2, minAttempts2, this.preferences, position, skipDialog2, 0));

                Button cancelSkipButton2 = (Button) skipDialog2.findViewById(2131296835);
                cancelSkipButton2.setText("Cancel");
                cancelSkipButton2.setOnClickListener(new DialogDismissListener(skipDialog2, 0));

                ImageView closeSkipDialog2 = (ImageView) skipDialog2.findViewById(2131296455);
                closeSkipDialog2.setVisibility(8);
                closeSkipDialog2.setOnClickListener(new DialogDismissListener(skipDialog2, 1));
                try {
                    skipDialog2.show();
                    return true;
                } catch (Exception e2) {
                    return true;
                }
            // Word branch, reached for any mode other than 0 and 1; it follows the character
            // branch's order of steps.
            default:
                final MainActivity mainActivity3 = this.activity;
                int levelNumber3 = position + 1;
                boolean isLocked3 = this.preferences.getBoolean("wordLevelOpenLock" + levelNumber3, false);
                boolean isSkipped3 = this.preferences.getBoolean("isSkipThisTest" + position, false);
                boolean isFirst3 = position == 0;

                if (!isLocked3 && !isSkipped3 && !isFirst3) return true;

                if (position >= mainActivity3.wordTestList.size() - 1) return true;
                if (this.preferences.getBoolean("isSkipThisTest" + levelNumber3, false)) return true;

                mainActivity3.wordListState = mainActivity3.wordTestListView.onSaveInstanceState();
                view.setBackgroundColor(ContextCompat.getColor(mainActivity3, 2131099689));

                Dialog skipDialog3 = new Dialog(mainActivity3);
                skipDialog3.requestWindowFeature(1);
                skipDialog3.setContentView(2131493000);
                Window dialogWindow3 = skipDialog3.getWindow();
                if (mainActivity3.getResources().getConfiguration().orientation == 2) {
                    dialogWindow3.setLayout(-2, -2);
                } else {
                    dialogWindow3.setLayout(-1, -2);
                }

                // Word thresholds: positions 0 to 6 need 5 attempts, 7 to 16 need 7, and 17 onward
                // need 10; for example, position 16 (level 17) needs 7.
                int minAttempts3 = 10;
                if (position < 7) minAttempts3 = 5;
                else if (position < 17) minAttempts3 = 7;

                int testAttemptCount3 = this.preferences.getInt("testAttemptCount" + levelNumber3, 0);
                String title3 = "For Skip Words Level " + levelNumber3;
                TextView skipDialogTitle3 = (TextView) skipDialog3.findViewById(2131296606);
                skipDialogTitle3.setGravity(1);
                skipDialogTitle3.setText(title3);

                String message3;
                if (testAttemptCount3 >= minAttempts3) {
                    message3 = "You are eligible for skip this test, You can skip & Open next test no. " + (position + 2) + ". (You attempt: " + testAttemptCount3 + " & min. attempt: " + minAttempts3 + ")";
                } else {
                    message3 = "You are not eligible for skip this test, You have to attempt this test at least " + minAttempts3 + " times & You attempt " + testAttemptCount3 + " times.";
                }
                ((TextView) skipDialog3.findViewById(2131297150)).setText(message3);

                TextView skipWarning3 = (TextView) skipDialog3.findViewById(2131297262);
                skipWarning3.setLines(2);
                skipWarning3.setText("Note: Only skip this test when you are unable to Open Next Test, Otherwise don't Skip.");

                Button skipTestButton3 = (Button) skipDialog3.findViewById(2131296947);
                skipTestButton3.setText("Skip Test");
                skipTestButton3.setOnClickListener(new SkipTestClickListener2(mainActivity3, testAttemptCount3, minAttempts3, this.preferences, position, skipDialog3, 1));

                Button cancelSkipButton3 = (Button) skipDialog3.findViewById(2131296835);
                cancelSkipButton3.setText("Cancel");
                cancelSkipButton3.setOnClickListener(new DialogDismissListener(skipDialog3, 2));

                ImageView closeSkipDialog3 = (ImageView) skipDialog3.findViewById(2131296455);
                closeSkipDialog3.setVisibility(8);
                closeSkipDialog3.setOnClickListener(new DialogDismissListener(skipDialog3, 3));
                try {
                    skipDialog3.show();
                    return true;
                } catch (Exception e3) {
                    return true;
                }
        }
    }
}
