/*
 * Reacts to focus changes on the own-exam typing screen. With action 0, gaining focus while not
 * playing starts a session in either paragraph-practice mode or paste mode. A session sets the
 * play button image, marks isPlaying, and either resumes a countdown with a new TimeUpTimer or
 * calls startTimer(). In paste mode it also reloads the pasted text into the word arrays and the
 * highlighted paragraph view when that text has changed. With any other action, gaining focus
 * while playing stops typing.
 */
package app.listeners;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.R;

public final class TypingStartFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final OwnExamTyping_Activity activity;

    public TypingStartFocusListener(OwnExamTyping_Activity ownExamTyping_Activity, int action) {
        this.action = action;
        this.activity = ownExamTyping_Activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        OwnExamTyping_Activity ownExamTyping_Activity = this.activity;
        switch (this.action) {
            case 0:
                // Losing focus does nothing for action 0.
                if (!z) {
                    int mode = OwnExamTyping_Activity.DEFAULT_MODE;
                    return;
                }
                // Skipped while a session is playing, so a repeated focus gain does not restart
                // the timers.
                if (!ownExamTyping_Activity.isPlaying) {
                    if (ownExamTyping_Activity.isParagraphPracticeExam) {
                        // A timer spinner position above 0 marks the countdown as started;
                        // position 0 leaves isCdTimerStarted as it was.
                        if (ownExamTyping_Activity.timerSpinner.getSelectedItemPosition() > 0) {
                            ownExamTyping_Activity.isCdTimerStarted = true;
                        }
                        ownExamTyping_Activity.playButton.setImageResource(2131230866);
                        ownExamTyping_Activity.isPlaying = true;
                        // When isCountdownRunning is set, a new TimeUpTimer resumes from
                        // timeLeftMillis; otherwise startTimer() begins timing.
                        if (ownExamTyping_Activity.isCountdownRunning) {
                            ownExamTyping_Activity.countDownTimer = new TimeUpTimer(ownExamTyping_Activity, ownExamTyping_Activity.timeLeftMillis, 0).start();
                        } else {
                            ownExamTyping_Activity.startTimer();
                        }
                    } else if (ownExamTyping_Activity.isPasteParagraphExam && ownExamTyping_Activity.pasteEditText.getText().length() >= 250) {
                        if (ownExamTyping_Activity.timerSpinner.getSelectedItemPosition() > 0) {
                            ownExamTyping_Activity.isCdTimerStarted = true;
                        }
                        ownExamTyping_Activity.playButton.setImageResource(2131230866);
                        ownExamTyping_Activity.isPlaying = true;
                        if (ownExamTyping_Activity.isCountdownRunning) {
                            ownExamTyping_Activity.countDownTimer = new TimeUpTimer(ownExamTyping_Activity, ownExamTyping_Activity.timeLeftMillis, 0).start();
                        } else {
                            ownExamTyping_Activity.startTimer();
                        }
                        // If the trimmed paste differs from allWords, isSetPasteText is cleared to
                        // force a rebuild; the same text keeps the current progress.
                        if (!ownExamTyping_Activity.allWords.equals(ownExamTyping_Activity.pasteEditText.getText().toString().trim())) {
                            ownExamTyping_Activity.isSetPasteText = false;
                        }
                        // 0 is View.VISIBLE and 8 is View.GONE, so the paragraph view replaces the
                        // typing view.
                        ownExamTyping_Activity.paragraphScrollView.setVisibility(0);
                        ownExamTyping_Activity.typingScrollView.setVisibility(8);
                        if (!ownExamTyping_Activity.isSetPasteText) {
                            String pastedText = ownExamTyping_Activity.pasteEditText.getText().toString().trim();
                            ownExamTyping_Activity.allWords = pastedText;
                            // Splits on runs of spaces: "the  cat sat" gives ["the", "cat",
                            // "sat"]; tabs and newlines stay inside words.
                            ownExamTyping_Activity.wordList = pastedText.split(" +");
                            ownExamTyping_Activity.singleWord = ownExamTyping_Activity.wordList[0];
                            // Progress counters restart at 0 for the new text, and typeWordList
                            // gets one slot for each word.
                            ownExamTyping_Activity.incrementAZ = 0;
                            ownExamTyping_Activity.reachedPositionLength = 0;
                            ownExamTyping_Activity.reachedLinesTxtOri = 0;
                            ownExamTyping_Activity.reachedLinesTxtEdt = 0;
                            ownExamTyping_Activity.typeWordList = new String[ownExamTyping_Activity.wordList.length];
                            ownExamTyping_Activity.spannable = new SpannableString(ownExamTyping_Activity.allWords);
                            if (ownExamTyping_Activity.isWordHighlightExam) {
                                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(ownExamTyping_Activity, R.color.caretDark));
                                ownExamTyping_Activity.highlightSpan = backgroundColorSpan;
                                // Highlights the first word, from 0 to its length, with flag 33
                                // (SPAN_EXCLUSIVE_EXCLUSIVE); the span is kept in highlightSpan.
                                ownExamTyping_Activity.spannable.setSpan(backgroundColorSpan, 0, ownExamTyping_Activity.wordList[0].length(), 33);
                            }
                            ownExamTyping_Activity.paragraphText.setText(ownExamTyping_Activity.spannable);
                            ownExamTyping_Activity.typingInput.setText("");
                            // Marks the text as loaded, so a later focus gain with the same paste
                            // skips this rebuild.
                            ownExamTyping_Activity.isSetPasteText = true;
                        }
                    } else {
                        // With neither mode ready, the user is told to paste more, typing is
                        // stopped and focus returns to the paste box.
                        Toast.makeText(ownExamTyping_Activity, "For Start Typing \nPaste More Than 50 Words or 250 Characters!", 0).show();
                        ownExamTyping_Activity.stopTyping();
                        ownExamTyping_Activity.pasteEditText.requestFocus();
                    }
                }
                return;
            default:
                // For other actions, losing focus does nothing, and gaining focus stops a session
                // only if one is playing.
                if (!z) {
                    int mode = OwnExamTyping_Activity.DEFAULT_MODE;
                    ownExamTyping_Activity.getClass();
                    return;
                } else if (ownExamTyping_Activity.isPlaying) {
                    ownExamTyping_Activity.stopTyping();
                    return;
                } else {
                    return;
                }
        }
    }
}
