package app.listeners;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import app.layout.PreDrawListener;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class TypingTextWatcher
implements TextWatcher {
    public final SimpleDateFormat format;
    public final OwnTextTyping_activity activity;
    public final Date startDate;
    public final int mode;

    public TypingTextWatcher(OwnTextTyping_activity activity, SimpleDateFormat format, Date startDate, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.format = format;
        this.startDate = startDate;
    }

    private final void noopChangeA(int start, int before, int count, CharSequence text) {
    }

    private final void noopChangeB(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                OwnTextTyping_activity ownTextTyping_activity = this.activity;
                if (ownTextTyping_activity.timeLeftMillis <= 45000L && !ownTextTyping_activity.isTextChanged && ownTextTyping_activity.isCountdownStarted) {
                    ownTextTyping_activity.isTextChanged = true;
                    if (!ownTextTyping_activity.isPremiumUser && ownTextTyping_activity.adClickCount < 5 && ownTextTyping_activity.reviewShowCount > 5) {
                        AdManager.loadSplashAd(ownTextTyping_activity);
                    }
                }
                if (activity.wordCount >= 2 && !activity.isAdShown && !activity.isPremiumUser) {
                    activity.isAdShown = true;
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("AdClickCounter", 0);
                    activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (sharedPreferences.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                        editor.putInt("adClickCount", 0);
                        editor.apply();
                        activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    }
                    if (activity.adClickCount < 3) {
                        OwnTextTyping_activity.loadBannerAd(activity);
                    }
                }
                return;
            }
            default: {
                OwnTextTyping_activity ownTextTyping_activity = this.activity;
                if (ownTextTyping_activity.timeLeftMillis <= 45000L && !ownTextTyping_activity.isTextChanged && ownTextTyping_activity.isCountdownStarted) {
                    ownTextTyping_activity.isTextChanged = true;
                    if (!ownTextTyping_activity.isPremiumUser && ownTextTyping_activity.adClickCount < 5 && ownTextTyping_activity.reviewShowCount > 5) {
                        AdManager.loadSplashAd(ownTextTyping_activity);
                    }
                }
                if (activity.wordCount >= 2 && !activity.isAdShown && !activity.isPremiumUser) {
                    activity.isAdShown = true;
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("AdClickCounter", 0);
                    activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (sharedPreferences.getLong("ExpireTime", -1L) < System.currentTimeMillis()) {
                        editor.putInt("adClickCount", 0);
                        editor.apply();
                        activity.adClickCount = sharedPreferences.getInt("adClickCount", 0);
                    }
                    if (activity.adClickCount < 3) {
                        OwnTextTyping_activity.loadBannerAd(activity);
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int currentMode = mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        char lastChar;
        switch (mode) {
            case 0: {
                int speed;
                if (!charSequence.toString().isEmpty() && charSequence.length() != 1) {
                    lastChar = charSequence.charAt(charSequence.length() - 1);
                } else {
                    lastChar = '\u0000';
                    if (charSequence.toString().equals(" ")) {
                        activity.oldModeInput.removeTextChangedListener(activity.oldModeWatcher);
                        activity.oldModeInput.setText("");
                        activity.oldModeInput.addTextChangedListener(activity.oldModeWatcher);
                    }
                }
                if (activity.lastSize > activity.oldModeInput.getText().length()) {
                    if (activity.isBackSpaceCountExam) {
                        ++activity.backSpaceCount;
                    }
                } else if (lastChar == ' ') {
                    activity.lastSize = 0;
                    if (activity.typedString.isEmpty()) {
                        activity.typedString = activity.typedString + charSequence.toString().trim();
                    } else {
                        activity.typedString = activity.typedString + " " + charSequence.toString().trim();
                    }
                    if (activity.isAutoScrollExam) {
                        activity.typedTextsText.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 4));
                    }
                    OwnTextTyping_activity ownTextTyping_activity = activity;
                    ++ownTextTyping_activity.wordCount;
                    String wordsLabel = ownTextTyping_activity.wordCount < 10 ? "Total Words: 0" + activity.wordCount : "Total Words: " + activity.wordCount;
                    activity.totalWordsText.setText(wordsLabel);
                    activity.oldModeInput.removeTextChangedListener(activity.oldModeWatcher);
                    activity.oldModeInput.setText("");
                    activity.typedTextsText.setText(activity.typedString);
                    activity.oldModeInput.addTextChangedListener(activity.oldModeWatcher);
                    Date date = null;
                    try {
                        date = format.parse(activity.timerText.getText().toString());
                    }
                    catch (ParseException parseException) {
                        throw new RuntimeException(parseException);
                    }
                    // Words per minute; below one minute the plain word count is shown
                    if (activity.isCountdownStarted) {
                        long totalSeconds = activity.timeInSec;
                        Objects.requireNonNull(date);
                        long currentTime = date.getTime();
                        Objects.requireNonNull(startDate);
                        long seconds = totalSeconds - (currentTime - startDate.getTime()) / 1000L;
                        speed = seconds < 60L ? activity.wordCount : Math.round((float)(activity.wordCount * 60L) / (float)seconds);
                        String speedLabel = speed < 10 ? "Speed: 0" + speed + " WPM" : "Speed: " + speed + " WPM";
                        activity.speedText.setText(speedLabel);
                    } else {
                        Objects.requireNonNull(date);
                        long currentTime = date.getTime();
                        Objects.requireNonNull(startDate);
                        long seconds = (currentTime - startDate.getTime()) / 1000L;
                        speed = seconds < 60L ? activity.wordCount : Math.round((float)(activity.wordCount * 60L) / (float)seconds);
                        String speedLabel = speed < 10 ? "Speed: 0" + speed + " WPM" : "Speed: " + speed + " WPM";
                        activity.speedText.setText(speedLabel);
                    }
                }
                activity.lastSize = activity.oldModeInput.getText().length();
                return;
            }
            default: {
                int speed;
                if (!charSequence.toString().isEmpty() && charSequence.length() != 1) {
                    lastChar = charSequence.charAt(charSequence.length() - 1);
                } else {
                    lastChar = '\u0000';
                    if (charSequence.toString().equals(" ") && charSequence.length() == 1) {
                        activity.newModeInput.removeTextChangedListener(activity.newModeWatcher);
                        activity.newModeInput.setText("");
                        activity.newModeInput.addTextChangedListener(activity.newModeWatcher);
                    }
                }
                char previousChar = !charSequence.toString().isEmpty() && charSequence.length() != 1 && charSequence.length() != 2 ? charSequence.charAt(charSequence.length() - 2) : (char)'\u0000';
                if (activity.lastSize > activity.newModeInput.getText().length()) {
                    if (activity.isBackSpaceCountExam) {
                        ++activity.backSpaceCount;
                    }
                    activity.reachedLinesEdited = activity.newModeInput.getLineCount() - 1;
                } else if (lastChar == ' ' && previousChar != ' ') {
                    activity.lastSize = 0;
                    if (activity.isAutoScrollExam) {
                        activity.newModeInput.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, 5));
                    }
                    OwnTextTyping_activity ownTextTyping_activity = activity;
                    ++ownTextTyping_activity.wordCount;
                    String wordsLabel = ownTextTyping_activity.wordCount < 10 ? "Total Words: 0" + activity.wordCount : "Total Words: " + activity.wordCount;
                    activity.totalWordsText.setText(wordsLabel);
                    Date date = null;
                    try {
                        date = format.parse(activity.timerText.getText().toString());
                    }
                    catch (ParseException parseException) {
                        throw new RuntimeException(parseException);
                    }
                    if (activity.isCountdownStarted) {
                        long totalSeconds = activity.timeInSec;
                        Objects.requireNonNull(date);
                        long currentTime = date.getTime();
                        Objects.requireNonNull(startDate);
                        long seconds = totalSeconds - (currentTime - startDate.getTime()) / 1000L;
                        speed = seconds < 60L ? activity.wordCount : Math.round((float)(activity.wordCount * 60L) / (float)seconds);
                        String speedLabel = speed < 10 ? "Speed: 0" + speed + " WPM" : "Speed: " + speed + " WPM";
                        activity.speedText.setText(speedLabel);
                    } else {
                        Objects.requireNonNull(date);
                        long currentTime = date.getTime();
                        Objects.requireNonNull(startDate);
                        long seconds = (currentTime - startDate.getTime()) / 1000L;
                        speed = seconds < 60L ? activity.wordCount : Math.round((float)(activity.wordCount * 60L) / (float)seconds);
                        String speedLabel = speed < 10 ? "Speed: 0" + speed + " WPM" : "Speed: " + speed + " WPM";
                        activity.speedText.setText(speedLabel);
                    }
                }
                activity.lastSize = activity.newModeInput.getText().length();
            }
        }
    }
}
