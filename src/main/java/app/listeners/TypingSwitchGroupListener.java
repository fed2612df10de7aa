/*
 * Keeps two exclusive option groups of Typing_activity in line with their switches, with mode
 * choosing the flag that firstSwitch drives. Modes 0 and 1 handle the word orderings
 * isAlphabeticallySelectWord, isAlphabetically1_15SelectWord and isRandomlySelectWord, and clear
 * isDefaultSelectWord when the chosen one ends up on. Mode 2 drives isNormalParaMode and any other
 * mode drives isHardParaMode, each against isEasyParaMode and the other, and they clear
 * isDefaultSelectSent. In each case the clicked option cannot be switched off unless another
 * option of its group is on.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.belrirex.englishtypingplus.Typing_activity;

public final class TypingSwitchGroupListener implements View.OnClickListener {
    public final int mode;
    public final Typing_activity activity;

    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final SwitchCompat thirdSwitch;
    public final SwitchCompat fourthSwitch;

    /**
     * s4 is always the default switch. In modes 0 and 1, s2 and s3 pair with the two ordering
     * flags that mode clears. s2 pairs with isEasyParaMode in both paragraph modes, while s3 pairs
     * with isHardParaMode in mode 2 and with isNormalParaMode otherwise.
     */
    public TypingSwitchGroupListener(Typing_activity activity, SwitchCompat s1, SwitchCompat s2, SwitchCompat s3, SwitchCompat s4, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstSwitch = s1;
        this.secondSwitch = s2;
        this.thirdSwitch = s3;
        this.fourthSwitch = s4;
    }

    @Override
    public void onClick(View view) {
        boolean isChecked;

        switch (this.mode) {
            case 0:
                isChecked = firstSwitch.isChecked();
                activity.isAlphabeticallySelectWord = isChecked;
                if (isChecked) {
                    secondSwitch.setChecked(false);
                    activity.isAlphabetically1_15SelectWord = false;
                    thirdSwitch.setChecked(false);
                    activity.isRandomlySelectWord = false;
                }
                // For example, switching this on clears both siblings, so the test passes and
                // re-asserts true. Switching it off while isRandomlySelectWord is true leaves it
                // off and isDefaultSelectWord unchanged.
                if (!activity.isRandomlySelectWord && !activity.isAlphabetically1_15SelectWord) {
                    firstSwitch.setChecked(true);
                    activity.isAlphabeticallySelectWord = true;
                }
                if (activity.isAlphabeticallySelectWord) {
                    fourthSwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                    return;
                }
                return;

            case 1:
                isChecked = firstSwitch.isChecked();
                activity.isAlphabetically1_15SelectWord = isChecked;
                if (isChecked) {
                    secondSwitch.setChecked(false);
                    activity.isAlphabeticallySelectWord = false;
                    thirdSwitch.setChecked(false);
                    activity.isRandomlySelectWord = false;
                }
                if (!activity.isAlphabeticallySelectWord && !activity.isRandomlySelectWord) {
                    firstSwitch.setChecked(true);
                    activity.isAlphabetically1_15SelectWord = true;
                }
                if (activity.isAlphabetically1_15SelectWord) {
                    fourthSwitch.setChecked(false);
                    activity.isDefaultSelectWord = false;
                    return;
                }
                return;

            case 2:
                isChecked = firstSwitch.isChecked();
                activity.isNormalParaMode = isChecked;
                // Unlike modes 0 and 1, the keep-on test runs before the siblings are cleared.
                // Turning isNormalParaMode on while isEasyParaMode is true skips the test, and the
                // next block then clears isEasyParaMode. Turning it off with both others false
                // restores it.
                if (!activity.isEasyParaMode && !activity.isHardParaMode) {
                    firstSwitch.setChecked(true);
                    activity.isNormalParaMode = true;
                }
                if (activity.isNormalParaMode) {
                    secondSwitch.setChecked(false);
                    activity.isEasyParaMode = false;
                    thirdSwitch.setChecked(false);
                    activity.isHardParaMode = false;
                    fourthSwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                    return;
                }
                return;

            // Mirrors mode 2, with isHardParaMode as the driven flag and isNormalParaMode among
            // those cleared.
            default:
                isChecked = firstSwitch.isChecked();
                activity.isHardParaMode = isChecked;
                if (!activity.isEasyParaMode && !activity.isNormalParaMode) {
                    firstSwitch.setChecked(true);
                    activity.isHardParaMode = true;
                }
                if (activity.isHardParaMode) {
                    secondSwitch.setChecked(false);
                    activity.isEasyParaMode = false;
                    thirdSwitch.setChecked(false);
                    activity.isNormalParaMode = false;
                    fourthSwitch.setChecked(false);
                    activity.isDefaultSelectSent = false;
                    return;
                }
                return;
        }
    }
}
