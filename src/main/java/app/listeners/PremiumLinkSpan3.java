/*
 * Clickable span whose tap action depends on mode. Mode 0 opens Get_Premiums_Activity from the
 * learning activity. Mode 1 opens Know_More_Activity from the learning activity, passing a fixed
 * page address in the "WebAddress" extra. Any other mode does the same from the customization
 * adapter's context.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.Know_More_Activity;

public final class PremiumLinkSpan3 extends ClickableSpan {
    public final int mode;
    /**
     * Its runtime type must match the mode: Advance_Learn_activity for modes 0 and 1,
     * CustomizationAdapter otherwise. A mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final Object target;

    public PremiumLinkSpan3(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Advance_Learn_activity advance_Learn_activity = (Advance_Learn_activity) this.target;
                advance_Learn_activity.startActivity(new Intent(advance_Learn_activity, Get_Premiums_Activity.class));
                return;
            case 1:
                Advance_Learn_activity advance_Learn_activity2 = (Advance_Learn_activity) this.target;
                Intent intent = new Intent(advance_Learn_activity2, Know_More_Activity.class);
                intent.putExtra("WebAddress", "https://docs.example/home");
                advance_Learn_activity2.startActivity(intent);
                return;
            default:
                CustomizationAdapter customizationAdapter = (CustomizationAdapter) this.target;
                Intent intent2 = new Intent(customizationAdapter.context, Know_More_Activity.class);
                intent2.putExtra("WebAddress", "https://docs.example/home");
                customizationAdapter.context.startActivity(intent2);
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // All three branches style the link the same way: the default link styling first, then a
        // fixed text color.
        switch (this.mode) {
            case 0:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16776961);
                return;
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16776961);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16776961);
                return;
        }
    }
}
