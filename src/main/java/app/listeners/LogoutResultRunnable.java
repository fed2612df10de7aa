/*
 * Reports the result of a logout on the main activity held by a BillingListener. Kind 0 shows a
 * failure toast. Any other kind calls updateUserProfile(null, false) and then shows a success
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;

public final class LogoutResultRunnable implements Runnable {
    public final int kind;
    public final BillingListener owner;

    public LogoutResultRunnable(BillingListener owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BillingListener listener = this.owner;
        switch (this.kind) {
            case 0:
                Toast.makeText(listener.activity, "Couldn't Logout! Please try again later.", 0).show();
                return;
            default:
                // getClass() only dereferences the owner, so a null listener fails here before the
                // activity is read.
                listener.getClass();
                MainActivity mainActivity = listener.activity;
                mainActivity.updateUserProfile(null, false);
                Toast.makeText(mainActivity, "Logout Successfully!", 0).show();
                return;
        }
    }
}
