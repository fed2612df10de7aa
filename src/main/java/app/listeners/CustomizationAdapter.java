/*
 * Builds the rows of a customization list and the dialogs and ads that gate applying a
 * customization. Each row's icon and label come from parallel arrays, and rows 1 to 5 get a
 * settings icon whose click handler receives this adapter and a per-row code.
 * showCustomizationDialog offers watching an ad or getting premium; its listeners receive this
 * adapter and the test name. showRewardedAd and showInterstitialAd close adDialog first, then show
 * one of two ad objects held by AdManager.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrirex.englishtypingplus.R;

public final class CustomizationAdapter extends BaseAdapter {
    /**
     * These option flags default to false; nothing in this class reads or writes them, so any
     * change comes from code holding the adapter.
     */
    public boolean isHighlightWrongTxt;
    public boolean isShowCorrectWrongTxt;
    public boolean isShowKeyboardLayout;
    public boolean isShowFingerIndex;
    public boolean isCorrectPressSoundOn;
    public boolean isLeftHandSelect;
    public boolean isRightHandSelect;
    public boolean isHomeRowSelect;
    public boolean isTopRowSelect;
    public boolean isBottomRowSelect;
    public boolean isNumbersSelect;
    public boolean isSymbolsSelected;
    public boolean isSmallLetterSelect;
    public boolean isCapitalLetterSelect;
    public boolean isRandomlySelect;
    public boolean isAlphabeticallySelect;
    public boolean isAlphabeticallyZASelect;
    public boolean isDefaultSelect;
    public boolean isLeftHandSelectWord;
    public boolean isRightHandSelectWord;
    public boolean isHomeRowSelectWord;
    public boolean isTopRowSelectWord;
    public boolean isBottomRowSelectWord;
    public boolean isNumbersSelectWord;
    public boolean isSymbolsSelectedWord;
    public boolean isFalseWordSelected;
    public boolean isSmallSelectWord;
    public boolean isCapitalSelectWord;
    public boolean isCapitalSmallSelectWord;
    public boolean isSmallCapitalSelectWord;
    public boolean isRandomlySelectWord;
    public boolean isAlphabeticallySelectWord;
    public boolean isAlphabetically1_15SelectWord;
    public boolean is1_3letterWordSelect;
    public boolean is4letterWordSelect;
    public boolean is5letterWordSelect;
    public boolean is6letterWordSelect;
    public boolean is7letterWordSelect;
    public boolean is8letterWordSelect;
    public boolean is9letterWordSelect;
    public boolean is10letterWordSelect;
    public boolean is11_15letterWordSelect;
    public boolean isDefaultSelectWord;
    public boolean isChangeWordWithSpace;
    public boolean isCheckColorWord;
    public boolean isLeftHandSelectSent;
    public boolean isRightHandSelectSent;
    public boolean isHomeRowSelectSent;
    public boolean isTopRowSelectSent;
    public boolean isBottomRowSelectSent;
    public boolean isParagraphModeEnable;
    public boolean isEasyParaMode;
    public boolean isNormalParaMode;
    public boolean isHardParaMode;
    public boolean is1_6wordSentSelect;
    public boolean is1_10wordSentSelect;
    public boolean is1_15wordSentSelect;
    public boolean isSymbolsSelectSent;
    public boolean isFalseWordSelectSent;
    public boolean isSmallSelectWSent;
    public boolean isCapitalSelectWSent;
    public boolean isCapitalSmallSelectWSent;
    public boolean is1_3letterSentSelect;
    public boolean is4letterSentSelect;
    public boolean is5letterSentSelect;
    public boolean is6letterSentSelect;
    public boolean is7letterSentSelect;
    public boolean is8letterSentSelect;
    public boolean is9letterSentSelect;
    public boolean is10letterSentSelect;
    public boolean is11_15letterSentSelect;
    public boolean isDefaultSelectSent;
    public boolean isCheckColorSent;
    public boolean isHighlightWordSent;
    public boolean isParagraphPracticeExam;
    public boolean isPasteParagraphExam;
    public boolean isYourTextNewExam;
    public boolean isYourTextOldExam;
    public boolean isBackSpaceCountExam;
    public boolean isWordHighlightExam;
    public boolean isCorrectWrongHighlightExam;
    public boolean isTestModeExam;
    public boolean isSkipWordModeExam;
    public boolean isAutoScrollExam;
    public boolean isSubmitTestParagraphExam;
    /**
     * Must be an Activity when either ad method runs, because both cast it for the ad's show call.
     */
    public final Context context;
    public final String[] labels;
    public final int[] icons;
    public final boolean isPremium;
    public int pendingCount;
    /**
     * Replaced by a new Dialog on each showCustomizationDialog call, so it refers only to the
     * latest one.
     */
    public Dialog customDialog;
    /**
     * Never assigned in this class; it must be set before showRewardedAd or showInterstitialAd
     * runs, since both call isShowing on it.
     */
    public Dialog adDialog;

    /**
     * Stores the arrays as given. Rows are counted from icons but labels is read at the same
     * index, so labels needs at least icons.length entries.
     */
    public CustomizationAdapter(String[] labels, int[] icons, Context context, boolean isPremium) {
        this.labels = labels;
        this.icons = icons;
        this.context = context;
        this.isPremium = isPremium;
    }

    /**
     * Uses the first ad object, with reward code 1 and callback code 0; showInterstitialAd uses
     * the second with the codes swapped.
     */
    public final void showRewardedAd(String name) {
        // Closes the open ad dialog before the full-screen ad appears, and leaves it cancelable if
        // it is shown again.
        if (adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog.setCancelable(true);
        }

        AdManager.rewardedInterstitialAd.show((Activity) context,
                new RewardApplyListener(this, name, 1));

        // The content callback is attached after show is called, passing code 0 so the handler can
        // tell which ad finished.
        AdManager.rewardedInterstitialAd.setFullScreenContentCallback(new AdCallback(this, 0));
    }

    public final void showInterstitialAd(String name) {
        if (adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog.setCancelable(true);
        }

        AdManager.rewardedInterstitialAdSecond.show((Activity) context,
                new RewardApplyListener(this, name, 0));

        AdManager.rewardedInterstitialAdSecond.setFullScreenContentCallback(new AdCallback(this, 1));
    }

    /**
     * A title-less dialog offers the two ways to apply a customization; testName picks the title
     * and is passed on to the Watch Ad handler.
     */
    public final void showCustomizationDialog(String testName) {
        customDialog = new Dialog(context);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.custom_settings_dialog_layout);
        // Only the buttons or the close icon end the dialog; touching outside it does nothing.
        customDialog.setCanceledOnTouchOutside(false);
        Window window = customDialog.getWindow();

        // In landscape the dialog wraps its content in both directions; in portrait it fills the
        // width.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        String title;
        // "Char" and "Word" get their own titles; any other name, such as "Sent", gets the
        // sentence title. A null name throws on equals.
        if (testName.equals("Char")) {
            title = "For Apply Character Customization";
        } else if (testName.equals("Word")) {
            title = "For Apply Word Customization";
        } else {
            title = "For Apply Sentence Customization";
        }

        TextView titleTextView = customDialog.findViewById(R.id.dialog_title);
        titleTextView.setText(title);

        TextView messageTextView = customDialog.findViewById(R.id.dialog_message);
        messageTextView.setText("If you want to customize these, You have to buy Premium Or Watch an Ad for one time apply.");

        TextView infoTextView = customDialog.findViewById(R.id.more_info);
        String premiumText = "Know More, About Our Premium Features.";
        SpannableString spannableString = new SpannableString(premiumText);
        PremiumLinkSpan3 premiumClickableSpan = new PremiumLinkSpan3(this, 2);
        // Only characters 0 to 9 are clickable, which covers "Know More" (four letters, a space
        // and four letters); the rest of the sentence stays plain.
        spannableString.setSpan(premiumClickableSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoTextView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the clickable span.
        infoTextView.setMovementMethod(LinkMovementMethod.getInstance());

        Button clickButton = customDialog.findViewById(R.id.option_premium_button);
        // The button with the premium id is labelled "Watch Ad" and starts action 3, while the
        // cancel-id button below is labelled "Get Premium".
        clickButton.setText("Watch Ad");
        clickButton.setOnClickListener(new ActionClickListener(3, this, testName));

        Button noButton = customDialog.findViewById(R.id.option_cancel_button);
        noButton.setText("Get Premium");
        noButton.setOnClickListener(new SettingsDialogClickListener(this, 1));

        ImageView closeButton = customDialog.findViewById(R.id.custom_close_button);
        closeButton.setOnClickListener(new SettingsDialogClickListener(this, 2));

        // Any exception from show is caught and ignored, so the caller never sees it and no dialog
        // appears.
        try {
            customDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public final int getCount() {
        // The row count comes from icons alone.
        return icons.length;
    }

    @Override
    public final Object getItem(int position) {
        // Items carry no data object or stable id; rows are identified only by position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row view is reused as is; only a missing one is inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.customization_item_sample, parent, false);
        }

        ImageView icon = view.findViewById(R.id.customization_icon);
        TextView label = view.findViewById(R.id.customization_label);
        icon.setImageResource(icons[position]);
        label.setText(labels[position]);

        ImageView settingsIcon = view.findViewById(R.id.customization_settings_icon);
        // Row 0 has no settings icon; every other row shows it.
        if (position == 0) {
            settingsIcon.setVisibility(View.GONE);
        } else {
            settingsIcon.setVisibility(View.VISIBLE);
        }

        // Row positions map to listener codes 1→0, 2→6, 3→3, 4→4, 5→5. Rows past 5 get no new
        // listener, so a recycled view keeps the one it had.
        if (position == 1) {
            settingsIcon.setOnClickListener(new SettingsDialogClickListener(this, 0));
        } else if (position == 3) {
            settingsIcon.setOnClickListener(new SettingsDialogClickListener(this, 3));
        } else if (position == 4) {
            settingsIcon.setOnClickListener(new SettingsDialogClickListener(this, 4));
        } else if (position == 5) {
            settingsIcon.setOnClickListener(new SettingsDialogClickListener(this, 5));
        } else if (position == 2) {
            settingsIcon.setOnClickListener(new SettingsDialogClickListener(this, 6));
        }

        return view;
    }
}
