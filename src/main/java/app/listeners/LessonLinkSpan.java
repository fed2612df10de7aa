/*
 * Makes a stretch of text clickable: a tap asks the activity to open the lesson whose index was
 * given when the span was created.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class LessonLinkSpan extends ClickableSpan {
    public final Advance_Learn_activity activity;
    public final int index;

    public LessonLinkSpan(Advance_Learn_activity advance_Learn_activity, int i) {
        this.activity = advance_Learn_activity;
        this.index = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Advance_Learn_activity advance_Learn_activity = this.activity;
        int i = Advance_Learn_activity.lessonCount;
        advance_Learn_activity.openLesson(this.index);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Keeps the default link styling from the superclass and replaces only the text color with
        // a fixed ARGB value.
        textPaint.setColor(-16776961);
    }
}
