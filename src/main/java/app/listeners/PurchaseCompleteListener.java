package app.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belrirex.englishtypingplus.MainActivity;

/**
 * Handles a finished task in two ways. Mode 0 also dismisses the loading dialog and chains
 * PrefsCompleteListener with mode 1. Every other mode chains it with mode 0.
 */
public final class PurchaseCompleteListener implements OnCompleteListener {
    public final int mode;
    public final MainActivity activity;
    public final SharedPreferences prefs;
    public final A.i handler;

    public PurchaseCompleteListener(MainActivity activity, A.i handler, SharedPreferences prefs, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
        this.prefs = prefs;
    }

    @Override
    public final void onComplete(Task task) {
        K3.b_2 purchaseResult;

        switch (this.mode) {
            case 0:
                // On failure the loading dialog is left showing.
                if (task.isSuccessful() && this.activity.loadingDialog.isShowing()) {
                    this.activity.loadingDialog.dismiss();
                }
                // A failed task or a null result ends here, with nothing chained.
                if (task.isSuccessful() && (purchaseResult = (K3.b_2) task.getResult()) != null) {
                    this.handler.t(this.activity, purchaseResult).addOnCompleteListener(new PrefsCompleteListener(this.prefs, 1));
                    return;
                }
                return;

            default:
                if (task.isSuccessful()) {
                    K3.b_2 purchaseResult2 = (K3.b_2) task.getResult();
                    if (purchaseResult2 != null) {
                        this.handler.t(this.activity, purchaseResult2).addOnCompleteListener(new PrefsCompleteListener(this.prefs, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
