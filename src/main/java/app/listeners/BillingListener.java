package app.listeners;

import com.belrirex.englishtypingplus.MainActivity;

import java.util.concurrent.Executors;

public final class BillingListener implements i1.d_2, T.d_2 {
    public final MainActivity activity;


    public BillingListener(MainActivity mainActivity) {

        this.activity = mainActivity;
    }

    @Override
    public void b(Object obj) {
        // Moved onto the UI thread because the result may arrive on another thread.
        this.activity.runOnUiThread(new LogoutResultRunnable(this, 0));
    }

    // On a successful billing setup, query purchases in the background and refresh the premium state.
    @Override
    public void f(i1.g_2 billingResult) {
        // Only result code 0 proceeds. Any other setup result does nothing.
        if (billingResult.a == 0) {
            Executors.newSingleThreadExecutor().execute(new PremiumCheckTask(this, 0));
            // Both tasks start together. Only the UI task's 1 s sleep gives the query a head
            // start, and nothing guarantees it finishes first.
            this.activity.runOnUiThread(new PremiumCheckTask(this, 1));
        }
    }

    @Override
    public void onResult(Object obj) {
        this.activity.runOnUiThread(new LogoutResultRunnable(this, 1));
    }

    @Override
    public void n() {
    }
}
