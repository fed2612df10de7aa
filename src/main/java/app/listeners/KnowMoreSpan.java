/*
 * Clickable text span on MainActivity that opens Know_More_Activity with a fixed address in the
 * "WebAddress" extra and draws the link in blue; both variants behave the same.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrirex.englishtypingplus.Know_More_Activity;
import com.belrirex.englishtypingplus.MainActivity;

public final class KnowMoreSpan extends ClickableSpan {
    public final int variant;

    public final MainActivity activity;


    public KnowMoreSpan(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
            default:
                MainActivity mainActivity = this.activity;
                Intent intent = new Intent(mainActivity, Know_More_Activity.class);
                intent.putExtra("WebAddress", "https://app-info.example/home");
                mainActivity.startActivity(intent);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (variant) {
            case 0:
                super.updateDrawState(textPaint);
                // super.updateDrawState applies the default link color and underline; this line
                // then replaces only the color, using the value of Color.BLUE, so the underline
                // stays.
                textPaint.setColor(-16776961);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16776961);
                return;
        }
    }
}
