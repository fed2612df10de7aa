/*
 * Runs one of two premium-activation steps as a Runnable. Mode 0 writes the premium flags through
 * the shared editor and marks the activity as premium, without touching any view. Any other mode
 * updates the activity's plan views, so it must run on the UI thread. PremiumPurchaseListener
 * posts mode 0 to a background executor and mode 1 to the UI thread, so the two can finish in
 * either order.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PremiumActivationTask implements Runnable{

    public final int mode;
    public final Get_Premiums_Activity activity;
    public final SharedPreferences.Editor prefsEditor;

    public PremiumActivationTask(Get_Premiums_Activity activity, SharedPreferences.Editor prefsEditor, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.prefsEditor = prefsEditor;
    }

    @Override
    public void run() {
        SharedPreferences.Editor editor = prefsEditor;
        Get_Premiums_Activity act = activity;
        switch (mode) {
            case 0:
                int defaultFlag = Get_Premiums_Activity.defaultFlag;

                // Store the premium state
                editor.putBoolean("isPremiumUser", true);
                // Both keys are written through the same editor and committed together by the
                // single apply() below.
                editor.putBoolean("isPrepaidPlanPurchase", true);
                editor.apply();

                act.isPremiumUser = true;
                break;
            default:
                defaultFlag = Get_Premiums_Activity.defaultFlag;

                try {
                    // Waits one second before reading isPurchaseConfirmed, which this class never
                    // sets; an interrupt just ends the wait early.
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {}

                if (act.isPurchaseConfirmed) {
                    act.cardActive.setVisibility(View.VISIBLE);
                    act.cardOneTime.setVisibility(View.GONE);

                    // purchaseTime is formatted with a two-digit day, a short month name and a
                    // four-digit year, in the device's default locale.
                    String date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                            .format(Long.valueOf(act.purchaseTime));
                    act.planStartText.setText("Started on: " + date);

                    // planStartDate is read back from the label, so the stored string includes the
                    // "Started on: " prefix.
                    editor.putString("planStartDate", act.planStartText.getText().toString());
                    editor.apply();

                    act.planActionText.setOnClickListener(new PremiumsLinkListener(act, 1));
                } else {
                    // Without a confirmed purchase, only the active-plan card is hidden; the
                    // one-time card keeps its current visibility.
                    act.cardActive.setVisibility(View.GONE);
                }
                break;
        }
    }
}
