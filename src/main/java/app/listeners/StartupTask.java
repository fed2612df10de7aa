/*
 * Runs one of two steps that settle the main activity's premium status, reached through a
 * PlanStatusListener. Kind 0 asks the billing client for subscription purchases and hands the
 * results to a PurchaseResultListener. Any other kind waits one second and shows a plan-expired
 * dialog if a prepaid purchase was saved but isPremiumPending is now false. It then switches the
 * main screen between its premium and free layouts and saves the flags, with the next check set
 * three minutes ahead.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.belrirex.englishtypingplus.MainActivity;

public final class StartupTask implements Runnable {
    public final int kind;
    public final PlanStatusListener host;

    public StartupTask(PlanStatusListener host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Queries the user's subscription purchases
                BillingClient client = this.host.activity.billingClient;
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                // The query is asynchronous, so run() returns before the listener receives any
                // purchases.
                client.queryPurchasesAsync(params, new PurchaseResultListener(this.host, 27));
                return;
            default:
                PlanStatusListener host = this.host;
                host.getClass();
                try {
                    // Waits one second before the activity's flags are read. An
                    // InterruptedException is swallowed, so the wait simply ends early.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                }
                MainActivity activity2 = host.activity;
                Context context = activity2;
                // A stored prepaid plan that is no longer active has expired
                if (context.getSharedPreferences("User_Details", Context.MODE_PRIVATE).getBoolean("isPrepaidPlanPurchase", false) && !activity2.isPremiumPending) {
                    // This check must stay ahead of the save at the end, which overwrites
                    // isPrepaidPlanPurchase with the current flag. That save also writes
                    // isPremiumUser again from the activity field, so its value is the one kept.
                    SharedPreferences.Editor edit = context.getSharedPreferences("User_Details", Context.MODE_PRIVATE).edit();
                    // Also resets intervalShowAppInfoDlg to 0 when the plan is found expired.
                    edit.putBoolean("isPremiumUser", false);
                    edit.putInt("intervalShowAppInfoDlg", 0);
                    edit.apply();
                    final Dialog dialog = new Dialog(activity2);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(2131493000);
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    // Orientation 2 is landscape, where the dialog wraps its content both ways. In
                    // portrait it spans the full width (-1 is MATCH_PARENT, -2 is WRAP_CONTENT).
                    if (activity2.getResources().getConfiguration().orientation == 2) {
                        window.setLayout(-2, -2);
                    } else {
                        window.setLayout(-1, -2);
                    }
                    TextView textView = (TextView) dialog.findViewById(2131296606);
                    textView.setGravity(1);
                    textView.setText("Your Premium Plan is Expired!");
                    ((TextView) dialog.findViewById(2131297150)).setText("Your premium plan is expired or exceed, If you want to use premium features then buy premium again.");
                    TextView textView2 = (TextView) dialog.findViewById(2131297262);
                    SpannableString spannableString = new SpannableString("Know More, About Our Premium Features.");
                    // Only characters 0 to 8, "Know More", are clickable. Flag 33 is
                    // SPAN_EXCLUSIVE_EXCLUSIVE, and the LinkMovementMethod set below is what lets
                    // the span receive taps.
                    spannableString.setSpan(new KnowMoreSpan(activity2, 1), 0, 9, 33);
                    textView2.setText(spannableString);
                    textView2.setMovementMethod(LinkMovementMethod.getInstance());
                    Button button = (Button) dialog.findViewById(2131296947);

                    button.setText("Get Premium");
                    button.setOnClickListener(new MainMenuClickListener(activity2, 9));
                    Button button2 = (Button) dialog.findViewById(2131296835);

                    button2.setText("Cancel");
                    button2.setOnClickListener(new DialogDismissListener(dialog, 8));
                    ImageView imageView = (ImageView) dialog.findViewById(2131296455);

                    // 8 is View.GONE, so the close icon is hidden and its click listener cannot
                    // fire while it stays hidden.
                    imageView.setVisibility(8);
                    imageView.setOnClickListener(new DialogDismissListener(dialog, 9));
                    try {
                        // Any exception from show() is swallowed, so the layout switch and the
                        // save below still run.
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
                boolean premium = activity2.isPremiumUser;
                int[] icons = activity2.practiceIcons;
                String[] titles = activity2.texts;
                // For a premium user this hides the free-user area, cancels the activity's timer
                // and rebuilds the grid adapter with the premium flag. The premium card is shown,
                // and its text is changed only when isPremiumPending is set.
                if (premium) {
                    activity2.freeUserContainer.setVisibility(8);
                    activity2.timer.cancel();
                    CustomizationAdapter paragraphSettings = new CustomizationAdapter(titles, icons, activity2, activity2.isPremiumUser);
                    activity2.levelGrid.setAdapter(paragraphSettings);
                    activity2.premiumCard.setVisibility(0);
                    if (activity2.isPremiumPending) {
                        activity2.premiumTitle.setText("Premium Plan : Activated");
                        activity2.premiumDetail.setText("All Premium Features are Accessible & You can Extend & Manage Your Plan Anytime.");
                    }
                } else {
                    activity2.freeUserContainer.setVisibility(0);
                    CustomizationAdapter paragraphSettings2 = new CustomizationAdapter(titles, icons, activity2, activity2.isPremiumUser);
                    activity2.levelGrid.setAdapter(paragraphSettings2);
                    activity2.premiumCard.setVisibility(8);
                    // Free users request ads only when the adLoadInProgress atomic flag shows no
                    // load already running.
                    if (!activity2.adLoadInProgress.get()) {
                        activity2.requestAdsIfConsented();
                    }
                }
                SharedPreferences.Editor edit2 = context.getSharedPreferences("User_Details", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("isPremiumUser", activity2.isPremiumUser);
                edit2.putBoolean("isPrepaidPlanPurchase", activity2.isPremiumPending);
                edit2.putBoolean("isRequiredCheckPlanStatusOnReStart", false);
                // Example: if this is saved at time T in milliseconds, the next purchase check is
                // due at T + 180000, three minutes later.
                edit2.putLong("checkCurrentPurchaseStatusAfter", System.currentTimeMillis() + 180000L);
                edit2.apply();
                return;
        }
    }
}
