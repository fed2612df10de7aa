/*
 * Pre-draw callbacks that keep the exam typing screen scrolled in step with the text, with the
 * mode choosing which view is adjusted. Each branch unregisters itself before any other work, so
 * it acts on a single draw, after layout has produced current line positions. Every branch returns
 * true, so that draw goes ahead. Modes 0 and 1 work from the paragraph view and the default from
 * the typing input, updating the reachedLinesTxtOri and reachedLinesTxtEdt counters kept on the
 * activity.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;

public final class ScrollPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final TypingTextWatcher2 owner;

    public ScrollPreDrawListener(TypingTextWatcher2 typingTextWatcher2, int i) {
        this.mode = i;
        this.owner = typingTextWatcher2;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                TypingTextWatcher2 typingTextWatcher2 = this.owner;
                typingTextWatcher2.activity.paragraphText.getViewTreeObserver().removeOnPreDrawListener(this);
                OwnExamTyping_Activity ownExamTyping_Activity = typingTextWatcher2.activity;
                // The input's minimum height tracks the paragraph height plus 400 px. Both scroll
                // views then move down: the paragraph view by three of its lines (150 px for a 50
                // px line height) and the word view by one input line.
                ownExamTyping_Activity.typingInput.setMinimumHeight(ownExamTyping_Activity.paragraphText.getHeight() + 400);
                NestedScrollView scrollView = typingTextWatcher2.activity.paragraphScrollView;
                scrollView.scrollTo(0, scrollView.getScrollY() + (typingTextWatcher2.activity.paragraphText.getLineHeight() * 3));
                NestedScrollView scrollView2 = typingTextWatcher2.activity.wordScrollView;
                scrollView2.scrollTo(0, scrollView2.getScrollY() + typingTextWatcher2.activity.typingInput.getLineHeight());
                return true;
            case 1:
                TypingTextWatcher2 typingTextWatcher22 = this.owner;
                typingTextWatcher22.activity.paragraphText.getViewTreeObserver().removeOnPreDrawListener(this);
                OwnExamTyping_Activity ownExamTyping_Activity1 = typingTextWatcher22.activity;
                if (ownExamTyping_Activity1.paragraphText.getText().subSequence(ownExamTyping_Activity1.paragraphText.getLayout().getLineStart(0), ownExamTyping_Activity1.paragraphText.getLayout().getLineEnd(ownExamTyping_Activity1.reachedLinesTxtOri)).length() <= ownExamTyping_Activity1.reachedPositionLength) {
                    ownExamTyping_Activity1.reachedLinesTxtOri++;
                    // Scrolling starts only once the counter reaches 2, so the first line change
                    // leaves the view where it is.
                    if (ownExamTyping_Activity1.reachedLinesTxtOri > 1) {
                        NestedScrollView scrollView3 = ownExamTyping_Activity1.paragraphScrollView;
                        scrollView3.scrollTo(0, scrollView3.getScrollY() + typingTextWatcher22.activity.paragraphText.getLineHeight());
                    }
                }
                return true;
            default:
                TypingTextWatcher2 typingTextWatcher23 = this.owner;
                typingTextWatcher23.activity.typingInput.getViewTreeObserver().removeOnPreDrawListener(this);
                try {
                    if (typingTextWatcher23.activity.typingInput.getText().subSequence(typingTextWatcher23.activity.typingInput.getLayout().getLineStart(0), typingTextWatcher23.activity.typingInput.getLayout().getLineEnd(typingTextWatcher23.activity.reachedLinesTxtEdt)).length() < typingTextWatcher23.activity.typingInput.length()) {
                        OwnExamTyping_Activity ownExamTyping_Activity2 = typingTextWatcher23.activity;
                        ownExamTyping_Activity2.reachedLinesTxtEdt = ownExamTyping_Activity2.typingInput.getLineCount() - 1;
                        ownExamTyping_Activity2 = typingTextWatcher23.activity;
                        if (ownExamTyping_Activity2.reachedLinesTxtEdt > 1) {
                            ownExamTyping_Activity2.wordScrollView.scrollTo(0, ownExamTyping_Activity2.typingInput.getLineHeight() + typingTextWatcher23.activity.wordScrollView.getScrollY());
                        }
                    }
                } catch (IndexOutOfBoundsException unused) {
                    // An out-of-range line index or text range throws here. The counter is then
                    // pulled back to the last line, if any, without scrolling.
                    int lineCount = typingTextWatcher23.activity.typingInput.getLineCount();
                    if (lineCount >= 1) {
                        OwnExamTyping_Activity ownExamTyping_Activity3 = typingTextWatcher23.activity;
                        ownExamTyping_Activity3.reachedLinesTxtEdt = ownExamTyping_Activity3.typingInput.getLineCount() - 1;
                    }
                }
                return true;
        }
    }
}
