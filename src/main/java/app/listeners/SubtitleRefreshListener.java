/*
 * Scrolls the typing view's text once its layout is ready. Before the next draw it measures the
 * first line and the first two lines. When the typed text has grown, it advances displayOffset by
 * one line if the typed position has reached two lines. It then shows fullText from displayOffset
 * up to the typed length.
 */
package app.listeners;

import android.text.SpannableString;
import android.view.ViewTreeObserver;

public final class SubtitleRefreshListener implements ViewTreeObserver.OnPreDrawListener {

    public final TypingHolder owner;
    public final SpannableString fullText;

    public SubtitleRefreshListener(TypingHolder owner, SpannableString fullText) {
        this.owner = owner;
        this.fullText = fullText;
    }

    @Override
    public final boolean onPreDraw() {
        TypingHolder owner = this.owner;
        SpannableString fullText = this.fullText;
        // Removed first so the listener runs for this single pre-draw pass only, not on every
        // later draw including the one setText causes.
        owner.activity.typingView.getViewTreeObserver().removeOnPreDrawListener(this);
        int i = owner.activity.typingView.getText()
                .subSequence(
                        owner.activity.typingView.getLayout().getLineStart(0), owner.activity.typingView.getLayout().getLineEnd(0))
                .length();
        int j = owner.activity.typingView.getText()
                .subSequence(
                        owner.activity.typingView.getLayout().getLineStart(0), owner.activity.typingView.getLayout().getLineEnd(1))
                .length();
        if (owner.activity.typedText.length() - owner.activity.typedLengthPrev > 0) {
            if (owner.activity.typedLengthPrev - owner.activity.displayOffset >= j) {
                owner.activity.displayOffset += i;
            }
            owner.activity.typingView.setText(
                    fullText.subSequence(owner.activity.displayOffset, owner.activity.typedText.length())
            );
        }
        // Returning true lets the current draw go ahead.
        return true;
    }

}
