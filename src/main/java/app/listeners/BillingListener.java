/*
 * Receives two unrelated callbacks for MainActivity: Play Billing connection setup and the result
 * of clearing credentials. Credential results are posted to the UI thread as LogoutResultRunnable,
 * with 1 on success and 0 on error. A successful billing setup starts the purchase check through
 * two PremiumCheckTask variants.
 */
package app.listeners;

import androidx.annotation.NonNull;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.ClearCredentialException;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BillingListener implements BillingClientStateListener, CredentialManagerCallback<Void, ClearCredentialException> {
    public final MainActivity activity;


    public BillingListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public void onError(@NonNull ClearCredentialException e) {
        this.activity.runOnUiThread(new LogoutResultRunnable(this, 0));
    }

    // On a successful billing setup, query purchases in the background and refresh the premium state.
    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // 0 is BillingResponseCode.OK; any other result does nothing, and so does a lost
        // connection.
        if (billingResult.getResponseCode() == 0) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new PremiumCheckTask(this, 0));
            // shutdown() lets the queued query task finish and then ends the single worker thread.
            executor.shutdown();
            // This UI-thread task does not wait for the background one; it pauses 1000 ms on its
            // own before reading the purchase flags.
            this.activity.runOnUiThread(new PremiumCheckTask(this, 1));
        }
    }

    @Override
    public void onResult(Void result) {
        this.activity.runOnUiThread(new LogoutResultRunnable(this, 1));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
