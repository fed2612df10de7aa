/*
 * Drives a typing exam from the edits of the input field. Each change is compared with the
 * previous length and last two characters to spot a backspace, a finished word or a skipped word,
 * and the activity's word index, paragraph highlight and typed-word array are updated to match.
 * All state lives in fields of the owning activity, so onTextChanged relies on lastSize, lastStr
 * and secondLastStr being left as they were after the previous edit. When the last word is done,
 * the paragraph is either doubled to keep going or scored, saved to preferences and closed with a
 * dialog, while afterTextChanged loads ads once at set points of progress.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.dispatch.DispatchRunnable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.belrirex.englishtypingplus.OwnExamTyping_Activity;
import com.belrirex.englishtypingplus.R;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Stateless apart from the activity reference: every counter, flag and span it touches is a field
 * of that activity, so the activity and this watcher must agree on those fields' meaning.
 */
public final class TypingTextWatcher2 implements TextWatcher {
    /**
     * Read and written on every keystroke; the activity also holds this watcher as typingWatcher,
     * which is what gets detached and reattached around programmatic edits of the input.
     */
    public final OwnExamTyping_Activity activity;

    public TypingTextWatcher2(OwnExamTyping_Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs after onTextChanged for each edit of the input, but not for edits made while the
     * watcher is detached. isTextReset and isScrolling act as once-only latches, so each ad path
     * fires at most once per exam unless the activity clears them.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        final OwnExamTyping_Activity own_TextPractice_Activity = this.activity;
        // Near the end of the paragraph (or of the countdown) the ad is requested once
        if (own_TextPractice_Activity.isSubmitTestParagraphExam) {
            // In submit mode the trigger is position: with a 500-character paragraph it fires once
            // reachedPositionLength reaches 420 (500 - 80). A paragraph shorter than 80 characters
            // makes the bound negative, so it fires on the first edit.
            if (own_TextPractice_Activity.reachedPositionLength >= own_TextPractice_Activity.allWords.length() - 80 && !own_TextPractice_Activity.isTextReset) {
                own_TextPractice_Activity.isTextReset = true;
                // The ad needs a non-premium user, fewer than 5 recorded ad clicks and more than 5
                // review counts, all read from the activity as they stand.
                if (!own_TextPractice_Activity.isPremiumUser && own_TextPractice_Activity.adClickCount < 5 && own_TextPractice_Activity.reviewShowCount > 5) {
                    AdManager.loadSplashAd(own_TextPractice_Activity);
                }
            }
        } else if (own_TextPractice_Activity.timeLeftMillis <= 45000L && !own_TextPractice_Activity.isTextReset && own_TextPractice_Activity.isCountdownRunning) {
            own_TextPractice_Activity.isTextReset = true;
            if (!own_TextPractice_Activity.isPremiumUser && own_TextPractice_Activity.adClickCount < 5 && own_TextPractice_Activity.reviewShowCount > 5) {
                AdManager.loadSplashAd(own_TextPractice_Activity);
            }
        }
        // After the second word a banner is loaded once
        if (own_TextPractice_Activity.incrementAZ >= 2 && !own_TextPractice_Activity.isScrolling && !own_TextPractice_Activity.isPremiumUser) {
            own_TextPractice_Activity.isScrolling = true;
            // The click counter is reloaded from preferences here rather than trusted from the
            // activity field, so counts made elsewhere are respected.
            SharedPreferences sharedPreferences = own_TextPractice_Activity.getSharedPreferences("AdClickCounter", 0);
            own_TextPractice_Activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // A missing ExpireTime reads as -1, which is always before the current time, so the
            // counter is reset to 0 both when the stored expiry has passed and when none was ever
            // stored.
            if (sharedPreferences.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                edit.putInt("adClickCount", 0);
                edit.apply();
                own_TextPractice_Activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
            }
            // The banner uses the ad unit id that AdManager holds under
            // rewardedInterstitialAdUnitId, and is skipped when that id ends in "0000" or after 3
            // or more clicks.
            if (own_TextPractice_Activity.adClickCount < 3 && !AdManager.rewardedInterstitialAdUnitId.endsWith("0000")) {
                final AdView bannerAdView = new AdView(own_TextPractice_Activity);
                DisplayMetrics displayMetrics = own_TextPractice_Activity.getResources().getDisplayMetrics();
                // The adaptive size is asked for in density-independent units, capped at 950. For
                // example, 1080 pixels at density 2.75 gives 392, which is below the cap and used
                // as is.
                int min = Math.min(950, (int) (displayMetrics.widthPixels / displayMetrics.density));
                bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(own_TextPractice_Activity, min));
                bannerAdView.setAdUnitId(AdManager.rewardedInterstitialAdUnitId);
                bannerAdView.loadAd(new AdRequest.Builder().build());
                // On load the banner is put into the screen's banner layout.
                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Clearing the layout first keeps a single banner in it even if an earlier
                        // one was added.
                        own_TextPractice_Activity.adLayout.removeAllViews();
                        own_TextPractice_Activity.adLayout.addView(bannerAdView);
                    }
                });
            }
        }
    }

    /**
     * Nothing is needed before a change, because onTextChanged compares against lastSize and the
     * last characters stored at its own end.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Classifies each edit by comparing the new text with state saved at the end of the previous
     * call. A shorter text is a backspace; a text ending in a space after a non-space ends a word;
     * two trailing spaces skip a word when skip mode is on. The end of the method always refreshes
     * that saved state, whichever branch ran.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Texts of length 0 or 1 yield the 0 character, so a single typed character can never end
        // a word; "a " (length 2) gives a space here and ends the word "a".
        char lastChar = (charSequence.toString().isEmpty() || charSequence.length() == 1) ? (char) 0 : charSequence.charAt(charSequence.length() - 1);
        // A lone space at the start is discarded
        if (charSequence.toString().equals(" ") && charSequence.length() == 1) {
            final OwnExamTyping_Activity own_TextPractice_Activity = this.activity;
            own_TextPractice_Activity.typingInput.removeTextChangedListener(own_TextPractice_Activity.typingWatcher);
            own_TextPractice_Activity.typingInput.setText("");
            own_TextPractice_Activity.typingInput.addTextChangedListener(own_TextPractice_Activity.typingWatcher);
        }
        final OwnExamTyping_Activity own_TextPractice_Activity = this.activity;
        // Needs at least 3 characters, so for "a " this is the 0 character, which counts as "not a
        // space" in the word-end test below.
        char secondLastChar = (charSequence.toString().isEmpty() || charSequence.length() == 1 || charSequence.length() == 2) ? (char) 0 : charSequence.charAt(charSequence.length() - 2);
        // lastSize is the input length after the previous edit; a drop in length is treated as a
        // deletion.
        if (own_TextPractice_Activity.lastSize > own_TextPractice_Activity.typingInput.getText().length()) {
            // Text got shorter: a backspace was pressed
            if (own_TextPractice_Activity.isBackSpaceCountExam) {
                own_TextPractice_Activity.backSpaceCount++;
            }
            // lastStr and secondLastStr describe the text before the deletion. The highlight steps
            // back only if the removed character was the space that ended a word, the second space
            // of a skip in skip mode, or the space of a two-character input.
            if ((own_TextPractice_Activity.lastStr.equals(" ") && own_TextPractice_Activity.secondLastStr.equals(" ") && own_TextPractice_Activity.isSkipWordModeExam) || ((own_TextPractice_Activity.lastStr.equals(" ") && !own_TextPractice_Activity.secondLastStr.equals(" ")) || (own_TextPractice_Activity.lastSize == 2 && own_TextPractice_Activity.secondLastStr.equals(" ")))) {
                // The word index only moves back while word highlighting is on; otherwise
                // incrementAZ and reachedPositionLength stay put.
                if (own_TextPractice_Activity.isWordHighlightExam) {
                    int wordIndex = own_TextPractice_Activity.incrementAZ;
                    if (wordIndex > 0) {
                        // Move the highlight back to the previous word
                        own_TextPractice_Activity.incrementAZ = wordIndex - 1;
                        String previousWord = own_TextPractice_Activity.wordList[wordIndex - 1];
                        own_TextPractice_Activity.singleWord = previousWord;
                        // Undoes the forward step of a word end. With the paragraph "the cat" at
                        // word 1, reachedPositionLength 4 becomes 4 - (3 + 1) = 0, the start of
                        // "the".
                        own_TextPractice_Activity.reachedPositionLength -= previousWord.length() + 1;
                        own_TextPractice_Activity.spannable.removeSpan(own_TextPractice_Activity.highlightSpan);
                        own_TextPractice_Activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(own_TextPractice_Activity, R.color.caretDark));
                        // The highlight covers exactly the current word, from its start offset to
                        // start plus its length.
                        own_TextPractice_Activity.spannable.setSpan(own_TextPractice_Activity.highlightSpan, own_TextPractice_Activity.reachedPositionLength, own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength, 33);
                        own_TextPractice_Activity.paragraphText.setText(own_TextPractice_Activity.spannable);
                    }
                }
            }
            // Stores the index of the input's last line, counted from 0.
            own_TextPractice_Activity.reachedLinesTxtEdt = own_TextPractice_Activity.typingInput.getLineCount() - 1;
        } else if (lastChar == ' ' && secondLastChar == ' ' && own_TextPractice_Activity.isSkipWordModeExam || lastChar == ' ' && secondLastChar != ' ') {
            // A word was finished with a space
            own_TextPractice_Activity.lastSize = 0;
            // The last typed word is what follows the final space after trimming: "the cat " trims
            // to "the cat" and yields "cat".
            String typed = own_TextPractice_Activity.typingInput.getText().toString().trim();
            if (own_TextPractice_Activity.isCorrectWrongHighlightExam) {
                String word = own_TextPractice_Activity.singleWord;
                // The expected word gets one foreground color when the last typed word matches it
                // exactly, including case, and another when it does not.
                if (word.equals(typed.substring(typed.lastIndexOf(" ") + 1))) {
                    own_TextPractice_Activity.spannable.setSpan(new ForegroundColorSpan(-16776961), own_TextPractice_Activity.reachedPositionLength, word.length() + own_TextPractice_Activity.reachedPositionLength, 33);
                } else {
                    own_TextPractice_Activity.spannable.setSpan(new ForegroundColorSpan(-65536), own_TextPractice_Activity.reachedPositionLength, word.length() + own_TextPractice_Activity.reachedPositionLength, 33);
                }
            }
            // Two spaces skip the word; it is recorded as dots
            if (secondLastChar == ' ' && own_TextPractice_Activity.isSkipWordModeExam) {
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < own_TextPractice_Activity.singleWord.length(); i++) {
                    dots.append(".");
                }
                own_TextPractice_Activity.typeWordList[own_TextPractice_Activity.incrementAZ] = dots.toString();
            } else {
                String[] typeWordList = own_TextPractice_Activity.typeWordList;
                int wordIndex = own_TextPractice_Activity.incrementAZ;
                typeWordList[wordIndex] = typed.substring(typed.lastIndexOf(" ") + 1);
            }
            // A double space in the paragraph is stepped over as well
            String following;
            // Looks at the two characters just past the current word; when fewer than three
            // characters would remain after the word, nothing is read, which also keeps substring
            // inside the string.
            if (own_TextPractice_Activity.allWords.length() > own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength + 2) {
                following = own_TextPractice_Activity.allWords.substring(own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength, own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength + 2);
            } else {
                following = "";
            }
            // The next word starts 2 past the word's end after a double space in the paragraph and
            // 1 past otherwise: at offset 0, "the" advances to 4, or to 5 if followed by two
            // spaces.
            if (following.equals("  ")) {
                own_TextPractice_Activity.reachedPositionLength = own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength + 2;
            } else {
                own_TextPractice_Activity.reachedPositionLength = own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength + 1;
            }
            own_TextPractice_Activity.incrementAZ++;
            // The watcher stays detached for the rest of this word-end handling and is reattached
            // once the next word is set up.
            own_TextPractice_Activity.typingInput.removeTextChangedListener(own_TextPractice_Activity.typingWatcher);
            // Reaching the word count means the paragraph's final word was just typed.
            if (own_TextPractice_Activity.incrementAZ >= own_TextPractice_Activity.wordList.length) {
                if (own_TextPractice_Activity.isSubmitTestParagraphExam) {
                    Toast.makeText(own_TextPractice_Activity, "Paragraph is Completed & Submit Test Successfully.", 0).show();
                    String originalText = own_TextPractice_Activity.allWords;
                    StringBuilder typedTotal = new StringBuilder();
                    StringBuilder correctTyped = new StringBuilder();
                    StringBuilder wrongTyped = new StringBuilder();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    final Format dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                    Format timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    String dateTime = dateFormat.format(Long.valueOf(System.currentTimeMillis())) + " "
                            + timeFormat.format(Long.valueOf(System.currentTimeMillis()));
                    int correctCount = 0;
                    int wrongCount = 0;
                    // Scores only the words reached so far. If the trimmed input is blank, nothing
                    // inside the loop runs and all counts, strings and the colored result stay
                    // empty.
                    for (int index = 0; index < own_TextPractice_Activity.incrementAZ; index++) {
                        // Runs of spaces count as one separator, which keeps indices in line with
                        // a word list split the same way.
                        String[] split = originalText.split(" +");
                        String originalWord = index < split.length ? split[index] : "";
                        if (!own_TextPractice_Activity.typingInput.getText().toString().trim().isEmpty()) {
                            String typedWord = own_TextPractice_Activity.typeWordList[index];
                            // A correct word is added as the original text, uncolored. A wrong or
                            // skipped word is added as the typed text in a wrong-word color, so
                            // the built result shows exactly where errors are.
                            if (Objects.equals(typedWord, originalWord)) {
                                correctCount++;
                                if (index != 0) {
                                    spannableStringBuilder.append(" ").append((CharSequence) originalWord);
                                } else {
                                    spannableStringBuilder.append((CharSequence) originalWord);
                                }
                                if (correctTyped.toString().isEmpty()) {
                                    correctTyped = new StringBuilder(originalWord);
                                } else {
                                    correctTyped.append(" ");
                                    correctTyped.append(originalWord);
                                }
                                typedTotal.append(originalWord);
                                typedTotal.append(" ");
                            } else {
                                wrongCount++;
                                SpannableString spannableString = new SpannableString(own_TextPractice_Activity.typeWordList[index]);
                                spannableString.setSpan(new ForegroundColorSpan(-65536), 0, own_TextPractice_Activity.typeWordList[index].length(), 33);
                                if (index != 0) {
                                    spannableStringBuilder.append(" ").append((CharSequence) spannableString);
                                } else {
                                    spannableStringBuilder.append((CharSequence) spannableString);
                                }
                                if (wrongTyped.toString().isEmpty()) {
                                    wrongTyped = new StringBuilder(own_TextPractice_Activity.typeWordList[index]);
                                } else {
                                    wrongTyped.append(" ");
                                    wrongTyped.append(typedWord);
                                }
                                // Each wrong word still adds a space to the correct-word string,
                                // so its length reflects the position of errors.
                                correctTyped.append(" ");
                                typedTotal.append(own_TextPractice_Activity.typeWordList[index]);
                                typedTotal.append(" ");
                            }
                        }
                    }
                    // Both the empty time and the shown timer text are parsed with the same
                    // format, so subtracting the two gives the shown minutes and seconds in
                    // milliseconds, whatever the time zone.
                    final DateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.US);
                    Date zeroDate;
                    Date timerDate;
                    try {
                        zeroDate = durationFormat.parse("00:00");
                        timerDate = durationFormat.parse(own_TextPractice_Activity.placeholderText.getText().toString());
                    } catch (ParseException e) {
                        // A timer text that is not in "mm:ss" form ends the method with an
                        // unchecked exception.
                        throw new RuntimeException(e);
                    }
                    String duration;
                    int timeInSecond;
                    if (own_TextPractice_Activity.isCountdownRunning) {
                        // The timer counts down, so the elapsed time is the total minus what is left
                        Object[] objArr = new Object[2];
                        int totalSeconds = own_TextPractice_Activity.timeInSec;
                        Objects.requireNonNull(timerDate);
                        long time = timerDate.getTime();
                        Objects.requireNonNull(zeroDate);
                        // Example: timeInSec 300 and a shown "03:15" left leave 195 seconds, so
                        // 300 - 195 = 105 seconds were used.
                        long elapsedSeconds = totalSeconds - (time - zeroDate.getTime()) / 1000L;
                        Locale locale = Locale.getDefault();
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        long elapsedMillis = elapsedSeconds * 1000L;
                        // Minutes and seconds are each taken modulo the next larger unit: 105
                        // seconds gives 1 and 45, formatted "01:45" and shown as "Duration : 01
                        // Min 45 Sec".
                        objArr[0] = timeUnit.toMinutes(elapsedMillis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(elapsedMillis));
                        objArr[1] = timeUnit.toSeconds(elapsedMillis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(elapsedMillis));
                        duration = "Duration : " + String.format(locale, "%02d:%02d", objArr).replace(":", " Min ") + " Sec";
                        timeInSecond = (int) elapsedSeconds;
                    } else {
                        Objects.requireNonNull(timerDate);
                        long time = timerDate.getTime();
                        Objects.requireNonNull(zeroDate);
                        // Without a countdown the timer shows elapsed time directly, so its value
                        // is used as is.
                        timeInSecond = (int) ((time - zeroDate.getTime()) / 1000L);
                        duration = "Duration : " + own_TextPractice_Activity.placeholderText.getText().toString().replace(":", " Min ") + " Sec";
                    }
                    int totalWords = correctCount + wrongCount;
                    // Words per minute: 35 words in 105 seconds gives 35 * 60 / 105 = 20. The
                    // float division is rounded to the nearest integer.
                    int wpm = Math.round((float) (totalWords * 60L) / timeInSecond);
                    // Values under 10 get a leading zero, so the saved score always has at least
                    // two digits per number, which the parser below expects.
                    String wpmText = wpm < 10 ? "0" + wpm : String.valueOf(wpm);
                    // Accuracy: 30 correct of 35 gives 85.71, rounded to 86; zero scored words
                    // give 0 instead of a division.
                    int accuracy = totalWords > 0 ? Math.round((float) (correctCount * 100) / totalWords) : 0;
                    String accuracyText;
                    if (accuracy < 10) {
                        accuracyText = "0" + accuracy + "%\nAccuracy";
                    } else {
                        accuracyText = accuracy + "%\nAccuracy";
                    }
                    boolean isWordHighlight = own_TextPractice_Activity.isWordHighlightExam || own_TextPractice_Activity.isCorrectWrongHighlightExam;
                    // Flags which mode has scores: the paragraph exam flag or the pasted-text flag
                    // is set to true.
                    SharedPreferences.Editor edit = own_TextPractice_Activity.getSharedPreferences("is_write_test_scores", 0).edit();
                    SharedPreferences sharedPreferences;
                    if (own_TextPractice_Activity.isParagraphPracticeExam) {
                        // Each paragraph in the spinner has its own best-score file, numbered from
                        // 1 by its position; pasted text shares one file.
                        sharedPreferences = own_TextPractice_Activity.getSharedPreferences("ExamMode_Practice_SH_"
                                + (own_TextPractice_Activity.paraSpinner.getSelectedItemPosition() + 1) + "_High", 0);
                        edit.putBoolean("isExamModePractice", true);
                    } else {
                        sharedPreferences = own_TextPractice_Activity.getSharedPreferences("PasteOwnText_Practice_SH_High", 0);
                        edit.putBoolean("isPasteOwnTextPractice", true);
                    }
                    edit.apply();
                    // The saved best score has the form "NN WPM with NN% Accuracy" with 2 or 3 digit numbers
                    String string = sharedPreferences.getString("SaveScore", "00 WPM with 00% Accuracy");
                    int savedWpm;
                    int savedAccuracy;
                    int length = string.length();
                    // Lengths map to digit counts: 24 is two and two ("00 WPM with 00% Accuracy"),
                    // 25 is two and three or three and two, told apart by whether the third
                    // character is a space, and 26 is three and three. Any other length counts as
                    // 0 and 0.
                    if (length == 24) {
                        savedWpm = Integer.parseInt(string.substring(0, 2));
                        savedAccuracy = Integer.parseInt(string.substring(12, 14));
                    } else if (length == 25) {
                        if (String.valueOf(string.charAt(2)).equals(" ")) {
                            savedWpm = Integer.parseInt(string.substring(0, 2));
                            savedAccuracy = Integer.parseInt(string.substring(12, 15));
                        } else {
                            savedWpm = Integer.parseInt(string.substring(0, 3));
                            savedAccuracy = Integer.parseInt(string.substring(13, 15));
                        }
                    } else if (length == 26) {
                        savedWpm = Integer.parseInt(string.substring(0, 3));
                        savedAccuracy = Integer.parseInt(string.substring(13, 16));
                    } else {
                        savedAccuracy = 0;
                        savedWpm = 0;
                    }
                    // A higher WPM always replaces the best; an equal WPM replaces it only with
                    // equal or higher accuracy. With a best of 40 and 90, a new 40 and 95 or 41
                    // and 10 is saved, but 40 and 85 is not.
                    if (savedWpm <= wpm && (savedWpm != wpm || savedAccuracy <= accuracy)) {
                        SharedPreferences.Editor edit2 = sharedPreferences.edit();
                        // The two-line accuracy label becomes one line, for example "20 WPM with
                        // 86% Accuracy".
                        edit2.putString("SaveScore", new StringBuilder(wpmText).append(" WPM with ").append(accuracyText.replace("\n", " ")).toString());
                        edit2.putString("Duration", duration);
                        edit2.putString("DateTime", dateTime);
                        edit2.putInt("timeInSecond", timeInSecond);
                        edit2.putInt("correctWordsInt", correctCount);
                        edit2.putInt("wrongWordsInt", wrongCount);
                        edit2.putInt("backSpaceCount", own_TextPractice_Activity.backSpaceCount);
                        edit2.putString("OriginalString", originalText);
                        edit2.putString("TypedTotalString", typedTotal.toString().trim());
                        edit2.putString("CorrectTypedString", correctTyped.toString());
                        edit2.putString("WrongTypedString", wrongTyped.toString());
                        // The colored result is kept in HTML form so its span colors can be
                        // rebuilt later.
                        edit2.putString("typeSpanHtmlString", Html.toHtml(spannableStringBuilder, 0).trim());
                        edit2.putBoolean("isBackSpacePressAllow", own_TextPractice_Activity.isBackSpaceCountExam);
                        edit2.putBoolean("IsWordHighlight", isWordHighlight);
                        edit2.apply();
                    }
                    SharedPreferences latestPreferences;
                    // The latest-result file is always overwritten, unlike the best-score file
                    // above, and uses the same name without the "_High" suffix.
                    if (own_TextPractice_Activity.isParagraphPracticeExam) {
                        latestPreferences = own_TextPractice_Activity.getSharedPreferences("ExamMode_Practice_SH_" + (own_TextPractice_Activity.paraSpinner.getSelectedItemPosition() + 1), 0);
                    } else {
                        latestPreferences = own_TextPractice_Activity.getSharedPreferences("PasteOwnText_Practice_SH", 0);
                    }
                    SharedPreferences.Editor edit3 = latestPreferences.edit();
                    edit3.putString("SaveScore", new StringBuilder(wpmText).append(" WPM with ").append(accuracyText.replace("\n", " ")).toString());
                    edit3.putString("Duration", duration);
                    edit3.putString("DateTime", dateTime);
                    edit3.putInt("timeInSecond", timeInSecond);
                    edit3.putInt("correctWordsInt", correctCount);
                    edit3.putInt("wrongWordsInt", wrongCount);
                    edit3.putInt("backSpaceCount", own_TextPractice_Activity.backSpaceCount);
                    // TargetScore is cleared on each finished test.
                    edit3.putString("TargetScore", "");
                    edit3.putString("OriginalString", originalText);
                    edit3.putString("TypedTotalString", typedTotal.toString().trim());
                    edit3.putString("CorrectTypedString", correctTyped.toString());
                    edit3.putString("WrongTypedString", wrongTyped.toString());
                    edit3.putString("typeSpanHtmlString", Html.toHtml(spannableStringBuilder, 0).trim());
                    edit3.putBoolean("isBackSpacePressAllow", own_TextPractice_Activity.isBackSpaceCountExam);
                    edit3.putBoolean("IsWordHighlight", isWordHighlight);
                    edit3.apply();
                    // Typing is stopped before the dialog is shown, so no further edits reach this
                    // watcher meanwhile.
                    own_TextPractice_Activity.stopTyping();
                    final Dialog dialog = new Dialog(own_TextPractice_Activity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.writing_test_custom_submit_dialog);
                    dialog.getWindow().setLayout(-2, -2);
                    // The dialog cannot be dismissed by touching outside it; the runnable posted
                    // below gets the dialog and runs after 1000 milliseconds on the main thread.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    own_TextPractice_Activity.isTimeUpDialogShown = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(27, this, dialog), 1000L);
                } else {
                    // Without submit on completion, the paragraph is repeated
                    String paragraph = own_TextPractice_Activity.allWords;
                    // allWords is doubled and re-split, so the word count doubles each time the
                    // end is reached. "paragraph" keeps the text from before doubling for the span
                    // copy below. A trimmed (pasted) text gets a space at the join.
                    String separator = paragraph.endsWith(" ") ? "" : " ";
                    // Example: "a b c" becomes "a b c a b c" with six words. After "c"
                    // reachedPositionLength is 6, which is exactly where the second "a" starts, so
                    // the offset stays valid without change.
                    String[] words = (own_TextPractice_Activity.allWords = own_TextPractice_Activity.allWords + separator + own_TextPractice_Activity.allWords).split(" +");
                    own_TextPractice_Activity.wordList = words;
                    int wordIndex = own_TextPractice_Activity.incrementAZ;
                    // incrementAZ equals the old word count here, so it indexes the first word of
                    // the added copy.
                    own_TextPractice_Activity.singleWord = words[wordIndex];
                    String[] typedWords = new String[words.length];
                    // The new array is sized for the doubled list; the words already typed are
                    // copied over and the rest start as null.
                    System.arraycopy(own_TextPractice_Activity.typeWordList, 0, typedWords, 0, wordIndex);
                    own_TextPractice_Activity.typeWordList = typedWords;
                    // Registered on the paragraph view so it runs before its next draw.
                    own_TextPractice_Activity.paragraphText.getViewTreeObserver().addOnPreDrawListener(new ScrollPreDrawListener(this, 0));
                    if (own_TextPractice_Activity.isWordHighlightExam) {
                        own_TextPractice_Activity.spannable.removeSpan(own_TextPractice_Activity.highlightSpan);
                        SpannableStringBuilder extended = new SpannableStringBuilder();
                        // The existing spans (word colors) stay on the first copy; the added copy
                        // is appended as plain text from the pre-doubling paragraph, after
                        // removing the old highlight.
                        extended.append(own_TextPractice_Activity.spannable).append(separator).append((CharSequence) paragraph);
                        own_TextPractice_Activity.spannable = SpannableString.valueOf(extended);
                        own_TextPractice_Activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(own_TextPractice_Activity, R.color.caretDark));
                        own_TextPractice_Activity.spannable.setSpan(own_TextPractice_Activity.highlightSpan, own_TextPractice_Activity.reachedPositionLength, own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength, 33);
                        own_TextPractice_Activity.paragraphText.setText(own_TextPractice_Activity.spannable);
                    } else {
                        // Without word highlighting the paragraph view shows the doubled plain
                        // text, dropping any color spans.
                        own_TextPractice_Activity.paragraphText.setText(own_TextPractice_Activity.allWords);
                    }
                }
            } else {
                String[] wordList = own_TextPractice_Activity.wordList;
                int wordIndex = own_TextPractice_Activity.incrementAZ;
                // Not the last word, so the index is in range and simply selects the next word.
                own_TextPractice_Activity.singleWord = wordList[wordIndex];
                if (own_TextPractice_Activity.isWordHighlightExam) {
                    own_TextPractice_Activity.spannable.removeSpan(own_TextPractice_Activity.highlightSpan);
                    own_TextPractice_Activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(own_TextPractice_Activity, R.color.caretDark));
                    own_TextPractice_Activity.spannable.setSpan(own_TextPractice_Activity.highlightSpan, own_TextPractice_Activity.reachedPositionLength, own_TextPractice_Activity.singleWord.length() + own_TextPractice_Activity.reachedPositionLength, 33);
                    own_TextPractice_Activity.paragraphText.setText(own_TextPractice_Activity.spannable);
                }
                // Auto scroll registers one pre-draw listener on the paragraph view and one on the
                // input for each finished word.
                if (own_TextPractice_Activity.isAutoScrollExam) {
                    own_TextPractice_Activity.paragraphText.getViewTreeObserver().addOnPreDrawListener(new ScrollPreDrawListener(this, 1));
                    own_TextPractice_Activity.typingInput.getViewTreeObserver().addOnPreDrawListener(new ScrollPreDrawListener(this, 2));
                }
            }
            own_TextPractice_Activity.typingInput.addTextChangedListener(own_TextPractice_Activity.typingWatcher);
        }
        // Remember the length and the last two characters for the next change
        int length = own_TextPractice_Activity.typingInput.getText().length();
        // Saved after every edit, including the branches above, so the next call can tell a
        // deletion from an addition.
        own_TextPractice_Activity.lastSize = length;
        if (length != 0 && length != 1) {
            // lastStr is only refreshed for lengths of 2 or more, and secondLastStr for 3 or more;
            // shorter texts leave the previous values in place.
            own_TextPractice_Activity.lastStr = own_TextPractice_Activity.typingInput.getText().toString().substring(own_TextPractice_Activity.lastSize - 1);
        }
        int lastSize = own_TextPractice_Activity.lastSize;
        if (lastSize != 0 && lastSize != 1 && lastSize != 2) {
            String text = own_TextPractice_Activity.typingInput.getText().toString();
            int size = own_TextPractice_Activity.lastSize;
            own_TextPractice_Activity.secondLastStr = text.substring(size - 2, size - 1);
        }
    }
}
