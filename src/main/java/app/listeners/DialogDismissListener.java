package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel and close buttons of the app's own dialogs. Every caseId dismisses its dialog and saves
 * nothing.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int caseId;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
