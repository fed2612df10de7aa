/*
 * Consent form dismissal listener that, depending on variant, either forwards the form error to a
 * ConsentInfoListener or shows it as a toast on MainActivity.
 */
package app.listeners;

import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ToastResultCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int variant;

    /**
     * Typed as Object so one class serves both uses; its runtime type must match the variant, or
     * the cast throws ClassCastException.
     */
    public final Object target;


    public ToastResultCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (variant) {
            case 0:
                ((ConsentInfoListener) target).onConsentInfoUpdated(formError);
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                // A null error means the form closed without an error, so no toast is shown.
                if (formError == null) {
                    return;
                }
                Toast.makeText(mainActivity, formError.getMessage(), 0).show();
                return;
        }
    }
}
