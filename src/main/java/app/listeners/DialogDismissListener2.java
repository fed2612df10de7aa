/*
 * Dialog button handler that either closes the dialog or does nothing, depending on kind. Kinds 0,
 * 4, 6 and 7 return without dismissing. Every other value calls dismiss(), including negative
 * numbers and values above 14.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Example: kind 12, which the typing dialog's premium prompt passes for its Cancel button,
        // dismisses the dialog, while kind 7 leaves it untouched.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            // Because the default branch also dismisses, any kind that is not listed behaves like
            // kind 1.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
