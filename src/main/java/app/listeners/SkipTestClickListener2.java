package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;

/**
 * "Skip Test" of the skip dialogs (row tap and long press): with enough attempts the level is
 * marked skipped ("isSkipThisTest" + level number, which opens the next level), the dialog closes
 * and the list is rebuilt at the same scroll position; otherwise the user is told how many
 * attempts are still needed. type: 0 character, 1 word, 2 sentence.
 */
public final class SkipTestClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int attemptCount;
    public final int minAttempts;
    public final SharedPreferences prefs;
    public final int position;
    public final Dialog dialog;
    public final int type;

    public SkipTestClickListener2(MainActivity activity, int attemptCount, int minAttempts, SharedPreferences prefs, int position, Dialog dialog, int type) {
        this.activity = activity;
        this.attemptCount = attemptCount;
        this.minAttempts = minAttempts;
        this.prefs = prefs;
        this.position = position;
        this.dialog = dialog;
        this.type = type;
    }

    public SkipTestClickListener2(TestListAdapter adapter, int position, SharedPreferences prefs, int attemptCount, int minAttempts, Dialog dialog) {
        this(adapter.activity, attemptCount, minAttempts, prefs, position, dialog,
                adapter.testType.equals("Char") ? 0 : adapter.testType.equals("Word") ? 1 : 2);
    }

    @Override
    public void onClick(View view) {
        if (attemptCount < minAttempts) {
            Toast.makeText(activity, "You are not eligible for skip this test, You have to attempt this test at least " + minAttempts + " times.", Toast.LENGTH_SHORT).show();
            return;
        }
        prefs.edit().putBoolean("isSkipThisTest" + (position + 1), true).apply();
        dialog.dismiss();
        ListView listView;
        if (type == 0) {
            listView = activity.characterTestListView;
        } else if (type == 1) {
            listView = activity.wordTestListView;
        } else {
            listView = activity.sentenceTestListView;
        }
        Parcelable state = listView.onSaveInstanceState();
        if (type == 0) {
            activity.loadCharacterTests();
        } else if (type == 1) {
            activity.loadWordTests();
        } else {
            activity.loadSentenceTests();
        }
        listView.onRestoreInstanceState(state);
        Toast.makeText(activity, "Level " + (position + 1) + " Skipped, Next Level is Open Now.", Toast.LENGTH_SHORT).show();
    }
}
