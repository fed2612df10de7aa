/*
 * Restarts an Advance_Learn_activity lesson from its first character when a dialog button is
 * clicked. It resets the index and the visible start to 0, highlights the keyboard key for the
 * first character, and rebuilds the lesson SpannableString with a new background span over that
 * character. It then shows the text and clears isFullScreenAdShowing. Both switch branches run the
 * same steps, so the action code does not change the result.
 */
package app.listeners;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import androidx.core.content.ContextCompat;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.R;

public final class FirstCharHighlightListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch in onClick; case 0 and the default branch perform the same reset.
     */
    public final int action;
    public final AdvanceLearnHolder holder;

    public FirstCharHighlightListener(AdvanceLearnHolder advanceLearnHolder, int action) {
        this.action = action;
        this.holder = advanceLearnHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                Advance_Learn_activity advance_Learn_activity = this.holder.activity;
                advance_Learn_activity.currentIndex = 0;
                advance_Learn_activity.visibleStart = 0;
                // Reads the first character from the spannableText that is already set, before it
                // is rebuilt below, so that field must be non-null and non-empty; an empty text
                // makes subSequence(0, 1) throw IndexOutOfBoundsException.
                advance_Learn_activity.currentChar = advance_Learn_activity.spannableText.subSequence(0, 1).toString();
                advance_Learn_activity.highlightKey(advance_Learn_activity.currentChar);
                // A fresh BackgroundColorSpan is created on each reset, using the highlightColor
                // resource resolved against the activity.
                advance_Learn_activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(advance_Learn_activity, R.color.highlightColor));
                // Building a new SpannableString from lessonText drops every span left from the
                // previous pass, so only the first-character highlight remains.
                advance_Learn_activity.spannableText = new SpannableString(advance_Learn_activity.lessonText);
                SpannableString spannableString = advance_Learn_activity.spannableText;
                int start = advance_Learn_activity.currentIndex;
                // Covers [0, 1) with flag 33 (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), so text inserted
                // at either edge is not highlighted.
                spannableString.setSpan(advance_Learn_activity.highlightSpan, start, start + 1, 33);
                // With visibleStart at 0 the whole lesson is shown; for lessonText "cat", the view
                // shows "cat" with "c" highlighted.
                advance_Learn_activity.lessonTextView.setText(advance_Learn_activity.spannableText.subSequence(advance_Learn_activity.visibleStart, advance_Learn_activity.lessonText.length()));
                advance_Learn_activity.isFullScreenAdShowing = false;
                return;
            }
            default: {
                Advance_Learn_activity advance_Learn_activity = this.holder.activity;
                advance_Learn_activity.currentIndex = 0;
                advance_Learn_activity.visibleStart = 0;
                advance_Learn_activity.currentChar = advance_Learn_activity.spannableText.subSequence(0, 1).toString();
                advance_Learn_activity.highlightKey(advance_Learn_activity.currentChar);
                advance_Learn_activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(advance_Learn_activity, R.color.highlightColor));
                advance_Learn_activity.spannableText = new SpannableString(advance_Learn_activity.lessonText);
                SpannableString spannableString = advance_Learn_activity.spannableText;
                int start = advance_Learn_activity.currentIndex;
                spannableString.setSpan(advance_Learn_activity.highlightSpan, start, start + 1, 33);
                advance_Learn_activity.lessonTextView.setText(advance_Learn_activity.spannableText.subSequence(advance_Learn_activity.visibleStart, advance_Learn_activity.lessonText.length()));
                advance_Learn_activity.isFullScreenAdShowing = false;
                return;
            }
        }
    }
}
