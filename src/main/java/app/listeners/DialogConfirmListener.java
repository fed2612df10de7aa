/*
 * Click handler for a confirmation dialog that registers the stored device id for the stored
 * Firebase user through MainActivity.registerDevice, then dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.firebase.auth.FirebaseUser;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final FirebaseUser account;
    public final String deviceId;

    public DialogConfirmListener(MainActivity activity, FirebaseUser account, String deviceId) {
        this.activity = activity;
        this.account = account;
        this.deviceId = deviceId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which value is ignored, so any button using this listener registers the device.
        activity.registerDevice(account, deviceId);
        dialog.dismiss();
    }
}
