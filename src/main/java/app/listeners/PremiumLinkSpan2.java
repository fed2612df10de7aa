/*
 * Clickable span in the typing screen that opens Know_More_Activity with a fixed address in the
 * "WebAddress" extra, and draws its text in blue with the default underline.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrirex.englishtypingplus.Know_More_Activity;
import com.belrirex.englishtypingplus.Typing_activity;

public final class PremiumLinkSpan2 extends ClickableSpan {

    public final Typing_activity activity;
    public final Context context;


    public PremiumLinkSpan2(Typing_activity typing_activity, Context context) {

        this.activity = typing_activity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The Intent is built from the stored Context but started through the activity.
        Intent intent = new Intent(this.context, Know_More_Activity.class);
        intent.putExtra("WebAddress", "https://app-info.example/home");
        this.activity.startActivity(intent);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(-16776961);
    }
}
