package app.listeners;

import android.content.SharedPreferences;

import app.dispatch.DispatchRunnable;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;

/**
 * Billing connection listener of the premium screen. Once the client is connected, DispatchRunnable
 * tag 24 queries the subscription's product details (prices) and the current subscriptions.
 */
public final class Logger implements BillingClientStateListener {
    public final Get_Premiums_Activity activity;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public Logger(Get_Premiums_Activity activity, SharedPreferences prefs, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.prefs = prefs;
        this.editor = editor;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            new DispatchRunnable(24, this, prefs).run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
