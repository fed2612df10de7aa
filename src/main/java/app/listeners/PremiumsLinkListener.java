/*
 * Handles a click on the premium screen by one of two paths, chosen by the selector given at
 * construction. Selectors 0 and 1 build a VIEW intent for the store's subscription page, filled
 * with the activity's productId and package name, and start it. Selectors 2, 3 and 4 call
 * scheduleStatusCheck with period1MIndex, period3MIndex and period6MIndex, and every other value
 * uses period1YIndex. The listener keeps no state beyond the activity and the selector.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;

public final class PremiumsLinkListener implements View.OnClickListener {
    /**
     * Set once in the constructor; values 0 and 1 run identical code.
     */
    public final int selector;
    public final Get_Premiums_Activity activity;

    /**
     * The activity comes first and the selector second, the reverse of the field order.
     */
    public PremiumsLinkListener(Get_Premiums_Activity get_premiums_activity,int i) {
        this.selector = i;
        this.activity = get_premiums_activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Get_Premiums_Activity get_premiums_activity = this.activity;
        switch (this.selector) {
            case 0: {
                int flag = Get_Premiums_Activity.defaultFlag;
                // Throws NullPointerException here when activity is null, before any intent is
                // built.
                get_premiums_activity.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/account/subscriptions?sku=");
                // A null productId is appended as the text null, as StringBuilder does for a null
                // string.
                sb.append(get_premiums_activity.productId);
                sb.append("&package=");
                sb.append(get_premiums_activity.getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                // If no app can handle the VIEW intent, startActivity throws
                // ActivityNotFoundException; this method lets it propagate.
                get_premiums_activity.startActivity(intent);
                return;
            }
            case 1: {
                int flag = Get_Premiums_Activity.defaultFlag;
                get_premiums_activity.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                StringBuilder sb = new StringBuilder();
                sb.append("https://play.google.com/store/account/subscriptions?sku=");
                sb.append(get_premiums_activity.productId);
                sb.append("&package=");
                sb.append(get_premiums_activity.getPackageName());
                intent.setData(Uri.parse(sb.toString()));
                get_premiums_activity.startActivity(intent);
                return;
            }
            case 2:
                // The index is read from the activity on each click, so a change to period1MIndex
                // after construction is picked up.
                get_premiums_activity.scheduleStatusCheck(get_premiums_activity.period1MIndex);
                return;
            case 3:
                get_premiums_activity.scheduleStatusCheck(get_premiums_activity.period3MIndex);
                return;
            case 4:
                get_premiums_activity.scheduleStatusCheck(get_premiums_activity.period6MIndex);
                return;
            default:
                // Also reached for negative selectors and for any above 4, so all of them schedule
                // a check with period1YIndex.
                get_premiums_activity.scheduleStatusCheck(get_premiums_activity.period1YIndex);
                return;
        }
    }
}
