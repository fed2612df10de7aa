/*
 * Clickable text span that, on click, starts Know_More_Activity from the given
 * Get_Premiums_Activity with a "WebAddress" string extra chosen by index. When drawn, it keeps
 * ClickableSpan's link styling but sets its own text colour.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.Know_More_Activity;

public final class PremiumLinkSpan extends ClickableSpan {
    public final int index;
    public final Get_Premiums_Activity activity;

    public PremiumLinkSpan(Get_Premiums_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intent intent;
        // Only index 0 picks the first address. Every other value, negative ones included, falls
        // to the default branch and its second address.
        switch (index) {
            case 0:
                intent = new Intent(activity, Know_More_Activity.class);
                intent.putExtra("WebAddress", "https://app-info.example/premium-features");
                activity.startActivity(intent);
                break;
            default:
                intent = new Intent(activity, Know_More_Activity.class);
                intent.putExtra("WebAddress", "https://app-info.example/payment-options");
                activity.startActivity(intent);
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (index) {
            case 0:
                // The superclass call comes first so its underline and link colour are applied,
                // then the colour is replaced by a fixed value; the drawn look does not depend on
                // index.
                super.updateDrawState(ds);
                ds.setColor(-16776961);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(-16776961);
        }
    }
}
