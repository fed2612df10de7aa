/*
 * Scrolls the lesson text one character at a time just before it is drawn, keeping the typing
 * position within about half a line of the visible start. Each run unregisters itself, measures
 * half the length of the first visible line, stores it on the activity, and either redraws from
 * the current start or advances the start by one. Both kinds run the same steps.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class TextLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Both values lead to identical code.
     */
    public final int kind;
    public final AdvanceLearnHolder holder;

    public TextLayoutPreDrawListener(AdvanceLearnHolder typingWatcher, int kind) {
        this.kind = kind;
        this.holder = typingWatcher;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0: {
                // Removing itself first makes this a one-shot check; it must be registered again
                // for each later change to be handled.
                this.holder.activity.lessonTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Half the number of characters shown on the first line
                int round = Math.round(this.holder.activity.lessonTextView.getText().subSequence(this.holder.activity.lessonTextView.getLayout().getLineStart(0), this.holder.activity.lessonTextView.getLayout().getLineEnd(0)).length() / 2.0f);
                // Once the typing position reaches or passes the end of the lesson, nothing
                // changes and halfLineLength keeps its last value.
                if (this.holder.activity.lessonText.length() - this.holder.activity.currentIndex <= 0) {
                    return true;
                }
                int i = this.holder.activity.currentIndex;
                Advance_Learn_activity advance_Learn_activity = this.holder.activity;
                // Example: a first line of 31 characters gives 31 / 2.0 = 15.5, rounded to 16;
                // with visibleStart 4 and currentIndex 20 the gap is 16, not below 16, so the
                // start moves to 5.
                if (i - advance_Learn_activity.visibleStart < round) {
                    advance_Learn_activity.halfLineLength = round;
                    advance_Learn_activity.lessonTextView.setText(this.holder.activity.spannableText.subSequence(this.holder.activity.visibleStart, this.holder.activity.lessonText.length()));
                } else {
                    advance_Learn_activity.visibleStart++;
                    advance_Learn_activity.halfLineLength = round;
                    advance_Learn_activity.lessonTextView.setText(this.holder.activity.spannableText.subSequence(this.holder.activity.visibleStart, this.holder.activity.lessonText.length()));
                }
                // Returning true lets this frame proceed to draw.
                return true;
            }
            default: {
                this.holder.activity.lessonTextView.getViewTreeObserver().removeOnPreDrawListener(this);
                int round2 = Math.round(this.holder.activity.lessonTextView.getText().subSequence(this.holder.activity.lessonTextView.getLayout().getLineStart(0), this.holder.activity.lessonTextView.getLayout().getLineEnd(0)).length() / 2.0f);
                if (this.holder.activity.lessonText.length() - this.holder.activity.currentIndex <= 0) {
                    return true;
                }
                int i2 = this.holder.activity.currentIndex;
                Advance_Learn_activity advance_Learn_activity2 = this.holder.activity;
                if (i2 - advance_Learn_activity2.visibleStart < round2) {
                    advance_Learn_activity2.halfLineLength = round2;
                    advance_Learn_activity2.lessonTextView.setText(this.holder.activity.spannableText.subSequence(this.holder.activity.visibleStart, this.holder.activity.lessonText.length()));
                } else {
                    advance_Learn_activity2.visibleStart++;
                    advance_Learn_activity2.halfLineLength = round2;
                    advance_Learn_activity2.lessonTextView.setText(this.holder.activity.spannableText.subSequence(this.holder.activity.visibleStart, this.holder.activity.lessonText.length()));
                }
                return true;
            }
        }
    }
}
