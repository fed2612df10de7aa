/*
 * Runs one typing lesson, one keystroke at a time. onTextChanged compares the whole input field
 * with the expected character, updates the correct or wrong counter, recolors the lesson text,
 * moves currentIndex forward and then empties the field. The platform calls afterTextChanged after
 * onTextChanged, and it reads the same state to request a full-screen ad near the lesson end and a
 * banner after the second correct press. All progress lives in fields of the
 * Advance_Learn_activity passed in, so this watcher shares the cursor, counters and spans with the
 * activity and its other listeners. The SharedPreferences given to the constructor are used only
 * to build the next-lesson dialog listener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdvanceLearnHolder implements TextWatcher {
    public final Advance_Learn_activity activity;
    public final SharedPreferences preferences;

    public AdvanceLearnHolder(Advance_Learn_activity advance_Learn_activity, SharedPreferences sharedPreferences) {
        this.activity = advance_Learn_activity;
        this.preferences = sharedPreferences;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        final Advance_Learn_activity advance_Learn_activity = this.activity;
        // Fires once the cursor is within 45 characters of the lesson end; for a 200-character
        // lesson that is from currentIndex 155 on. isFullScreenAdShowing is set before the premium
        // and session checks, so this block runs at most once until that flag is reset elsewhere,
        // even when no ad is requested.
        if (advance_Learn_activity.currentIndex >= advance_Learn_activity.lessonText.length() - 45 && !advance_Learn_activity.isFullScreenAdShowing) {
            advance_Learn_activity.isFullScreenAdShowing = true;
            // Only non-premium users with sessionCount of 6 or more get the splash ad request.
            if (!advance_Learn_activity.isPremium && advance_Learn_activity.sessionCount > 5) {
                AdManager.loadSplashAd(advance_Learn_activity);
            }
        }
        // Runs at most once until bannerRequested is reset. correctCount already includes the key
        // just typed, because onTextChanged ran first.
        if (advance_Learn_activity.correctCount >= 2 && !advance_Learn_activity.bannerRequested && !advance_Learn_activity.isPremium) {
            advance_Learn_activity.bannerRequested = true;
            // Clicks are counted in their own preferences file, not in the preferences passed to
            // the constructor.
            SharedPreferences sharedPreferences = advance_Learn_activity.getSharedPreferences("AdClickCounter", 0);
            advance_Learn_activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The stored click count has expired
            if (sharedPreferences.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                // A missing ExpireTime reads as -1, so it also counts as expired and the count
                // restarts at 0. The value is read back at once because apply updates the
                // in-memory preferences immediately.
                editor.putInt("adClickCount", 0);
                editor.apply();
                advance_Learn_activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
            }
            // No banner is built once three or more clicks are counted, or when the banner unit id
            // ends in "0000".
            if (advance_Learn_activity.adClickCount < 3 && !AdManager.bannerAdUnitId.endsWith("0000")) {
                final AdView bannerView = new AdView(advance_Learn_activity);
                DisplayMetrics displayMetrics = advance_Learn_activity.getResources().getDisplayMetrics();
                // The adaptive banner width is the screen width in dp, capped at 950. For example,
                // 1080 px at density 3.0 gives 360 dp.
                bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(advance_Learn_activity, Math.min(950, (int) (displayMetrics.widthPixels / displayMetrics.density))));
                bannerView.setAdUnitId(AdManager.bannerAdUnitId);
                bannerView.loadAd(new AdRequest.Builder().build());
                // On load the banner is put into the ad container.
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Any view already in the container is removed first, so only this banner
                        // remains.
                        advance_Learn_activity.adContainer.removeAllViews();
                        advance_Learn_activity.adContainer.addView(bannerView);
                    }
                });
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String valueOf = charSequence.toString();
        Advance_Learn_activity advance_Learn_activity = this.activity;
        // The whole field text must equal currentChar, which holds one lesson character. Because
        // the field is emptied after every change, it holds one keystroke at a time. Pasted or
        // multi-character input never matches and is scored as wrong.
        if (valueOf.equals(advance_Learn_activity.currentChar)) {
            int i4 = advance_Learn_activity.correctCount + 1;
            advance_Learn_activity.correctCount = i4;
            // Counts below 10 get a leading zero: 7 shows as "Correct Press: 07", and 12 shows as
            // "Correct Press: 12".
            advance_Learn_activity.correctTextView.setText(i4 < 10 ? "Correct Press: 0" + advance_Learn_activity.correctCount : "Correct Press: " + advance_Learn_activity.correctCount);
            // This bounds check stops setSpan from throwing when currentIndex is already at the
            // end of the text. The span marks the character just typed with a fixed color.
            if (advance_Learn_activity.currentIndex + 1 <= advance_Learn_activity.spannableText.length()) {
                advance_Learn_activity.spannableText.setSpan(new ForegroundColorSpan(-16776961), advance_Learn_activity.currentIndex, advance_Learn_activity.currentIndex + 1, 33);
            }
            if (advance_Learn_activity.correctPressSoundOn) {
                // A new MediaPlayer is created on every press and stored in mediaPlayer, replacing
                // the previous reference. The prepared and completion listeners are attached to
                // each new player.
                MediaPlayer create = MediaPlayer.create(advance_Learn_activity, 2131820546);
                advance_Learn_activity.mediaPlayer = create;
                create.setOnPreparedListener(new AudioPreparedListener(advance_Learn_activity));
                advance_Learn_activity.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(advance_Learn_activity));
            }
            // The cursor moves forward only after the character at the old index has been colored.
            int i5 = advance_Learn_activity.currentIndex + 1;
            advance_Learn_activity.currentIndex = i5;
            // Reaching the end opens a dialog that cannot be cancelled, so the user must choose
            // between repeating this lesson and going to the next one. Its listeners get mode 0
            // here and mode 1 in the wrong-press path.
            if (i5 >= advance_Learn_activity.lessonText.length()) {
                new AlertDialog.Builder(advance_Learn_activity).setTitle("Lesson Complete").setCancelable(false).setMessage("Now, You Want to Practice This Lesson again Or Next Lesson").setPositiveButton(new String[]{"This Lesson", "Next Lesson"}[0], new FirstCharHighlightListener(this, 0)).setNegativeButton(new String[]{"This Lesson", "Next Lesson"}[1], new SpinnerAdvanceClickListener(this, this.preferences, 0)).show();
                // Non-premium users also get the lesson-complete ad, shown together with the
                // dialog.
                if (!advance_Learn_activity.isPremium) {
                    Advance_Learn_activity.showLessonCompleteAd(advance_Learn_activity);
                }
            } else {
                SpannableString spannableString = advance_Learn_activity.spannableText;
                int i6 = advance_Learn_activity.currentIndex;
                // The next expected character is the one-character slice of spannableText at the
                // new cursor.
                advance_Learn_activity.currentChar = spannableString.subSequence(i6, i6 + 1).toString();
                // The old background span is removed before a new one is added, so exactly one
                // character stays highlighted.
                advance_Learn_activity.spannableText.removeSpan(advance_Learn_activity.highlightSpan);
                advance_Learn_activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(advance_Learn_activity, R.color.highlightColor));
                SpannableString spannableString2 = advance_Learn_activity.spannableText;
                int i7 = advance_Learn_activity.currentIndex;
                spannableString2.setSpan(advance_Learn_activity.highlightSpan, i7, i7 + 1, 33);
                // A pre-draw listener is added to the lesson view so its work runs before the next
                // draw, after layout has taken in the new spans.
                advance_Learn_activity.lessonTextView.getViewTreeObserver().addOnPreDrawListener(new TextLayoutPreDrawListener(this, 0));
            }
            // After the last character, currentChar is not updated, so the key for that final
            // character stays highlighted under the dialog.
            advance_Learn_activity.highlightKey(advance_Learn_activity.currentChar);
            advance_Learn_activity.hintText.setText("* Always try to See on the Screen");
        } else {
            // Every wrong press increments wrongCount, with the same zero padding as the correct
            // counter.
            int i8 = advance_Learn_activity.wrongCount + 1;
            advance_Learn_activity.wrongCount = i8;
            advance_Learn_activity.wrongTextView.setText(i8 < 10 ? "Wrong Press: 0" + advance_Learn_activity.wrongCount : "Wrong Press: " + advance_Learn_activity.wrongCount);
            // The wrong-press sound uses a different resource id but depends on the same
            // correctPressSoundOn flag.
            if (advance_Learn_activity.correctPressSoundOn) {
                MediaPlayer create2 = MediaPlayer.create(advance_Learn_activity, 2131820548);
                advance_Learn_activity.mediaPlayer = create2;
                create2.setOnPreparedListener(new AudioPreparedListener(advance_Learn_activity));
                advance_Learn_activity.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(advance_Learn_activity));
            }
            // With highlightWrongText on, the missed character gets a second fixed color and the
            // cursor still advances, so a lesson can be finished with mistakes. With it off, the
            // cursor stays put and the same character must be typed again.
            if (advance_Learn_activity.highlightWrongText) {
                if (advance_Learn_activity.currentIndex + 1 <= advance_Learn_activity.spannableText.length()) {
                    advance_Learn_activity.spannableText.setSpan(new ForegroundColorSpan(-65536), advance_Learn_activity.currentIndex, advance_Learn_activity.currentIndex + 1, 33);
                }
                int i10 = advance_Learn_activity.currentIndex + 1;
                advance_Learn_activity.currentIndex = i10;
                if (i10 >= advance_Learn_activity.lessonText.length()) {
                    new AlertDialog.Builder(advance_Learn_activity).setTitle("Lesson Complete").setCancelable(false).setMessage("Now, You Want to Practice This Lesson again Or Next Lesson").setPositiveButton(new String[]{"This Lesson", "Next Lesson"}[0], new FirstCharHighlightListener(this, 1)).setNegativeButton(new String[]{"This Lesson", "Next Lesson"}[1], new SpinnerAdvanceClickListener(this, this.preferences, 1)).show();
                    if (!advance_Learn_activity.isPremium) {
                        Advance_Learn_activity.showLessonCompleteAd(advance_Learn_activity);
                    }
                } else {
                    SpannableString spannableString3 = advance_Learn_activity.spannableText;
                    int i9 = advance_Learn_activity.currentIndex;
                    advance_Learn_activity.currentChar = spannableString3.subSequence(i9, i9 + 1).toString();
                    advance_Learn_activity.spannableText.removeSpan(advance_Learn_activity.highlightSpan);
                    advance_Learn_activity.highlightSpan = new BackgroundColorSpan(ContextCompat.getColor(advance_Learn_activity, R.color.highlightColor));
                    SpannableString spannableString4 = advance_Learn_activity.spannableText;
                    int i11 = advance_Learn_activity.currentIndex;
                    spannableString4.setSpan(advance_Learn_activity.highlightSpan, i11, i11 + 1, 33);
                    advance_Learn_activity.lessonTextView.getViewTreeObserver().addOnPreDrawListener(new TextLayoutPreDrawListener(this, 1));
                }
                advance_Learn_activity.highlightKey(advance_Learn_activity.currentChar);
                advance_Learn_activity.hintText.setText("* Always try to See on the Screen");
            }
        }
        // The field is emptied while inputWatcher is detached, so the clearing edit never reaches
        // that watcher and is not scored. The watcher is attached again straight away for the next
        // key.
        advance_Learn_activity.inputEditText.removeTextChangedListener(advance_Learn_activity.inputWatcher);
        advance_Learn_activity.inputEditText.setText("");
        advance_Learn_activity.inputEditText.addTextChangedListener(advance_Learn_activity.inputWatcher);
    }
}
