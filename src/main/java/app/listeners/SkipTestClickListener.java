/*
 * Opens a confirmation dialog for skipping one level test when the bound view is clicked. The
 * title comes from the adapter's test type and the one-based level, and the message states how
 * many attempts are required. The Skip Test button passes the adapter, level, preferences, attempt
 * index, required attempts and the dialog itself to SkipTestClickListener2. The Cancel button
 * hands the dialog to DialogDismissListener.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrirex.englishtypingplus.R;

public final class SkipTestClickListener
implements View.OnClickListener {
    public final SharedPreferences prefs;
    /**
     * Passed through to the skip handler unchanged; this class never reads it.
     */
    public final int attemptIndex;
    public final int requiredAttempts;
    /**
     * Zero-based: level 0 is shown as "Level 1".
     */
    public final int level;
    public final TestListAdapter skipItem;

    public SkipTestClickListener(TestListAdapter testListAdapter, int level, int requiredAttempts, SharedPreferences sharedPreferences, int attemptIndex) {
        skipItem = testListAdapter;
        this.level = level;
        this.requiredAttempts = requiredAttempts;
        prefs = sharedPreferences;
        this.attemptIndex = attemptIndex;
    }

    @Override
    public final void onClick(View view) {
        int levelIndex;
        TestListAdapter adapter = skipItem;
        Dialog dialog = new Dialog(adapter.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_settings_dialog_layout);
        Window window = dialog.getWindow();

        // The orientation is read from the adapter's activity: landscape wraps the dialog,
        // portrait fills the width.
        final int orientation = adapter.activity.getResources().getConfiguration().orientation;

        levelIndex = level;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        final String title;
        // "Char" and "Word" get their own wording; any other type falls through to "Sentences".
        if (adapter.testType.equals("Char")) {
            title = "For Skip Character Level " + (levelIndex + 1);
        } else if (adapter.testType.equals("Word")) {
            title = "For Skip Words Level " + (levelIndex + 1);
        } else {
            title = "For Skip Sentences Level " + (levelIndex + 1);
        }

        final TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        dialogTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogTitle.setText(title);

        // With requiredAttempts = 3 this reads "…at least 3 times or more."
        String message = "If you want to Skip this Test, You have to attempt this test at least " + requiredAttempts + " times or more.";

        final TextView messageText = (TextView) dialog.findViewById(R.id.dialog_message);
        messageText.setText(message);

        final TextView desc = (TextView) dialog.findViewById(R.id.more_info);
        desc.setText("Long Press Any Open Test for Showing this Skip Option.");

        Button skipButton = dialog.findViewById(R.id.option_premium_button);
        skipButton.setText("Skip Test");
        // The dialog is passed along so the skip handler can reach the same dialog instance.
        skipButton.setOnClickListener(new SkipTestClickListener2(adapter, levelIndex, prefs, attemptIndex, requiredAttempts, dialog));

        Button cancelButton = (Button) dialog.findViewById(R.id.option_cancel_button);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 15));

        ImageView closeButton = dialog.findViewById(R.id.custom_close_button);
        // The close icon is hidden, leaving Skip Test and Cancel as the only visible controls,
        // though it still gets a listener.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new DialogDismissListener(dialog, 16));

        // Exceptions from show are swallowed, so a failed show just leaves no dialog.
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }
}
