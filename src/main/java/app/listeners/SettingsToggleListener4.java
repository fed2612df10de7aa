package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Shared click handler for the customization switches. The selector picks which
 * CustomizationAdapter flag the switch writes: 0-8 write firstGroupOption1-9, 9-17 write
 * secondGroupOption1-9, 18-28 write standalone flags, and every other value, negative ones
 * included, lands in default and writes standaloneOption5.
 */
public final class SettingsToggleListener4 implements View.OnClickListener {
    public final int selector;
    public final CustomizationAdapter owner;
    public final SwitchCompat toggle;

    /**
     * Selector and toggle are fixed at construction, so each switch needs its own instance; two
     * switches sharing one instance would both read one toggle and write one flag.
     */
    public SettingsToggleListener4(CustomizationAdapter adapter,androidx.appcompat.widget.SwitchCompat compat,int i) {
        this.selector = i;
        this.owner = adapter;
        this.toggle = compat;
    }

    /**
     * CompoundButton flips its checked state before the click listener runs, so isChecked() here
     * already returns the state the user just chose.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each group case stores the new state first and then checks the other eight flags of that
        // group. The tap is undone only when all eight are false, so these switches can never
        // leave a group with no flag true.
        switch (this.selector) {
            // Cases 0-8 and 9-17 each form a group in which at least one option must stay enabled.
            case 0: {
                CustomizationAdapter adapter = this.owner;
                // Dereferences owner, so a null adapter throws NullPointerException here, before
                // the switch is read or any flag is written.
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                // The flag is written first and then overridden if the tap would empty the group,
                // so the field always ends equal to the switch.
                adapter.firstGroupOption1 = toggle.isChecked();
                // Example: only firstGroupOption1 is true and the user switches it off. The field
                // becomes false and the other eight are false, so the switch is set back on and
                // the field restored to true. If firstGroupOption3 were also true, option 1 would
                // stay off. Turning a switch on while the others are off also passes this test; it
                // only sets both to true again.
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    // setChecked changes the state without a click, so it does not call onClick
                    // again and the revert cannot loop.
                    toggle.setChecked(true);
                    adapter.firstGroupOption1 = true;
                    return;
                }
                return;
            }
            // Cases 1-8 repeat case 0 for their own flag. Each condition lists the other eight
            // first-group flags and omits its own; a flag added to the group must be added to all
            // nine conditions, or it will not count toward keeping the group non-empty.
            case 1: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption2 = toggle.isChecked();
                if (!adapter.firstGroupOption1 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption2 = true;
                    return;
                }
                return;
            }
            case 2: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption3 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption1 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption3 = true;
                    return;
                }
                return;
            }
            case 3: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption4 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption1 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption4 = true;
                    return;
                }
                return;
            }
            case 4: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption5 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption1 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption5 = true;
                    return;
                }
                return;
            }
            case 5: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption6 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption1 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption6 = true;
                    return;
                }
                return;
            }
            case 6: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption7 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption1 && !adapter.firstGroupOption8 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption7 = true;
                    return;
                }
                return;
            }
            case 7: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption8 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption1 && !adapter.firstGroupOption9) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption8 = true;
                    return;
                }
                return;
            }
            case 8: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.firstGroupOption9 = toggle.isChecked();
                if (!adapter.firstGroupOption2 && !adapter.firstGroupOption3 && !adapter.firstGroupOption4 && !adapter.firstGroupOption5 && !adapter.firstGroupOption6 && !adapter.firstGroupOption7 && !adapter.firstGroupOption8 && !adapter.firstGroupOption1) {
                    toggle.setChecked(true);
                    adapter.firstGroupOption9 = true;
                    return;
                }
                return;
            }
            // Same rule as the first group, applied separately to the secondGroupOption flags; a
            // flag in one group never satisfies the other group's check.
            case 9: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption1 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption1 = true;
                    return;
                }
                return;
            }
            case 10: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption2 = toggle.isChecked();
                if (!adapter.secondGroupOption1 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption2 = true;
                    return;
                }
                return;
            }
            case 11: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption3 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption1 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption3 = true;
                    return;
                }
                return;
            }
            case 12: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption4 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption1 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption4 = true;
                    return;
                }
                return;
            }
            case 13: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption5 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption1 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption5 = true;
                    return;
                }
                return;
            }
            case 14: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption6 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption1 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption6 = true;
                    return;
                }
                return;
            }
            case 15: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption7 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption1 && !adapter.secondGroupOption8 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption7 = true;
                    return;
                }
                return;
            }
            case 16: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption8 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption1 && !adapter.secondGroupOption9) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption8 = true;
                    return;
                }
                return;
            }
            case 17: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                SwitchCompat toggle = this.toggle;
                adapter.secondGroupOption9 = toggle.isChecked();
                if (!adapter.secondGroupOption2 && !adapter.secondGroupOption3 && !adapter.secondGroupOption4 && !adapter.secondGroupOption5 && !adapter.secondGroupOption6 && !adapter.secondGroupOption7 && !adapter.secondGroupOption8 && !adapter.secondGroupOption1) {
                    toggle.setChecked(true);
                    adapter.secondGroupOption9 = true;
                    return;
                }
                return;
            }
            // Standalone flags have no group rule, so any combination, including all off, is kept
            // as the user set it.
            case 18: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption1 = this.toggle.isChecked();
                return;
            }
            case 19: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption2 = this.toggle.isChecked();
                return;
            }
            // The selector-to-field mapping is not in numeric order: 20 writes standaloneOption12,
            // 21 writes standaloneOption6, 22 writes standaloneOption3 and 28 writes
            // standaloneOption4. Callers must pass the selector for the field, not the option
            // number.
            case 20: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption12 = this.toggle.isChecked();
                return;
            }
            case 21: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption6 = this.toggle.isChecked();
                return;
            }
            case 22: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption3 = this.toggle.isChecked();
                return;
            }
            case 23: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption7 = this.toggle.isChecked();
                return;
            }
            case 24: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption8 = this.toggle.isChecked();
                return;
            }
            case 25: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption9 = this.toggle.isChecked();
                return;
            }
            case 26: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption10 = this.toggle.isChecked();
                return;
            }
            case 27: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption11 = this.toggle.isChecked();
                return;
            }
            case 28: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption4 = this.toggle.isChecked();
                return;
            }
            // Reached for 29 and for any value outside 0-28, so an out-of-range selector writes
            // standaloneOption5 rather than throwing.
            default: {
                CustomizationAdapter adapter = this.owner;
                adapter.getClass();
                adapter.standaloneOption5 = this.toggle.isChecked();
                return;
            }
        }
    }
}
