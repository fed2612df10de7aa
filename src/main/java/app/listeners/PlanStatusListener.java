package app.listeners;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.belrirex.englishtypingplus.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Billing connection for the subscription check: on setup it queries subscriptions in the
 * background and applies the result on the UI thread (StartupTask 0 and 1).
 */
public final class PlanStatusListener implements BillingClientStateListener {
    public final MainActivity activity;

    public PlanStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new StartupTask(this, 0));
            executor.shutdown();
            this.activity.runOnUiThread(new StartupTask(this, 1));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
