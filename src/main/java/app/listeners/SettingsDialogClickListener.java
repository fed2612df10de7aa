/*
 * Opens the customization dialogs and two related actions from one click listener whose integer
 * action code, fixed at construction, picks the branch run by onClick. Four dialog branches follow
 * one pattern: build a Dialog from a layout resource, read a named SharedPreferences file into
 * public boolean fields of the CustomizationAdapter host, copy those fields onto SwitchCompat
 * controls, attach per-switch listeners that receive the host and related switches, then wire save
 * and cancel buttons and show the dialog. The default branch, which opens the dialog backed by
 * Exam_Mode_dialog, follows the same pattern. The host is the shared state: its fields are
 * overwritten from storage each time a dialog opens, and the save listener receives the same
 * preferences object used for loading. The two remaining branches start Get_Premiums_Activity or
 * dismiss the host's customDialog with a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.R;

/**
 * One instance serves one clickable view, and its action code decides which branch runs on every
 * click, so the same class backs several different controls. Codes 0, 3, 4 and 5 open dialogs tied
 * to AdvanceLearn_dialog, Character_dialog, Words_dialog and Sentences_dialog, code 1 launches
 * Get_Premiums_Activity, code 2 closes the host's customDialog, and any other value, negative ones
 * included, falls to the default branch, which opens the dialog tied to Exam_Mode_dialog.
 */
public final class SettingsDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick. It is final, so it cannot change after construction; a
     * control that needs a different branch needs a new listener instance.
     */
    public final int action;
    /**
     * Adapter whose context, customDialog and many public boolean fields the branches read and
     * write. It is also handed to every child listener built below, so this listener and all of
     * those act on one shared host object.
     */
    public final CustomizationAdapter host;

    /**
     * Parameters arrive as adapter then code, the reverse of the field order. Neither value is
     * checked: an unknown code simply selects the default branch, and a null adapter goes
     * unnoticed until a click dereferences host, which every branch does.
     */
    public SettingsDialogClickListener(CustomizationAdapter adapter, int code) {
        this.action = code;
        this.host = adapter;
    }

    /**
     * Called for each click on the view this listener is set on. Cases 3, 4, 5 and default build
     * their dialog on the clicked view's context, while cases 0, 1 and 2 use the host's context
     * instead.
     */
    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Every case ends in break, so exactly one branch runs per click and no case falls through
        // into the next.
        switch(action) {
            case 0:
                // Settings stored in AdvanceLearn_dialog: five switches, and every one of them
                // defaults to on when its key has never been saved.
                CustomizationAdapter adapter = this.host;
                Context ctx0 = adapter.context;
                // A fresh Dialog is created on every click, with its own fresh listeners. A second
                // click made before the first dialog closes therefore builds a second, independent
                // dialog bound to the same host.
                Dialog dialog0 = new Dialog(ctx0);
                // A window feature has to be requested before setContentView. The platform rejects
                // a feature request made after content has been added, so these two calls cannot
                // swap places.
                dialog0.requestWindowFeature(1);
                // The layout resource supplies every id looked up below. findViewById returns null
                // for an id the layout lacks, and the setChecked or setOnClickListener call that
                // follows on that reference then throws NullPointerException.
                dialog0.setContentView(2131492907);
                // The window is fetched after setContentView. Its size depends on the orientation
                // value in the host context's configuration.
                Window win = dialog0.getWindow();
                // Orientation value 2 gives setLayout(-2, -2). Any other value gives setLayout(-1,
                // -2), so only the width argument changes with orientation.
                if(ctx0.getResources().getConfiguration().orientation == 2) win.setLayout(-2, -2);
                else win.setLayout(-1, -2);
                // Only this dialog turns off cancel-on-touch-outside. The other dialogs built in
                // this method never call it, so an outside touch on them follows the Dialog's own
                // setting.
                dialog0.setCanceledOnTouchOutside(false);

                // Each switch is looked up by id inside this dialog's own view tree and cast to
                // SwitchCompat. A view of another type under that id would throw
                // ClassCastException at the cast.
                SwitchCompat advance_isHighlightWrongTxt = (SwitchCompat)dialog0.findViewById(2131296618);
                SwitchCompat advance_isShowCorrectWrongTxt = (SwitchCompat)dialog0.findViewById(2131297048);
                SwitchCompat advance_isShowKeyboardLayout = (SwitchCompat)dialog0.findViewById(2131297050);
                SwitchCompat advance_isShowFingerIndex = (SwitchCompat)dialog0.findViewById(2131297049);
                SwitchCompat advance_isCorrectPressSoundOn = (SwitchCompat)dialog0.findViewById(2131296477);

                // The save and cancel buttons are only looked up here. Their listeners are
                // attached after all the switches are set up, just before the dialog is shown.
                Button savebtn = (Button)dialog0.findViewById(2131296367);
                Button cancelbtn = (Button)dialog0.findViewById(2131296416);

                // Opens AdvanceLearn_dialog with mode 0. This same instance is later passed to the
                // save listener, so loading and saving work on one file.
                SharedPreferences pref1 = ctx0.getSharedPreferences("AdvanceLearn_dialog", 0);
                // Each key is read into the matching host field, replacing whatever the host held
                // before. A key that was never written yields the default given in the call, so on
                // first use all five come up true. Example: if only isShowFingerIndex was ever
                // saved, as false, the five fields load as true, true, true, false, true in the
                // order read here.
                adapter.isHighlightWrongTxt = pref1.getBoolean("isHighlightWrongTxt", true);
                adapter.isShowCorrectWrongTxt = pref1.getBoolean("isShowCorrectWrongTxt", true);
                adapter.isShowKeyboardLayout = pref1.getBoolean("isShowKeyboardLayout",true);
                adapter.isShowFingerIndex = pref1.getBoolean("isShowFingerIndex", true);
                adapter.isCorrectPressSoundOn = pref1.getBoolean("isCorrectPressSoundOn", true);

                // Copies the just-loaded host fields onto the switches. This has to come after the
                // loads, because setChecked reads the fields at call time. setChecked does not
                // invoke an OnClickListener, and the click listeners are attached only afterwards
                // anyway, so these calls run none of the toggle listeners.
                advance_isHighlightWrongTxt.setChecked(adapter.isHighlightWrongTxt);
                advance_isShowCorrectWrongTxt.setChecked(adapter.isShowCorrectWrongTxt);
                advance_isShowKeyboardLayout.setChecked(adapter.isShowKeyboardLayout);
                advance_isShowFingerIndex.setChecked(adapter.isShowFingerIndex);
                advance_isCorrectPressSoundOn.setChecked(adapter.isCorrectPressSoundOn);

                // Each switch gets its own SettingsToggleListener4 built from the host, the switch
                // itself and a distinct code: 18, 19, 22, 28 and 29. This code passes it no other
                // switch and no preferences object.
                advance_isHighlightWrongTxt.setOnClickListener(new SettingsToggleListener4(adapter, advance_isHighlightWrongTxt, 18));
                advance_isShowCorrectWrongTxt.setOnClickListener(new SettingsToggleListener4(adapter, advance_isShowCorrectWrongTxt, 19));
                advance_isShowKeyboardLayout.setOnClickListener(new SettingsToggleListener4(adapter, advance_isShowKeyboardLayout, 22));
                advance_isShowFingerIndex.setOnClickListener(new SettingsToggleListener4(adapter, advance_isShowFingerIndex, 28));
                advance_isCorrectPressSoundOn.setOnClickListener(new SettingsToggleListener4(adapter, advance_isCorrectPressSoundOn, 29));

                // Save gets the host, the same pref1 instance, the dialog and code 0. The other
                // dialogs in this method build this class with codes 4, 1, 2 and 3, so no code is
                // repeated between dialogs.
                savebtn.setOnClickListener(new SaveSettingsClickListener(adapter, pref1, dialog0, 0));
                // Cancel receives only the dialog and code 10. From this code it has no reference
                // to the host or to the preferences. The other dialogs use codes 11 to 14 for
                // their cancel buttons.
                cancelbtn.setOnClickListener(new DialogDismissListener(dialog0, 10));
                // The dialog is shown last, after all listeners are attached, so no switch or
                // button can be clicked before it is wired.
                dialog0.show();
                break;
            case 1:
                // Starts Get_Premiums_Activity through an explicit Intent built on the host's
                // context. This branch reads and writes no host fields and no preferences.
                CustomizationAdapter adapt = this.host;
                adapt.getClass();
                Context ctx = adapt.context;
                Intent intent = new Intent(ctx, Get_Premiums_Activity.class);
                // The activity is started from the host's context as it stands; no flags are added
                // to the Intent.
                ctx.startActivity(intent);
                break;
            case 2:
                // Closes the host's customDialog, which must already be set on the host. A null
                // field makes dismiss throw NullPointerException before the toast appears.
                CustomizationAdapter t02 = this.host;
                t02.customDialog.dismiss();
                // The toast text reports that the customization was not applied. This branch
                // writes nothing to the host's boolean fields or to any preferences file.
                Toast.makeText(t02.context, "Not Applied these Customization!", 0).show();
                break;
            case 3:
                // Settings stored in Character_dialog. Unlike case 0, this dialog takes its
                // context from the clicked view, uses a single window size whatever the
                // orientation, and leaves cancel-on-touch-outside unchanged.
                CustomizationAdapter t03 = this.host;
                Context ctx1 = view.getContext();
                Dialog dialog1 = new Dialog(ctx1);
                dialog1.requestWindowFeature(1);
                dialog1.setContentView(2131492911);
                // setLayout is called on getWindow() directly, with (-1, -2), and no orientation
                // check is made.
                dialog1.getWindow().setLayout(-1, -2);

                // Thirteen switches in all. The last three, the two alphabetical switches and the
                // default switch, are grouped apart because their listeners take more related
                // switches than the others do.
                SwitchCompat character_isLeftHandSelect = (SwitchCompat) dialog1.findViewById(2131296719);
                SwitchCompat character_isRightHandSelect = (SwitchCompat) dialog1.findViewById(2131296978);
                SwitchCompat character_isHomeRowSelect = (SwitchCompat) dialog1.findViewById(2131296623);
                SwitchCompat character_isBottomRowSelect = (SwitchCompat) dialog1.findViewById(2131296400);
                SwitchCompat character_isTopRowSelect = (SwitchCompat) dialog1.findViewById(2131297155);
                SwitchCompat character_isNumbersSelect = (SwitchCompat) dialog1.findViewById(2131296868);
                SwitchCompat character_isSymbolsSelected = (SwitchCompat) dialog1.findViewById(2131297103);
                SwitchCompat character_isSmallLetterSelect = (SwitchCompat) dialog1.findViewById(2131297058);
                SwitchCompat character_isCapitalLetterSelect = (SwitchCompat) dialog1.findViewById(2131296422);
                SwitchCompat character_isRandomlySelect = (SwitchCompat) dialog1.findViewById(2131296964);

                // Each alphabetical switch gets a SwitchToggleListener holding the default switch,
                // the other alphabetical switch, the random switch, the symbols switch and its own
                // code, 0 or 1.
                SwitchCompat character_isAlphabeticallySelect = (SwitchCompat) dialog1.findViewById(2131296350);
                SwitchCompat character_isAlphabeticallyZASelect = (SwitchCompat) dialog1.findViewById(2131296353);
                // The default switch's SelectionSwitchLoader receives all twelve other switches of
                // this dialog plus pref2. It is the only listener here that holds the preferences
                // object besides the save listener.
                SwitchCompat character_isDefaultSelect = (SwitchCompat) dialog1.findViewById(2131297036);

                // These button ids differ from those in case 0, so each dialog layout carries its
                // own save and cancel pair.
                Button savebtn02 = (Button) dialog1.findViewById(2131296368);
                Button cancelbtn02 = (Button) dialog1.findViewById(2131296417);

                // Numbers, symbols and the two alphabetical keys default to false, and the other
                // nine default to true. On a first open with nothing stored, left, right, home,
                // top, bottom, small, capital, random and default show on, while numbers, symbols
                // and both alphabetical switches show off.
                SharedPreferences pref2 = t03.context.getSharedPreferences("Character_dialog", 0);
                // All reads finish before the setChecked calls below rely on them. The reads can
                // be done in any order among themselves, because each key is independent.
                t03.isLeftHandSelect = pref2.getBoolean("isLeftHandSelect", true);
                t03.isRightHandSelect = pref2.getBoolean("isRightHandSelect", true);
                t03.isHomeRowSelect = pref2.getBoolean("isHomeRowSelect", true);
                t03.isTopRowSelect = pref2.getBoolean("isTopRowSelect", true);
                t03.isBottomRowSelect = pref2.getBoolean("isBottomRowSelect", true);
                t03.isNumbersSelect = pref2.getBoolean("isNumbersSelect", false);
                t03.isSymbolsSelected = pref2.getBoolean("isSymbolsSelected", false);
                t03.isSmallLetterSelect = pref2.getBoolean("isSmallLetterSelect", true);
                t03.isCapitalLetterSelect = pref2.getBoolean("isCapitalLetterSelect", true);
                t03.isRandomlySelect = pref2.getBoolean("isRandomlySelect",true);
                t03.isAlphabeticallySelect = pref2.getBoolean("isAlphabeticallySelect", false);
                t03.isAlphabeticallyZASelect = pref2.getBoolean("isAlphabeticallyZASelect",false);
                t03.isDefaultSelect = pref2.getBoolean("isDefaultSelect", true);

                // The top row is set before the bottom row here, which is the reverse of the
                // lookup order. This has no effect, because each call touches only its own switch.
                character_isLeftHandSelect.setChecked(t03.isLeftHandSelect);
                character_isRightHandSelect.setChecked(t03.isRightHandSelect);
                character_isHomeRowSelect.setChecked(t03.isHomeRowSelect);
                character_isTopRowSelect.setChecked(t03.isTopRowSelect);
                character_isBottomRowSelect.setChecked(t03.isBottomRowSelect);
                character_isNumbersSelect.setChecked(t03.isNumbersSelect);
                character_isSymbolsSelected.setChecked(t03.isSymbolsSelected);
                character_isSmallLetterSelect.setChecked(t03.isSmallLetterSelect);
                character_isCapitalLetterSelect.setChecked(t03.isCapitalLetterSelect);
                character_isRandomlySelect.setChecked(t03.isRandomlySelect);
                character_isAlphabeticallySelect.setChecked(t03.isAlphabeticallySelect);
                character_isAlphabeticallyZASelect.setChecked(t03.isAlphabeticallyZASelect);
                character_isDefaultSelect.setChecked(t03.isDefaultSelect);

                //left hand select settings toggle with right hand select
                character_isLeftHandSelect.setOnClickListener(new SwitchToggleListener4(t03, character_isLeftHandSelect, character_isDefaultSelect, character_isRightHandSelect, 10));
                //right hand select settings toggle with left hand select
                character_isRightHandSelect.setOnClickListener(new SwitchToggleListener4(t03, character_isRightHandSelect, character_isDefaultSelect, character_isLeftHandSelect, 11));
                // SettingsToggleListener3 gets the host, the switch, the default switch and a
                // code. Across this method that class is built with codes 17 to 21 here, 0 to 8 in
                // the words dialog and 9 to 16 in the sentences dialog, so no code is reused.
                character_isHomeRowSelect.setOnClickListener(new SettingsToggleListener3(t03, character_isHomeRowSelect, character_isDefaultSelect, 17));
                character_isTopRowSelect.setOnClickListener(new SettingsToggleListener3(t03, character_isTopRowSelect, character_isDefaultSelect, 18));
                // The bottom row gets code 19, between top (18) and numbers (20). The codes follow
                // this wiring order, not the order in which the switches were looked up.
                character_isBottomRowSelect.setOnClickListener(new SettingsToggleListener3(t03, character_isBottomRowSelect, character_isDefaultSelect, 19));
                character_isNumbersSelect.setOnClickListener(new SettingsToggleListener3(t03, character_isNumbersSelect, character_isDefaultSelect, 20));
                // Symbols is also passed into both alphabetical listeners further down, so three
                // listeners in this dialog reference this switch.
                character_isSymbolsSelected.setOnClickListener(new SettingsToggleListener3(t03, character_isSymbolsSelected, character_isDefaultSelect, 21));
                //small letters settings toggle with caps letters
                character_isSmallLetterSelect.setOnClickListener(new SwitchToggleListener4(t03, character_isSmallLetterSelect, character_isDefaultSelect, character_isCapitalLetterSelect, 12));
                //caps letters settings toggle with small letters
                character_isCapitalLetterSelect.setOnClickListener(new SwitchToggleListener4(t03, character_isCapitalLetterSelect, character_isDefaultSelect, character_isSmallLetterSelect, 13));
                //randomly settings toggle with alphabt and alphabt_za
                character_isRandomlySelect.setOnClickListener(new SwitchToggleListener4(t03, character_isRandomlySelect, character_isAlphabeticallySelect, character_isAlphabeticallyZASelect, 14));
                //Alphabetically settings toggle with randomly and alphabt za
                character_isAlphabeticallySelect.setOnClickListener(new SwitchToggleListener(t03, character_isAlphabeticallySelect, character_isDefaultSelect, character_isRandomlySelect, character_isAlphabeticallyZASelect, character_isSymbolsSelected, 0));
                //Alphabetically za settings toggle with randomly and alphabt
                character_isAlphabeticallyZASelect.setOnClickListener(new SwitchToggleListener(t03, character_isAlphabeticallyZASelect, character_isDefaultSelect, character_isAlphabeticallySelect, character_isRandomlySelect, character_isSymbolsSelected, 1));
                //default settings select
                character_isDefaultSelect.setOnClickListener(new SelectionSwitchLoader(t03, character_isDefaultSelect, character_isLeftHandSelect, character_isRightHandSelect, character_isHomeRowSelect,
                        character_isTopRowSelect, character_isBottomRowSelect, character_isNumbersSelect, character_isSymbolsSelected,
                        character_isSmallLetterSelect, character_isCapitalLetterSelect, character_isRandomlySelect, character_isAlphabeticallySelect,
                        character_isAlphabeticallyZASelect, pref2));
                // Save code 4 and cancel code 14 belong to this dialog. The save listener holds
                // pref2, the same Character_dialog instance used for loading.
                savebtn02.setOnClickListener(new SaveSettingsClickListener(t03, pref2, dialog1, 4));
                cancelbtn02.setOnClickListener(new DialogDismissListener(dialog1, 14));
                // The dialog is shown only after the default switch's SelectionSwitchLoader and
                // the save and cancel listeners are all attached.
                dialog1.show();
                break;
            case 4:
                // Settings stored in Words_dialog. The pattern matches case 3, with 27 switches in
                // place of 13.
                CustomizationAdapter t04 = this.host;
                Context ctx2 = view.getContext();
                Dialog dialog2 = new Dialog(ctx2);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(2131493015);
                dialog2.getWindow().setLayout(-1, -2);

                // Thirteen content switches come first, then two ordering switches, nine
                // word-length switches and three more that include the default switch. This makes
                // 27 switches, matching the 27 keys read below.
                SwitchCompat words_isLeftHandSelectWord = (SwitchCompat) dialog2.findViewById(2131296722);
                SwitchCompat words_isRightHandSelectWord = (SwitchCompat) dialog2.findViewById(2131296981);
                SwitchCompat words_isHomeRowSelectWord = (SwitchCompat) dialog2.findViewById(2131296625);
                SwitchCompat words_isBottomRowSelectWord = (SwitchCompat) dialog2.findViewById(2131296402);
                SwitchCompat words_isTopRowSelectWord = (SwitchCompat) dialog2.findViewById(2131297157);
                SwitchCompat words_isNumbersSelectWord = (SwitchCompat) dialog2.findViewById(2131296869);
                SwitchCompat words_isSymbolsSelectedWord = (SwitchCompat) dialog2.findViewById(2131297104);
                SwitchCompat words_isFalseWordSelected = (SwitchCompat) dialog2.findViewById(2131296549);
                SwitchCompat words_isSmallSelectWord = (SwitchCompat) dialog2.findViewById(2131297059);
                SwitchCompat words_isCapitalSelectWord = (SwitchCompat) dialog2.findViewById(2131296423);
                SwitchCompat words_isCapitalSmallSelectWord = (SwitchCompat) dialog2.findViewById(2131296425);
                SwitchCompat words_isSmallCapitalSelectWord = (SwitchCompat) dialog2.findViewById(2131297056);
                SwitchCompat words_isRandomlySelectWord = (SwitchCompat) dialog2.findViewById(2131296965);

                // The two alphabetical switches each get a MutualToggleListener holding the other
                // alphabetical switch, the random switch, the default switch and code 0 or 1. The
                // random switch's SwitchToggleListener4, code 1, holds both alphabetical switches
                // and not the default switch.
                SwitchCompat words_isAlphabeticallySelectWord = (SwitchCompat) dialog2.findViewById(2131296352);
                SwitchCompat words_isAlphabetically1_15SelectWord = (SwitchCompat) dialog2.findViewById(2131296351);

                // Word-length switches, looked up in length order. The 10-letter and 11-15-letter
                // ids sit below the 1-3-letter id in number, but this has no effect on the code.
                SwitchCompat words_is1_3letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296734);
                SwitchCompat words_is4letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296736);
                SwitchCompat words_is5letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296738);
                SwitchCompat words_is6letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296740);
                SwitchCompat words_is7letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296742);
                SwitchCompat words_is8letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296744);
                SwitchCompat words_is9letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296746);
                SwitchCompat words_is10letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296730);
                SwitchCompat words_is11_15letterWordSelect = (SwitchCompat) dialog2.findViewById(2131296732);

                // These two display switches and the default switch load true on a first open. The
                // default switch is the one passed into most listeners below.
                SwitchCompat words_isChangeWordWithSpace = (SwitchCompat) dialog2.findViewById(2131296437);
                SwitchCompat words_isCheckColorWord = (SwitchCompat) dialog2.findViewById(2131296435);
                SwitchCompat words_isDefaultSelectWord = (SwitchCompat) dialog2.findViewById(2131297038);

                // Save and cancel for this dialog are wired later with codes 1 and 11.
                Button savebtn2 = (Button) dialog2.findViewById(2131296371);
                Button cancelbtn2 = (Button) dialog2.findViewById(2131296420);

                // Six keys default to false: numbers, symbols, false-word, small-capital and both
                // alphabetical orders. The remaining 21 default to true, so on a fresh install
                // random order is on and both alphabetical switches are off.
                SharedPreferences pref3 = t04.context.getSharedPreferences("Words_dialog", 0);
                // Every field is loaded before any setChecked call, since those calls read these
                // fields. Each load replaces a value left on the host by an earlier open.
                t04.isLeftHandSelectWord = pref3.getBoolean("isLeftHandSelectWord", true);
                t04.isRightHandSelectWord = pref3.getBoolean("isRightHandSelectWord", true);
                t04.isHomeRowSelectWord = pref3.getBoolean("isHomeRowSelectWord", true);
                t04.isTopRowSelectWord = pref3.getBoolean("isTopRowSelectWord", true);
                t04.isBottomRowSelectWord = pref3.getBoolean("isBottomRowSelectWord", true);
                t04.isNumbersSelectWord = pref3.getBoolean("isNumbersSelectWord", false);
                t04.isSymbolsSelectedWord = pref3.getBoolean("isSymbolsSelectedWord", false);
                t04.isFalseWordSelected = pref3.getBoolean("isFalseWordSelected", false);
                t04.isSmallSelectWord = pref3.getBoolean("isSmallSelectWord", true);
                t04.isCapitalSelectWord = pref3.getBoolean("isCapitalSelectWord", true);
                t04.isCapitalSmallSelectWord = pref3.getBoolean("isCapitalSmallSelectWord", true);
                // Small-capital defaults to false while capital-small defaults to true, so these
                // two neighbouring switches start in opposite states.
                t04.isSmallCapitalSelectWord = pref3.getBoolean("isSmallCapitalSelectWord", false);
                t04.isRandomlySelectWord = pref3.getBoolean("isRandomlySelectWord",true);
                t04.isAlphabeticallySelectWord = pref3.getBoolean("isAlphabeticallySelectWord", false);
                t04.isAlphabetically1_15SelectWord = pref3.getBoolean("isAlphabetically1_15SelectWord", false);
                t04.is1_3letterWordSelect = pref3.getBoolean("is1_3letterWordSelect", true);
                t04.is4letterWordSelect = pref3.getBoolean("is4letterWordSelect", true);
                t04.is5letterWordSelect = pref3.getBoolean("is5letterWordSelect", true);
                t04.is6letterWordSelect = pref3.getBoolean("is6letterWordSelect", true);
                t04.is7letterWordSelect = pref3.getBoolean("is7letterWordSelect", true);
                t04.is8letterWordSelect = pref3.getBoolean("is8letterWordSelect", true);
                t04.is9letterWordSelect = pref3.getBoolean("is9letterWordSelect", true);
                t04.is10letterWordSelect = pref3.getBoolean("is10letterWordSelect", true);
                t04.is11_15letterWordSelect = pref3.getBoolean("is11_15letterWordSelect", true);
                t04.isDefaultSelectWord = pref3.getBoolean("isDefaultSelectWord", true);
                t04.isChangeWordWithSpace = pref3.getBoolean("isChangeWordWithSpace", true);
                t04.isCheckColorWord = pref3.getBoolean("isCheckColorWord", true);

                // Copies the loaded fields onto the switches. setChecked does not run an
                // OnClickListener, so no listener attached below reacts to this initial state.
                words_isLeftHandSelectWord.setChecked(t04.isLeftHandSelectWord);
                words_isRightHandSelectWord.setChecked(t04.isRightHandSelectWord);
                words_isHomeRowSelectWord.setChecked(t04.isHomeRowSelectWord);
                words_isTopRowSelectWord.setChecked(t04.isTopRowSelectWord);
                words_isBottomRowSelectWord.setChecked(t04.isBottomRowSelectWord);
                words_isNumbersSelectWord.setChecked(t04.isNumbersSelectWord);
                words_isSymbolsSelectedWord.setChecked(t04.isSymbolsSelectedWord);
                words_isFalseWordSelected.setChecked(t04.isFalseWordSelected);
                words_isSmallSelectWord.setChecked(t04.isSmallSelectWord);
                words_isCapitalSelectWord.setChecked(t04.isCapitalSelectWord);
                words_isCapitalSmallSelectWord.setChecked(t04.isCapitalSmallSelectWord);
                words_isSmallCapitalSelectWord.setChecked(t04.isSmallCapitalSelectWord);
                words_isRandomlySelectWord.setChecked(t04.isRandomlySelectWord);

                words_isAlphabeticallySelectWord.setChecked(t04.isAlphabeticallySelectWord);
                words_isAlphabetically1_15SelectWord.setChecked(t04.isAlphabetically1_15SelectWord);

                words_is1_3letterWordSelect.setChecked(t04.is1_3letterWordSelect);
                words_is4letterWordSelect.setChecked(t04.is4letterWordSelect);
                words_is5letterWordSelect.setChecked(t04.is5letterWordSelect);
                words_is6letterWordSelect.setChecked(t04.is6letterWordSelect);
                words_is7letterWordSelect.setChecked(t04.is7letterWordSelect);
                words_is8letterWordSelect.setChecked(t04.is8letterWordSelect);
                words_is9letterWordSelect.setChecked(t04.is9letterWordSelect);
                words_is10letterWordSelect.setChecked(t04.is10letterWordSelect);
                // The extra parentheses around the argument do not change the value passed.
                words_is11_15letterWordSelect.setChecked((t04.is11_15letterWordSelect));

                // The default switch is restored from its own key and is not worked out from the
                // other switches, so it can show on while other switches hold non-default values.
                words_isDefaultSelectWord.setChecked(t04.isDefaultSelectWord);
                words_isChangeWordWithSpace.setChecked(t04.isChangeWordWithSpace);
                words_isCheckColorWord.setChecked(t04.isCheckColorWord);

                //left hand select settings toggle with false wrd
                words_isLeftHandSelectWord.setOnClickListener(new SwitchToggleListener4(t04, words_isLeftHandSelectWord, words_isDefaultSelectWord, words_isFalseWordSelected, 0));
                //right hand select settings toggle with false wrd
                words_isRightHandSelectWord.setOnClickListener(new SwitchToggleListener4(t04, words_isRightHandSelectWord, words_isDefaultSelectWord, words_isFalseWordSelected, 2));
                //home row hand select settings toggle with false wrd
                words_isHomeRowSelectWord.setOnClickListener(new SwitchToggleListener4(t04, words_isHomeRowSelectWord, words_isDefaultSelectWord, words_isFalseWordSelected, 3));
                //top row hand select settings toggle with false wrd
                words_isTopRowSelectWord.setOnClickListener(new SwitchToggleListener4(t04, words_isTopRowSelectWord, words_isDefaultSelectWord, words_isFalseWordSelected, 4));
                // Bottom row, symbols, false-word, the four letter-case switches and the two
                // display switches use SettingsToggleListener3, which holds only the default
                // switch. Left, right, home, top and numbers use SwitchToggleListener4, which also
                // holds the false-word switch.
                words_isBottomRowSelectWord.setOnClickListener(new SettingsToggleListener3(t04, words_isBottomRowSelectWord, words_isDefaultSelectWord, 4));
                //numbers select settings toggle with false wrd
                words_isNumbersSelectWord.setOnClickListener(new SwitchToggleListener4(t04, words_isNumbersSelectWord, words_isDefaultSelectWord, words_isFalseWordSelected, 5));
                // Symbols uses code 5 and false-word code 6 with SettingsToggleListener3. These
                // codes do not clash with SwitchToggleListener4's 5, because the two are separate
                // classes.
                words_isSymbolsSelectedWord.setOnClickListener(new SettingsToggleListener3(t04, words_isSymbolsSelectedWord, words_isDefaultSelectWord, 5));
                words_isFalseWordSelected.setOnClickListener(new SettingsToggleListener3(t04, words_isFalseWordSelected, words_isDefaultSelectWord, 6));
                words_isSmallSelectWord.setOnClickListener(new SettingsToggleListener3(t04, words_isSmallSelectWord, words_isDefaultSelectWord, 7));
                words_isCapitalSelectWord.setOnClickListener(new SettingsToggleListener3(t04, words_isCapitalSelectWord, words_isDefaultSelectWord, 8));
                // The two mixed-case switches take SettingsToggleListener3 codes 0 and 1, and the
                // two display switches below take 2 and 3, so this dialog uses that class's codes
                // 0 to 8 with none repeated.
                words_isCapitalSmallSelectWord.setOnClickListener(new SettingsToggleListener3(t04, words_isCapitalSmallSelectWord, words_isDefaultSelectWord, 0));
                words_isSmallCapitalSelectWord.setOnClickListener(new SettingsToggleListener3(t04, words_isSmallCapitalSelectWord, words_isDefaultSelectWord, 1));
                //randmly settings toggle to Alphab and Alphab1_15
                words_isRandomlySelectWord.setOnClickListener(new SwitchToggleListener4(t04, words_isRandomlySelectWord, words_isAlphabeticallySelectWord, words_isAlphabetically1_15SelectWord, 1));
                //Alphab settings toggle to RANDOM and Alphab1_15
                words_isAlphabeticallySelectWord.setOnClickListener(new MutualToggleListener(t04, words_isAlphabeticallySelectWord, words_isAlphabetically1_15SelectWord, words_isRandomlySelectWord, words_isDefaultSelectWord, 0));
                //Alphab1_15 settings toggle to RANDOM and Alphab
                words_isAlphabetically1_15SelectWord.setOnClickListener(new MutualToggleListener(t04, words_isAlphabetically1_15SelectWord, words_isAlphabeticallySelectWord, words_isRandomlySelectWord, words_isDefaultSelectWord, 1));

                //letters selects
                words_is1_3letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is1_3letterWordSelect, 0));
                // The word-length switches get SettingsToggleListener4 with codes 0 to 8 in length
                // order, and no default switch is passed to them. The default switch's listener
                // below still receives all nine of them.
                words_is4letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is4letterWordSelect, 1));
                words_is5letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is5letterWordSelect, 2));
                words_is6letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is6letterWordSelect, 3));
                words_is7letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is7letterWordSelect, 4));
                words_is8letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is8letterWordSelect, 5));
                words_is9letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is9letterWordSelect, 6));
                words_is10letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is10letterWordSelect, 7));
                // The 11-15-letter switch closes the 0-to-8 range. In the sentences dialog the
                // same class continues with codes 9 to 17.
                words_is11_15letterWordSelect.setOnClickListener(new SettingsToggleListener4(t04, words_is11_15letterWordSelect, 8));

                // The display switches use SettingsToggleListener3 codes 2 and 3, and they are
                // passed the default switch like the content switches.
                words_isChangeWordWithSpace.setOnClickListener(new SettingsToggleListener3(t04, words_isChangeWordWithSpace, words_isDefaultSelectWord, 2));
                words_isCheckColorWord.setOnClickListener(new SettingsToggleListener3(t04, words_isCheckColorWord, words_isDefaultSelectWord, 3));

                // WordSettingsToggleListener gets the default switch, all 26 other switches of
                // this dialog in lookup order, and pref3. Adding a switch to this dialog means
                // extending this argument list as well.
                words_isDefaultSelectWord.setOnClickListener(new WordSettingsToggleListener(t04, words_isDefaultSelectWord, words_isLeftHandSelectWord, words_isRightHandSelectWord, words_isHomeRowSelectWord, words_isTopRowSelectWord, words_isBottomRowSelectWord,
                        words_isNumbersSelectWord, words_isSymbolsSelectedWord, words_isFalseWordSelected, words_isSmallSelectWord, words_isCapitalSelectWord,
                        words_isCapitalSmallSelectWord, words_isSmallCapitalSelectWord, words_isRandomlySelectWord, words_isAlphabeticallySelectWord,
                        words_isAlphabetically1_15SelectWord, words_is1_3letterWordSelect, words_is4letterWordSelect, words_is5letterWordSelect, words_is6letterWordSelect,
                        words_is7letterWordSelect, words_is8letterWordSelect, words_is9letterWordSelect, words_is10letterWordSelect, words_is11_15letterWordSelect,
                        words_isChangeWordWithSpace, words_isCheckColorWord, pref3));
                // Save code 1 with pref3, the same Words_dialog instance used for loading; cancel
                // code 11.
                savebtn2.setOnClickListener(new SaveSettingsClickListener(t04, pref3, dialog2, 1));
                cancelbtn2.setOnClickListener(new DialogDismissListener(dialog2, 11));
                // The dialog is shown only after the default switch and both buttons are wired.
                dialog2.show();
                break;
            case 5:
                // Settings stored in Sentences_dialog. Besides 29 switches, this dialog controls
                // two LinearLayout containers whose visibility depends on the paragraph-mode flag.
                CustomizationAdapter t05 = this.host;
                Context ctx3 = view.getContext();
                Dialog dialog3 = new Dialog(ctx3);
                dialog3.requestWindowFeature(1);
                dialog3.setContentView(2131493006);
                dialog3.getWindow().setLayout(-1, -2);

                // The five keyboard-area switches come first. Left, right, home and top later get
                // WordCategoryClickListener, which holds both containers, while the bottom row
                // gets SettingsToggleListener3 code 16.
                SwitchCompat sentences_isLeftHandSelectSent = (SwitchCompat) dialog3.findViewById(2131296721);
                SwitchCompat sentences_isRightHandSelectSent = (SwitchCompat) dialog3.findViewById(2131296980);
                SwitchCompat sentences_isHomeRowSelectSent = (SwitchCompat) dialog3.findViewById(2131296624);
                SwitchCompat sentences_isBottomRowSelectSent = (SwitchCompat) dialog3.findViewById(2131296401);
                SwitchCompat sentences_isTopRowSelectSent = (SwitchCompat) dialog3.findViewById(2131297156);
                // This container is found by its generated R.id constant and without a cast,
                // relying on the generic findViewById return type. A view of another type under
                // that id would throw ClassCastException at this assignment.
                LinearLayout paragraphModeLayout = dialog3.findViewById(R.id.paragraph_mode_linear1);
                // The paragraph-mode switch's ParagraphModeClickListener, code 1, receives this
                // switch, both containers and the default switch.
                SwitchCompat sentences_isParagraphModeEnable = (SwitchCompat) dialog3.findViewById(2131296909);
                // The three paragraph switches are wired as a group. Easy gets
                // SwitchToggleListener4 code 8 with the other two, while normal and hard get
                // MutualToggleListener codes 2 and 3 with the other two plus the default switch.
                SwitchCompat sentences_paragraph_Easy = (SwitchCompat) dialog3.findViewById(2131296527);
                SwitchCompat sentences_paragraph_Normal = (SwitchCompat) dialog3.findViewById(2131296862);
                SwitchCompat sentences_paragraph_Hard = (SwitchCompat) dialog3.findViewById(2131296603);
                // Each of the three word-count switches gets SwitchToggleListener4 holding the
                // other two, with codes 9, 6 and 7. None of them is passed the default switch.
                SwitchCompat sentences_is1_6wordSentSelect = (SwitchCompat) dialog3.findViewById(2131296711);
                SwitchCompat sentences_is1_10wordSentSelect = (SwitchCompat) dialog3.findViewById(2131296709);
                SwitchCompat sentences_is1_15wordSentSelect = (SwitchCompat) dialog3.findViewById(2131296710);
                // Second container, looked up the same way as the paragraph container and shown
                // when paragraph mode is stored as off.
                LinearLayout normalModeLayout = dialog3.findViewById(R.id.Normal_Mode_Linear1);
                // Symbols, false-word and the three case switches use SettingsToggleListener3
                // codes 9 to 13 with the default switch. The nine letter-length switches after
                // them use SettingsToggleListener4 codes 9 to 17 without it.
                SwitchCompat sentences_isSymbolsSelectSent = (SwitchCompat) dialog3.findViewById(2131297102);
                SwitchCompat sentences_isFalseWordSelectSent = (SwitchCompat) dialog3.findViewById(2131296550);
                SwitchCompat sentences_isSmallSelectWSent = (SwitchCompat) dialog3.findViewById(2131297057);
                SwitchCompat sentences_isCapitalSelectWSent = (SwitchCompat) dialog3.findViewById(2131296421);
                SwitchCompat sentences_isCapitalSmallSelectWSent = (SwitchCompat) dialog3.findViewById(2131296424);
                SwitchCompat sentences_is1_3letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296733);
                SwitchCompat sentences_is4letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296735);
                SwitchCompat sentences_is5letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296737);
                SwitchCompat sentences_is6letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296739);
                SwitchCompat sentences_is7letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296741);
                SwitchCompat sentences_is8letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296743);
                SwitchCompat sentences_is9letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296745);
                SwitchCompat sentences_is10letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296729);
                SwitchCompat sentences_is11_15letterSentSelect = (SwitchCompat) dialog3.findViewById(2131296731);
                // The check-color and highlight switches take SettingsToggleListener3 codes 14 and
                // 15.
                SwitchCompat sentences_isCheckColorSent = (SwitchCompat) dialog3.findViewById(2131296436);
                SwitchCompat sentences_isHighlightWordSent = (SwitchCompat) dialog3.findViewById(2131296617);
                // The default switch gets SettingsToggleListener with the 28 other switches, both
                // containers and pref4.
                SwitchCompat sentences_isDefaultSelectSent = (SwitchCompat) dialog3.findViewById(2131297037);

                Button savebtn3 = (Button) dialog3.findViewById(2131296370);
                Button cancelbtn3 = (Button) dialog3.findViewById(2131296419);

                // On a first open paragraph mode is on, normal difficulty is the only paragraph
                // switch set, and 1-10 is the only word-count switch set. Symbols and false-word
                // start off, and the other switches start on.
                SharedPreferences pref4 = t05.context.getSharedPreferences("Sentences_dialog", 0);
                t05.isLeftHandSelectSent = pref4.getBoolean("isLeftHandSelectSent", true);
                t05.isRightHandSelectSent = pref4.getBoolean("isRightHandSelectSent", true);
                t05.isHomeRowSelectSent = pref4.getBoolean("isHomeRowSelectSent", true);
                t05.isTopRowSelectSent = pref4.getBoolean("isTopRowSelectSent", true);
                t05.isBottomRowSelectSent = pref4.getBoolean("isBottomRowSelectSent", true);
                // The default is true, so with nothing stored the branch below shows the paragraph
                // container and hides the normal one.
                t05.isParagraphModeEnable = pref4.getBoolean("isParagraphModeEnable", true);
                // Easy and hard default to false and normal to true, so out of the three exactly
                // one starts checked unless other values were saved.
                t05.isEasyParaMode = pref4.getBoolean("isEasyParaMode", false);
                t05.isNormalParaMode = pref4.getBoolean("isNormalParaMode", true);
                t05.isHardParaMode = pref4.getBoolean("isHardParaMode", false);
                // The three word-count keys default so that only 1-10 is on, the same one-of-three
                // pattern as the paragraph difficulty keys.
                t05.is1_6wordSentSelect = pref4.getBoolean("is1_6wordSentSelect", false);
                t05.is1_10wordSentSelect = pref4.getBoolean("is1_10wordSentSelect", true);
                t05.is1_15wordSentSelect = pref4.getBoolean("is1_15wordSentSelect", false);
                t05.isSymbolsSelectSent = pref4.getBoolean("isSymbolsSelectSent", false);
                t05.isFalseWordSelectSent = pref4.getBoolean("isFalseWordSelectSent",false);
                t05.isSmallSelectWSent = pref4.getBoolean("isSmallSelectWSent", true);
                t05.isCapitalSelectWSent = pref4.getBoolean("isCapitalSelectWSent", true);
                t05.isCapitalSmallSelectWSent = pref4.getBoolean("isCapitalSmallSelectWSent", true);
                t05.is1_3letterSentSelect = pref4.getBoolean("is1_3letterSentSelect", true);
                t05.is4letterSentSelect = pref4.getBoolean("is4letterSentSelect", true);
                t05.is5letterSentSelect = pref4.getBoolean("is5letterSentSelect", true);
                t05.is6letterSentSelect = pref4.getBoolean("is6letterSentSelect", true);
                t05.is7letterSentSelect = pref4.getBoolean("is7letterSentSelect", true);
                t05.is8letterSentSelect = pref4.getBoolean("is8letterSentSelect", true);
                t05.is9letterSentSelect = pref4.getBoolean("is9letterSentSelect", true);
                t05.is10letterSentSelect = pref4.getBoolean("is10letterSentSelect", true);
                t05.is11_15letterSentSelect = pref4.getBoolean("is11_15letterSentSelect", true);
                // The default switch is read from its own key and is not worked out from the
                // others.
                t05.isDefaultSelectSent = pref4.getBoolean("isDefaultSelectSent",true);
                t05.isCheckColorSent = pref4.getBoolean("isCheckColorSent",true);
                t05.isHighlightWordSent = pref4.getBoolean("isHighlightWordSent", true);

                //left hand select check
                sentences_isLeftHandSelectSent.setChecked(t05.isLeftHandSelectSent);
                //right hand select check
                sentences_isRightHandSelectSent.setChecked(t05.isRightHandSelectSent);
                //home row select check
                sentences_isHomeRowSelectSent.setChecked(t05.isHomeRowSelectSent);
                //top row select check
                sentences_isTopRowSelectSent.setChecked(t05.isTopRowSelectSent);
                //bottom row select check
                sentences_isBottomRowSelectSent.setChecked(t05.isBottomRowSelectSent);
                //paragraph select check
                sentences_isParagraphModeEnable.setChecked(t05.isParagraphModeEnable);

                // Exactly one of the two containers is visible, and the switch label follows the
                // stored mode. This sets only the opening state. WordCategoryClickListener,
                // ParagraphModeClickListener and SettingsToggleListener each receive both
                // containers.
                if(t05.isParagraphModeEnable) {
                    // Both branches set the label, so the text always matches the loaded flag,
                    // whichever way it was stored.
                    sentences_isParagraphModeEnable.setText("Paragraph Mode Enable");
                    paragraphModeLayout.setVisibility(View.VISIBLE);
                    // GONE, unlike INVISIBLE, also removes the hidden container from layout, so
                    // the dialog's height fits only the visible one.
                    normalModeLayout.setVisibility(View.GONE);
                } else {
                    // With the flag false the label and the visibility are the reverse of the
                    // branch above. The two setVisibility calls run in the other order here, which
                    // is harmless because they touch different views.
                    sentences_isParagraphModeEnable.setText("Paragraph Mode Disable");
                    normalModeLayout.setVisibility(View.VISIBLE);
                    paragraphModeLayout.setVisibility(View.GONE);
                }

                //easy paragraph words select check
                sentences_paragraph_Easy.setChecked(t05.isEasyParaMode);
                //Normal paragraph words select check
                sentences_paragraph_Normal.setChecked(t05.isNormalParaMode);
                //Hard paragraph words select check
                sentences_paragraph_Hard.setChecked(t05.isHardParaMode);


                //1_6 words select in sentences check
                sentences_is1_6wordSentSelect.setChecked(t05.is1_6wordSentSelect);
                //1_10 words select in sentences check
                sentences_is1_10wordSentSelect.setChecked(t05.is1_10wordSentSelect);
                //1_15 words select in sentences check
                sentences_is1_15wordSentSelect.setChecked(t05.is1_15wordSentSelect);

                //Symbols select in sentences
                sentences_isSymbolsSelectSent.setChecked(t05.isSymbolsSelectSent);
                //False Words select in sentences
                sentences_isFalseWordSelectSent.setChecked(t05.isFalseWordSelectSent);
                //Small Select in sentences
                sentences_isSmallSelectWSent.setChecked(t05.isSmallSelectWSent);
                //Capital select in sentences
                sentences_isCapitalSelectWSent.setChecked(t05.isCapitalSelectWSent);
                //Capital small select check in sentences
                sentences_isCapitalSmallSelectWSent.setChecked(t05.isCapitalSmallSelectWSent);
                //1_3letterSent Select in sentences
                sentences_is1_3letterSentSelect.setChecked(t05.is1_3letterSentSelect);
                //4letterSent select words in sentences
                sentences_is4letterSentSelect.setChecked(t05.is4letterSentSelect);
                //5letterSent select words in sentences
                sentences_is5letterSentSelect.setChecked(t05.is5letterSentSelect);
                //6letterSent select words in sentences
                sentences_is6letterSentSelect.setChecked(t05.is6letterSentSelect);
                //7letterSent select words in sentences
                sentences_is7letterSentSelect.setChecked(t05.is7letterSentSelect);
                //8letterSent select words in sentences
                sentences_is8letterSentSelect.setChecked(t05.is8letterSentSelect);
                //9letterSent select words in sentences
                sentences_is9letterSentSelect.setChecked(t05.is9letterSentSelect);
                //10letterSent select words in sentences
                sentences_is10letterSentSelect.setChecked(t05.is10letterSentSelect);
                //11_15letterSent select words in sentences
                sentences_is11_15letterSentSelect.setChecked(t05.is11_15letterSentSelect);

                //Default settings select check in sentences
                sentences_isDefaultSelectSent.setChecked(t05.isDefaultSelectSent);
                //Check color settings in sentences
                sentences_isCheckColorSent.setChecked(t05.isCheckColorSent);
                //Highlight word settings check in sentences
                sentences_isHighlightWordSent.setChecked(t05.isHighlightWordSent);

                //left hand select settings toggle with false wrd
                sentences_isLeftHandSelectSent.setOnClickListener(new WordCategoryClickListener(t05, sentences_isLeftHandSelectSent, sentences_isDefaultSelectSent, sentences_isParagraphModeEnable, normalModeLayout, paragraphModeLayout, sentences_isFalseWordSelectSent, 0));
                //right hand select settings toggle
                sentences_isRightHandSelectSent.setOnClickListener(new WordCategoryClickListener(t05, sentences_isRightHandSelectSent, sentences_isDefaultSelectSent, sentences_isParagraphModeEnable, normalModeLayout, paragraphModeLayout, sentences_isFalseWordSelectSent, 1));
                //home row hand select settings toggle
                sentences_isHomeRowSelectSent.setOnClickListener(new WordCategoryClickListener(t05, sentences_isHomeRowSelectSent, sentences_isDefaultSelectSent, sentences_isParagraphModeEnable, normalModeLayout, paragraphModeLayout, sentences_isFalseWordSelectSent, 2));
                //top row hand select settings toggle
                sentences_isTopRowSelectSent.setOnClickListener(new WordCategoryClickListener(t05, sentences_isTopRowSelectSent, sentences_isDefaultSelectSent, sentences_isParagraphModeEnable, normalModeLayout, paragraphModeLayout, sentences_isFalseWordSelectSent, 3));
                //bottom row select
                sentences_isBottomRowSelectSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isBottomRowSelectSent, sentences_isDefaultSelectSent, 16));
                //paragrap mode select toggle
                sentences_isParagraphModeEnable.setOnClickListener(new ParagraphModeClickListener(t05, sentences_isParagraphModeEnable, paragraphModeLayout, normalModeLayout, sentences_isDefaultSelectSent, 1));
                //Paragraph settings toggle select
                sentences_paragraph_Easy.setOnClickListener(new SwitchToggleListener4(t05, sentences_paragraph_Easy, sentences_paragraph_Normal, sentences_paragraph_Hard, 8));
                //Paragraph settings toggle select
                sentences_paragraph_Normal.setOnClickListener(new MutualToggleListener(t05, sentences_paragraph_Normal, sentences_paragraph_Easy, sentences_paragraph_Hard, sentences_isDefaultSelectSent, 2));
                //Paragraph settings toggle select
                sentences_paragraph_Hard.setOnClickListener(new MutualToggleListener(t05, sentences_paragraph_Hard, sentences_paragraph_Easy, sentences_paragraph_Normal, sentences_isDefaultSelectSent, 3));
                //Word Select toggle
                sentences_is1_6wordSentSelect.setOnClickListener(new SwitchToggleListener4(t05, sentences_is1_6wordSentSelect, sentences_is1_10wordSentSelect, sentences_is1_15wordSentSelect, 9));
                //Word Select toggle
                sentences_is1_10wordSentSelect.setOnClickListener(new SwitchToggleListener4(t05, sentences_is1_10wordSentSelect, sentences_is1_6wordSentSelect, sentences_is1_15wordSentSelect, 6));
                //Word Select toggle
                sentences_is1_15wordSentSelect.setOnClickListener(new SwitchToggleListener4(t05, sentences_is1_15wordSentSelect, sentences_is1_10wordSentSelect, sentences_is1_6wordSentSelect, 7));
                //Symbols select in sentnces
                sentences_isSymbolsSelectSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isSymbolsSelectSent, sentences_isDefaultSelectSent, 9));
                //False Select in sentnces
                sentences_isFalseWordSelectSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isFalseWordSelectSent, sentences_isDefaultSelectSent, 10));
                //Small Select in sentnces
                sentences_isSmallSelectWSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isSmallSelectWSent, sentences_isDefaultSelectSent, 11));
                //Capital Select in sentnces
                sentences_isCapitalSelectWSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isCapitalSelectWSent, sentences_isDefaultSelectSent, 12));
                //Capital Small Select in sentnces
                sentences_isCapitalSmallSelectWSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isCapitalSmallSelectWSent, sentences_isDefaultSelectSent, 13));
                //1_3letterSent Select in sentences
                sentences_is1_3letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is1_3letterSentSelect, 9));
                //4letterSent select words in sentences
                sentences_is4letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is4letterSentSelect, 10));
                //5letterSent select words in sentences
                sentences_is5letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is5letterSentSelect, 11));
                //6letterSent select words in sentences
                sentences_is6letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is6letterSentSelect, 12));
                //7letterSent select words in sentences
                sentences_is7letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is7letterSentSelect, 13));
                //8letterSent select words in sentences
                sentences_is8letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is8letterSentSelect, 14));
                //9letterSent select words in sentences
                sentences_is9letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is9letterSentSelect, 15));
                //10letterSent select words in sentences
                sentences_is10letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is10letterSentSelect, 16));
                //11_15letterSent select words in sentences
                sentences_is11_15letterSentSelect.setOnClickListener(new SettingsToggleListener4(t05, sentences_is11_15letterSentSelect, 17));
                //Check Color in sentnces
                sentences_isCheckColorSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isCheckColorSent, sentences_isDefaultSelectSent, 14));
                //HighLight Word in sentnces
                sentences_isHighlightWordSent.setOnClickListener(new SettingsToggleListener3(t05, sentences_isHighlightWordSent, sentences_isDefaultSelectSent, 15));
                //Default Select in sentnces
                sentences_isDefaultSelectSent.setOnClickListener(new SettingsToggleListener(t05, sentences_isDefaultSelectSent, sentences_isLeftHandSelectSent, sentences_isRightHandSelectSent, sentences_isHomeRowSelectSent,
                        sentences_isTopRowSelectSent, sentences_isBottomRowSelectSent, sentences_isParagraphModeEnable, paragraphModeLayout, normalModeLayout, sentences_paragraph_Easy,
                        sentences_paragraph_Normal, sentences_paragraph_Hard, sentences_is1_6wordSentSelect, sentences_is1_10wordSentSelect,
                        sentences_is1_15wordSentSelect, sentences_isSymbolsSelectSent, sentences_isFalseWordSelectSent, sentences_isSmallSelectWSent,
                        sentences_isCapitalSelectWSent, sentences_isCapitalSmallSelectWSent, sentences_is1_3letterSentSelect, sentences_is4letterSentSelect,
                        sentences_is5letterSentSelect, sentences_is6letterSentSelect, sentences_is7letterSentSelect, sentences_is8letterSentSelect,
                        sentences_is9letterSentSelect, sentences_is10letterSentSelect, sentences_is11_15letterSentSelect, sentences_isCheckColorSent,
                        sentences_isHighlightWordSent, pref4));

                // Save code 2 with pref4, the same Sentences_dialog instance used for loading;
                // cancel code 12.
                savebtn3.setOnClickListener(new SaveSettingsClickListener(t05, pref4, dialog3, 2));
                cancelbtn3.setOnClickListener(new DialogDismissListener(dialog3, 12));
                // The dialog is shown after all 29 switch listeners and both buttons are wired.
                dialog3.show();
                break;
            default:
                // Reached for every code other than 0 to 5. Settings stored in Exam_Mode_dialog,
                // with eleven switches.
                CustomizationAdapter adpt = this.host;
                // The dialog is built on the clicked view's context, but the orientation check
                // below reads the host's context.
                Context ctx4 = view.getContext();
                Dialog dialog4 = new Dialog(ctx4);
                dialog4.requestWindowFeature(1);
                dialog4.setContentView(2131492929);
                Window win1 = dialog4.getWindow();
                // Orientation value 2 gives (-2, -2), and any other value gives (-1, -2), the same
                // rule as case 0. Unlike case 0, cancel-on-touch-outside is not changed here.
                if(adpt.context.getResources().getConfiguration().orientation == 2) win1.setLayout(-2, -2);
                else win1.setLayout(-1, -2);

                // The first four switches form one group. Each gets a MutualToggleListener holding
                // the other three, with codes 4 to 7 in lookup order.
                SwitchCompat isParagraphWordsSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296541);
                SwitchCompat isPasteParagraphSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296917);
                SwitchCompat isYourTextNewDesignExamMode = (SwitchCompat) dialog4.findViewById(2131297283);
                SwitchCompat isYourTextOldDesignExamMode = (SwitchCompat) dialog4.findViewById(2131297284);
                // The remaining seven switches each get SettingsToggleListener4 with codes 21 and
                // 23 to 27 in lookup order and 20 for the submit switch. With this, that class's
                // codes run from 0 to 29 across the method with none reused.
                SwitchCompat isBackSpaceCountSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296388);
                SwitchCompat isExamWordHighlightSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296910);
                SwitchCompat isExamTextHighlightSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296905);
                SwitchCompat isExamTestModeSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296543);
                SwitchCompat isSkipWordsSelectExamMode = (SwitchCompat) dialog4.findViewById(2131297053);
                SwitchCompat isExamAutoScrollModeSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296904);
                SwitchCompat isSubmitParagraphSelectExamMode = (SwitchCompat) dialog4.findViewById(2131296906);

                // No default switch exists in this dialog, so the buttons and the per-switch
                // listeners are its only wiring.
                Button savebtn4 = (Button) dialog4.findViewById(2131296369);
                Button cancelbtn4 = (Button) dialog4.findViewById(2131296418);

                // Only the first of the four grouped keys defaults to true, so a first open shows
                // exactly one of them checked. Backspace count, word highlight, correct/wrong
                // highlight, skip-word and auto-scroll default to true, while test mode and submit
                // default to false.
                SharedPreferences pref5 = adpt.context.getSharedPreferences("Exam_Mode_dialog", 0);
                // As in the other dialogs, loading overwrites the host fields before setChecked
                // reads them below.
                adpt.isParagraphPracticeExam = pref5.getBoolean("isParagraphPracticeExam", true);
                adpt.isPasteParagraphExam = pref5.getBoolean("isPasteParagraphExam", false);
                adpt.isYourTextNewExam = pref5.getBoolean("isYourTextNewExam", false);
                adpt.isYourTextOldExam = pref5.getBoolean("isYourTextOldExam", false);
                adpt.isBackSpaceCountExam = pref5.getBoolean("isBackSpaceCountExam", true);
                adpt.isWordHighlightExam = pref5.getBoolean("isWordHighlightExam", true);
                adpt.isCorrectWrongHighlightExam = pref5.getBoolean("isCorrectWrongHighlightExam", true);
                adpt.isTestModeExam = pref5.getBoolean("isTestModeExam", false);
                adpt.isSkipWordModeExam = pref5.getBoolean("isSkipWordModeExam",true);
                adpt.isAutoScrollExam = pref5.getBoolean("isAutoScrollExam",true);
                adpt.isSubmitTestParagraphExam = pref5.getBoolean("isSubmitTestParagraphExam",false);

                // Copies the loaded fields onto the switches. setChecked does not run the click
                // listeners attached after it.
                isParagraphWordsSelectExamMode.setChecked(adpt.isParagraphPracticeExam);
                isPasteParagraphSelectExamMode.setChecked(adpt.isPasteParagraphExam);
                isYourTextNewDesignExamMode.setChecked(adpt.isYourTextNewExam);
                isYourTextOldDesignExamMode.setChecked(adpt.isYourTextOldExam);
                isBackSpaceCountSelectExamMode.setChecked(adpt.isBackSpaceCountExam);
                isExamWordHighlightSelectExamMode.setChecked(adpt.isWordHighlightExam);
                isExamTextHighlightSelectExamMode.setChecked(adpt.isCorrectWrongHighlightExam);
                isExamTestModeSelectExamMode.setChecked(adpt.isTestModeExam);
                isSkipWordsSelectExamMode.setChecked(adpt.isSkipWordModeExam);
                isExamAutoScrollModeSelectExamMode.setChecked(adpt.isAutoScrollExam);
                isSubmitParagraphSelectExamMode.setChecked(adpt.isSubmitTestParagraphExam);

                //paragraph words select in exam mode settngs toggle with other words
                isParagraphWordsSelectExamMode.setOnClickListener(new MutualToggleListener(adpt, isParagraphWordsSelectExamMode, isPasteParagraphSelectExamMode, isYourTextNewDesignExamMode, isYourTextOldDesignExamMode, 4));
                //paste paragraph words select in exam mode toggle with other words
                isPasteParagraphSelectExamMode.setOnClickListener(new MutualToggleListener(adpt, isPasteParagraphSelectExamMode, isParagraphWordsSelectExamMode, isYourTextNewDesignExamMode, isYourTextOldDesignExamMode, 5));
                //Yourtext new settings toggle with other words
                isYourTextNewDesignExamMode.setOnClickListener(new MutualToggleListener(adpt, isYourTextNewDesignExamMode, isParagraphWordsSelectExamMode, isPasteParagraphSelectExamMode, isYourTextOldDesignExamMode, 6));
                //Yourtext old settings toggle with other words
                isYourTextOldDesignExamMode.setOnClickListener(new MutualToggleListener(adpt, isYourTextOldDesignExamMode, isParagraphWordsSelectExamMode, isPasteParagraphSelectExamMode, isYourTextNewDesignExamMode, 7));
                //Backspace exam mode select settings
                isBackSpaceCountSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isBackSpaceCountSelectExamMode, 21));
                //Highlight mode exam exam mode select settings
                isExamWordHighlightSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isExamWordHighlightSelectExamMode, 23));
                //Correct/wrong highlight exam mode select settings
                isExamTextHighlightSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isExamTextHighlightSelectExamMode, 24));
                //Test mode exam mode select settings
                isExamTestModeSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isExamTestModeSelectExamMode, 25));
                //Skipword mode exam mode select settings
                isSkipWordsSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isSkipWordsSelectExamMode, 26));
                //Auto Scroll exam mode select settings
                isExamAutoScrollModeSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isExamAutoScrollModeSelectExamMode, 27));
                //Submit test paragraph exam mode select settings
                isSubmitParagraphSelectExamMode.setOnClickListener(new SettingsToggleListener4(adpt, isSubmitParagraphSelectExamMode, 20));
                // Save code 3 with pref5, the same Exam_Mode_dialog instance used for loading;
                // cancel code 13.
                savebtn4.setOnClickListener(new SaveSettingsClickListener(adpt, pref5, dialog4, 3));
                cancelbtn4.setOnClickListener(new DialogDismissListener(dialog4, 13));
                // The dialog is shown last, once all eleven switch listeners and both buttons are
                // attached.
                dialog4.show();
                break;
        }
    }
}
