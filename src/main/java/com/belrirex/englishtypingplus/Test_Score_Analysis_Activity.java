/*
 * Reads two SharedPreferences files and fills two identical panels with them: the file named by
 * the "Preferences" extra holds the latest run, and the same name plus "_High" holds the best run.
 * fillPanel works out speeds from the stored counts, typed strings and seconds. onCreate reads the
 * extras first because the title and file name feed every later step; it then handles landscape,
 * requests the native ad, fills both panels and wires the help icons and the reset button.
 * loadNativeAd and onDestroy share currentNativeAd, so at most one loaded ad is held and it is
 * released with the screen.
 */
package com.belrirex.englishtypingplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.ActionClickListener;
import app.listeners.AdManager;
import app.listeners.ScrollAdListener;
import app.listeners.SpeedHelpClickListener;
import app.listeners.VideoEndListener;

import java.util.Locale;
import java.util.Objects;

/**
 * Analysis of a stored run: the latest run from the file named by the "Preferences" extra and the
 * best run from the same name plus "_High", each with actual, net and gross speed.
 */
public class Test_Score_Analysis_Activity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;
    public String preferencesName, title;
    /**
     * Read from "User_Details" in onCreate before loadNativeAd runs, because loadNativeAd returns
     * early for premium users.
     */
    public boolean isPremiumUser;
    public ScrollView scrollMain;
    public LinearLayout adLay;
    /**
     * The ad on screen now; the next ad callback destroys it before replacing it, and onDestroy
     * releases it.
     */
    private NativeAd currentNativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_score_analysis);
        scrollMain = findViewById(R.id.analysis_scroll);

        // Precondition: the intent carries a "Preferences" extra, because preferencesName feeds
        // the startsWith check and both file lookups below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("Title");
            preferencesName = extras.getString("Preferences");
        }
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        isPremiumUser = getSharedPreferences("User_Details", Context.MODE_PRIVATE).getBoolean("isPremiumUser", false);

        // In landscape the system bars hide (a swipe shows them briefly), the action bar hides,
        // and the scroll view gets a ScrollAdListener built with this activity and 5.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getWindow();
            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            if (getSupportActionBar().isShowing()) {
                getSupportActionBar().hide();
            }
            scrollMain.setOnScrollChangeListener(new ScrollAdListener(this, 5));
        }

        adLay = findViewById(R.id.analysis_ad_layout);
        // Stays hidden until loadNativeAd's callback delivers an ad, so premium users and failed
        // loads never see an empty box.
        adLay.setVisibility(View.GONE);
        loadNativeAd();

        // A file name beginning with "Character" switches both panels to character units (CPM and
        // "Characters" labels); any other name is shown as a word run.
        boolean isCharacter = preferencesName.startsWith("Character");
        fillPanel(getSharedPreferences(preferencesName, Context.MODE_PRIVATE), isCharacter, true,
                R.id.latest_score, R.id.latest_details, R.id.latest_actual, R.id.latest_net, R.id.latest_gross,
                R.id.latest_typed, R.id.latest_original);
        fillPanel(getSharedPreferences(preferencesName + "_High", Context.MODE_PRIVATE), isCharacter, false,
                R.id.best_score, R.id.best_details, R.id.best_actual, R.id.best_net, R.id.best_gross,
                R.id.best_typed, R.id.best_original);

        // Each help icon gets its index 0 to 5 in this order: latest actual, net and gross, then
        // best actual, net and gross.
        int[] helpIds = {R.id.latest_actual_help, R.id.latest_net_help, R.id.latest_gross_help,
                R.id.best_actual_help, R.id.best_net_help, R.id.best_gross_help};
        for (int i = 0; i < helpIds.length; i++) {
            ((ImageView) findViewById(helpIds[i])).setOnClickListener(new SpeedHelpClickListener(this, i));
        }

        // The reset listener is handed only the "_High" file; the latest-run file is not passed to
        // it.
        Button reset = findViewById(R.id.analysis_reset);
        reset.setOnClickListener(new ActionClickListener(1, this, getSharedPreferences(preferencesName + "_High", Context.MODE_PRIVATE)));
    }

    /** Fills one panel; files that were never written show the defaults. */
    @SuppressLint("SetTextI18n")
    private void fillPanel(SharedPreferences prefs, boolean isCharacter, boolean isLatest, int scoreId, int detailsId,
                           int actualId, int netId, int grossId, int typedId, int originalId) {
        String unit = isCharacter ? "CPM" : "WPM";
        ((TextView) findViewById(scoreId)).setText(prefs.getString("SaveScore", "Score History Not Saved Yet"));

        // Seconds default to 1, so a file that was never written gives minutes = 1/60 and not
        // zero; every count is then 0, so all speeds show 0.
        int seconds = prefs.getInt("timeInSecond", 1);
        int correct = prefs.getInt("correctWordsInt", 0);
        int wrong = prefs.getInt("wrongWordsInt", 0);
        int total = correct + wrong;
        StringBuilder details = new StringBuilder();
        details.append(prefs.getString("Duration", "Duration : 00 Min")).append('\n');
        details.append("Date : ").append(prefs.getString("DateTime", "-")).append('\n');
        details.append(isCharacter ? "Correct Characters : " : "Correct Words : ").append(correct).append('\n');
        details.append(isCharacter ? "Wrong Characters : " : "Wrong Words : ").append(wrong).append('\n');
        details.append(isCharacter ? "Total Characters : " : "Total Words : ").append(total);
        // The backspace line appears only when the run saved isBackSpacePressAllow as true.
        if (prefs.getBoolean("isBackSpacePressAllow", false)) {
            details.append('\n').append("Backspace Pressed : ").append(prefs.getInt("backSpaceCount", 0));
        }
        String target = prefs.getString("TargetScore", "");
        // The target line is shown on the latest panel only, and only when a target was saved.
        if (isLatest && !target.isEmpty()) {
            details.append('\n').append("Target : ").append(target);
        }
        ((TextView) findViewById(detailsId)).setText(details.toString());

        // Worked example: 120 seconds gives 2.0 minutes; with 50 correct and 10 wrong, actual
        // speed is round(60 / 2.0) = 30 and accuracy is 5000 / 60 = 83 by integer division.
        double minutes = seconds / 60.0;
        // Character runs keep one typed key per unit, separated by spaces that were never typed.
        String correctTyped = prefs.getString("CorrectTypedString", "").trim();
        String totalTyped = prefs.getString("TypedTotalString", "").trim();
        // Character strings lose their spaces, so "a b c" counts 3. Word strings keep the inner
        // spaces, so "cat dog" counts 7 and net and gross include those spaces as characters.
        int correctChars = isCharacter ? correctTyped.replace(" ", "").length() : correctTyped.length();
        int totalChars = isCharacter ? totalTyped.replace(" ", "").length() : totalTyped.length();
        // When there are no units, accuracy is 0 instead of a division by zero.
        int accuracy = total == 0 ? 0 : correct * 100 / total;
        ((TextView) findViewById(actualId)).setText(String.format(Locale.US, "Actual Speed : %d %s, Accuracy : %d%%",
                Math.round(total / minutes), unit, accuracy));
        ((TextView) findViewById(netId)).setText(String.format(Locale.US, "Net Speed : %d WPM, %d CPM",
                Math.round(correctChars / 5.0 / minutes), Math.round(correctChars / minutes)));
        // Example: 300 characters in 2 minutes give 150 CPM and 30 WPM at five characters per
        // word; KPH is 60 × 150 = 9000.
        long grossCpm = Math.round(totalChars / minutes);
        ((TextView) findViewById(grossId)).setText(String.format(Locale.US, "Gross Speed : %d WPM, %d CPM, %d KPH",
                Math.round(totalChars / 5.0 / minutes), grossCpm, 60 * grossCpm));

        // The saved typed text is parsed as HTML so that its markup shows as styled text; an empty
        // value shows "No Typed Text" instead.
        String typed = prefs.getString("typeSpanHtmlString", "");
        ((TextView) findViewById(typedId)).setText(typed.isEmpty() ? "No Typed Text" : Html.fromHtml(typed, Html.FROM_HTML_MODE_LEGACY));
        ((TextView) findViewById(originalId)).setText(prefs.getString("OriginalString", ""));
    }

    /** A native ad for free users only; the container stays hidden until an ad arrives. */
    public void loadNativeAd() {
        // No request is made for premium users, for an ad unit id ending in "0000", or while
        // AdManager's analysis-banner flag is off.
        if (isPremiumUser || AdManager.nativeAdUnitId.endsWith("0000") || !AdManager.isBannerAnalysisLayoutShow) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(this, AdManager.nativeAdUnitId)
                .forNativeAd(nativeAd -> {
                    // The ad can arrive after the screen is gone; it is then destroyed unused, so
                    // no view of a dead activity is touched.
                    if (isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    // A second delivery replaces the first, and the old ad is destroyed so that
                    // only one is held.
                    if (currentNativeAd != null) {
                        currentNativeAd.destroy();
                    }
                    currentNativeAd = nativeAd;
                    TextView headline = findViewById(R.id.analysis_ad_text);
                    headline.setText(nativeAd.getHeadline());
                    adLay.setVisibility(View.VISIBLE);
                    // Video lifecycle callbacks are attached only when the ad has media content.
                    if (nativeAd.getMediaContent() != null) {
                        VideoController controller = nativeAd.getMediaContent().getVideoController();
                        controller.setVideoLifecycleCallbacks(new VideoEndListener(this));
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Releases the held ad and clears the field before the activity goes away.
        if (currentNativeAd != null) {
            currentNativeAd.destroy();
            currentNativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * A plain message dialog whose only button, OK, dismisses it.
     */
    public void showAlertDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow finishes this screen, so the screen below it in the back stack returns.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
