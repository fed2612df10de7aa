/*
 * Pre-draw callbacks whose behaviour is fixed by a flag at construction and applied to the object
 * held in bar. Flag 0 redispatches dependency changes for every child of a CoordinatorLayout on
 * each frame; flag 1 waits, through a weakly held SizeDeterminer, until its view has a usable
 * size, then hands that size to each pending ImageRequest and unregisters the determiner's
 * listener. Flags 2 and 3 set a typing input's minimum height from the paragraph text height once
 * that text is measured. Flag 4 and the default grow and scroll a text view when typed text runs
 * onto a further line. Each branch that returns returns true, so drawing goes ahead.
 */
package app.layout;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;

import app.listeners.ParagraphSpinnerListener;
import app.listeners.TypingTextWatcher;

import request.ImageRequest;

import target.SizeDeterminer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Pre-draw listener whose behaviour is selected by {@link #flag}; {@link #bar}
 * holds the object that behaviour works on.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int flag;
    /**
     * Its type depends on flag: CoordinatorLayout for 0, WeakReference to SizeDeterminer for 1,
     * ParagraphSpinnerListener for 2, OwnExamTyping_Activity for 3, TypingTextWatcher for 4 and
     * any other value; a mismatch throws ClassCastException on the first pre-draw.
     */
    public final Object bar;

    public PreDrawListener(Object bar, int flag) {
        this.flag = flag;
        this.bar = bar;
    }

    public PreDrawListener(SizeDeterminer sizeDeterminer) {
        this.flag = 1;
        // A WeakReference, so this listener does not by itself keep the SizeDeterminer reachable.
        this.bar = new WeakReference<>(sizeDeterminer);
    }

    @Override
    public boolean onPreDraw() {
        switch (flag) {
            case 0:
                // The served CoordinatorLayout keeps onChildViewsChanged(EVENT_PRE_DRAW)
                // package-private; its public per-child dispatch is called instead.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bar;
                for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                    // Passing each child in turn notifies the behaviors of views that depend on
                    // any child, on every frame whether or not anything moved.
                    coordinatorLayout.dispatchDependentViewsChanged(coordinatorLayout.getChildAt(i));
                }
                return true;
            case 1:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                SizeDeterminer sizeDeterminer = ((WeakReference<SizeDeterminer>) bar).get();
                // A cleared reference or no pending callbacks means there is nothing to deliver;
                // the listener stays registered in that case.
                if (sizeDeterminer != null && !sizeDeterminer.callbacks.isEmpty()) {
                    final View view = sizeDeterminer.view;
                    final int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                    final int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    final int layoutParamSize = sizeDeterminer.getTargetDimen(view.getWidth(),
                            layoutParams != null ? layoutParams.width : 0, horizontalPadding);
                    final int layoutParamTargetDimension = sizeDeterminer.getTargetDimen(view.getHeight(),
                            layoutParams != null ? layoutParams.height : 0, verticalPadding);
                    // A dimension counts as ready when positive or Integer.MIN_VALUE; for example
                    // 0 for a view not yet laid out fails and waits for a later frame, while width
                    // 300 with height MIN_VALUE passes.
                    if ((layoutParamSize > 0 || layoutParamSize == Integer.MIN_VALUE) && (layoutParamTargetDimension > 0 || layoutParamTargetDimension == Integer.MIN_VALUE)) {
                        // Iterates over a copy so a callback that changes the list during
                        // onSizeReady cannot break the loop.
                        for (Object cb : new ArrayList<>(sizeDeterminer.callbacks)) {
                            ((ImageRequest) cb).onSizeReady(layoutParamSize, layoutParamTargetDimension);
                        }
                        ViewTreeObserver observer = view.getViewTreeObserver();
                        // removeOnPreDrawListener throws on an observer that is no longer alive,
                        // hence the check.
                        if (observer.isAlive()) {
                            observer.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
                        }
                        // With the listener field and callbacks cleared, any later pre-draw finds
                        // the list empty and does nothing.
                        sizeDeterminer.preDrawListener = null;
                        sizeDeterminer.callbacks.clear();
                    }
                }
                return true;
            case 2:
                ((ParagraphSpinnerListener) bar).activity.paragraphText.getViewTreeObserver().removeOnPreDrawListener(this);
                final OwnExamTyping_Activity context = ((ParagraphSpinnerListener) bar).activity;
                context.typingInput.setMinimumHeight(context.paragraphText.getHeight() + 400);
                return true;
            case 3:
                ((OwnExamTyping_Activity) bar).paragraphText.getViewTreeObserver().removeOnPreDrawListener(this);
                final OwnExamTyping_Activity activity = ((OwnExamTyping_Activity) bar);
                activity.typingInput.setMinimumHeight(activity.paragraphText.getHeight() + 400);
                return true;
            case 4:
                final OwnTextTyping_activity cont = ((TypingTextWatcher) bar).activity;
                cont.typedTextsText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Counts the characters rendered from the first line through line
                // reachedLinesOriginal; more typed characters than that means the typing has
                // reached a further line.
                int renderedLayoutLength = cont.typedTextsText.getText().subSequence(cont.typedTextsText.getLayout().getLineStart(0),
                        cont.typedTextsText.getLayout().getLineEnd(cont.reachedLinesOriginal)).length();

                if (cont.typedString.length() > renderedLayoutLength) {
                    cont.reachedLinesOriginal++;
                    if (cont.reachedLinesOriginal > 2) {
                        int h = cont.typedTextsText.getHeight();
                        cont.typedTextsText.setMinimumHeight(h + cont.typedTextsText.getLineHeight());
                        int s = cont.oldModeScroll.getScrollY();
                        cont.oldModeScroll.scrollTo(0, s + cont.typedTextsText.getLineHeight());
                    }
                }
                return true;
            default:
                final OwnTextTyping_activity context2 = ((TypingTextWatcher) bar).activity;

                context2.newModeInput.getViewTreeObserver().removeOnPreDrawListener(this);
                try {
                    int length = context2.newModeInput.getText().subSequence(context2.newModeInput.getLayout().getLineStart(0),
                            context2.newModeInput.getLayout().getLineEnd(context2.reachedLinesEdited)).length();

                    if (context2.newModeInput.length() > length) {
                        // Unlike case 4, the counter jumps to the last line index instead of
                        // adding one; a 5-line input sets it to 4, which is over 2 and grows the
                        // view.
                        context2.reachedLinesEdited = context2.newModeInput.getLineCount() - 1;
                        if (context2.reachedLinesEdited > 2) {
                            context2.newModeInput.setMinimumHeight(context2.newModeInput.getHeight() + context2.newModeInput.getLineHeight());
                            context2.newModeScroll.scrollTo(0, context2.newModeScroll.getScrollY() + context2.newModeInput.getLineHeight());

                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    // Reached when the line range or subsequence read fails for a line index past
                    // the layout's lines; the counter is reset to the last line index, and left
                    // unchanged when there are no lines.
                    if (context2.newModeInput.getLineCount() >= 1) {
                        context2.reachedLinesEdited = context2.newModeInput.getLineCount() - 1;
                    }
                }
                return true;
        }
    }


}
