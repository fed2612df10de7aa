/*
 * Click handler for switches that act as radio groups on a customization screen. Each instance is
 * bound by mode to one CustomizationAdapter flag and to the switch that shows it. A click copies
 * the switch state into that flag, forces the switch back on when no other member of its group is
 * on, and clears the other members, switch and flag, once this one is on. Modes 0 and 1 cover a
 * word-selection order group, modes 2 and 3 a paragraph difficulty group, and modes 4 to 6 plus
 * the default an exam source group.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class MutualToggleListener implements View.OnClickListener {
    /**
     * Chooses which flag and group this listener manages. Any value other than 0 to 6 falls
     * through to the default branch, which manages isYourTextOldExam.
     */
    public final int mode;
    public final CustomizationAdapter owner;
    /**
     * firstToggle is always the clicked switch and supplies the new state. The second, third and
     * fourth switches are unchecked together with the flags each case clears, so callers must pass
     * them in that order.
     */
    public final SwitchCompat firstToggle;
    public final SwitchCompat fourthToggle;
    public final SwitchCompat secondToggle;
    public final SwitchCompat thirdToggle;

    public MutualToggleListener(CustomizationAdapter customizationAdapter, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, int i) {
        this.mode = i;
        this.owner = customizationAdapter;
        this.firstToggle = switchCompat;
        this.secondToggle = switchCompat2;
        this.thirdToggle = switchCompat3;
        this.fourthToggle = switchCompat4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomizationAdapter customizationAdapter = this.owner;
        switch (this.mode) {
            // Modes 0 and 1 keep isRandomlySelectWord, isAlphabeticallySelectWord and isAlphabetically1_15SelectWord exclusive. Clearing runs before the
            // forced-on check, and isRandomlySelectWord has no case here.
            case 0:
                customizationAdapter.getClass();
                // A switch has already flipped when its click listener runs, so isChecked returns
                // the state the user just chose, and that state is copied before any rule runs.
                boolean isChecked = this.firstToggle.isChecked();
                customizationAdapter.isAlphabeticallySelectWord = isChecked;
                if (isChecked) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isAlphabetically1_15SelectWord = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isRandomlySelectWord = false;
                }
                // Example: with isAlphabetically1_15SelectWord and isRandomlySelectWord both off,
                // turning this switch off is undone here, so the group is never left empty.
                // Turning it on also lands here, because the clearing above has just made both
                // other flags false.
                if (!customizationAdapter.isRandomlySelectWord && !customizationAdapter.isAlphabetically1_15SelectWord) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isAlphabeticallySelectWord = true;
                }
                // While isAlphabeticallySelectWord or isAlphabetically1_15SelectWord is selected, fourthToggle and isDefaultSelectWord are kept off.
                if (customizationAdapter.isAlphabeticallySelectWord) {
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                }
                break;
            case 1:
                // Mode 1 mirrors mode 0 with the roles of isAlphabeticallySelectWord and
                // isAlphabetically1_15SelectWord swapped, and the same clearing-then-forcing
                // order.
                customizationAdapter.getClass();
                boolean isChecked2 = this.firstToggle.isChecked();
                customizationAdapter.isAlphabetically1_15SelectWord = isChecked2;
                if (isChecked2) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isAlphabeticallySelectWord = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isRandomlySelectWord = false;
                }
                if (!customizationAdapter.isAlphabeticallySelectWord && !customizationAdapter.isRandomlySelectWord) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isAlphabetically1_15SelectWord = true;
                }
                if (customizationAdapter.isAlphabetically1_15SelectWord) {
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectWord = false;
                    break;
                }
                break;
            // Modes 2 and 3 check before clearing. If isEasyParaMode and the other of isNormalParaMode and
            // isHardParaMode are off, this switch is forced on. Then the rest of the group and
            // isDefaultSelectSent are cleared.
            case 2:
                customizationAdapter.getClass();
                boolean isChecked3 = this.firstToggle.isChecked();
                customizationAdapter.isNormalParaMode = isChecked3;
                // Example: turning isNormalParaMode off while isHardParaMode is on passes this
                // check. The flag stays false and nothing is cleared, so isHardParaMode remains
                // the only choice.
                if (!customizationAdapter.isEasyParaMode && !customizationAdapter.isHardParaMode) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isNormalParaMode = true;
                }
                if (customizationAdapter.isNormalParaMode) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isEasyParaMode = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isHardParaMode = false;
                    // Here fourthToggle drives isDefaultSelectSent, which is not part of the exclusive
                    // group.
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                    break;
                }
                break;
            // Mode 3 mirrors mode 2 for isHardParaMode, with isNormalParaMode among the flags it
            // clears.
            case 3:
                customizationAdapter.getClass();
                boolean isChecked4 = this.firstToggle.isChecked();
                customizationAdapter.isHardParaMode = isChecked4;
                if (!customizationAdapter.isEasyParaMode && !customizationAdapter.isNormalParaMode) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isHardParaMode = true;
                }
                if (customizationAdapter.isHardParaMode) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isEasyParaMode = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isNormalParaMode = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isDefaultSelectSent = false;
                    break;
                }
                break;
            // Modes 4 to 6 and the default make isParagraphPracticeExam to isYourTextOldExam a four-way choice. Here
            // fourthToggle is a member of the group, not an extra flag.
            case 4:
                customizationAdapter.getClass();
                boolean isChecked5 = this.firstToggle.isChecked();
                customizationAdapter.isParagraphPracticeExam = isChecked5;
                // All three other exam flags must be off for the force to apply. If any one is on,
                // a switch turned off stays off.
                if (!customizationAdapter.isPasteParagraphExam && !customizationAdapter.isYourTextNewExam && !customizationAdapter.isYourTextOldExam) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isParagraphPracticeExam = true;
                }
                // A flag clears the rest of its group only if it ends up on, so turning a switch
                // off never changes the others.
                if (customizationAdapter.isParagraphPracticeExam) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isPasteParagraphExam = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isYourTextNewExam = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isYourTextOldExam = false;
                    break;
                }
                break;
            // Modes 5, 6 and the default repeat mode 4. Each owns a different one of the four exam
            // flags and clears the other three.
            case 5:
                customizationAdapter.getClass();
                boolean isChecked6 = this.firstToggle.isChecked();
                customizationAdapter.isPasteParagraphExam = isChecked6;
                if (!customizationAdapter.isParagraphPracticeExam && !customizationAdapter.isYourTextNewExam && !customizationAdapter.isYourTextOldExam) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isPasteParagraphExam = true;
                }
                if (customizationAdapter.isPasteParagraphExam) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isParagraphPracticeExam = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isYourTextNewExam = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isYourTextOldExam = false;
                    break;
                }
                break;
            case 6:
                customizationAdapter.getClass();
                boolean isChecked7 = this.firstToggle.isChecked();
                customizationAdapter.isYourTextNewExam = isChecked7;
                if (!customizationAdapter.isParagraphPracticeExam && !customizationAdapter.isPasteParagraphExam && !customizationAdapter.isYourTextOldExam) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isYourTextNewExam = true;
                }
                if (customizationAdapter.isYourTextNewExam) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isParagraphPracticeExam = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isPasteParagraphExam = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isYourTextOldExam = false;
                    break;
                }
                break;
            default:
                customizationAdapter.getClass();
                boolean isChecked8 = this.firstToggle.isChecked();
                customizationAdapter.isYourTextOldExam = isChecked8;
                if (!customizationAdapter.isParagraphPracticeExam && !customizationAdapter.isPasteParagraphExam && !customizationAdapter.isYourTextNewExam) {
                    this.firstToggle.setChecked(true);
                    customizationAdapter.isYourTextOldExam = true;
                }
                if (customizationAdapter.isYourTextOldExam) {
                    this.secondToggle.setChecked(false);
                    customizationAdapter.isParagraphPracticeExam = false;
                    this.thirdToggle.setChecked(false);
                    customizationAdapter.isPasteParagraphExam = false;
                    this.fourthToggle.setChecked(false);
                    customizationAdapter.isYourTextNewExam = false;
                    break;
                }
                break;
        }
    }
}
