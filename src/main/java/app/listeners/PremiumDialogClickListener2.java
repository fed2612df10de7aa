/*
 * Dialog button listener in the typing screen that opens Get_Premiums_Activity. All three variant
 * branches start the same activity and the button index is never read, so one instance can serve
 * any button of any dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.Typing_activity;

public final class PremiumDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int variant;

    public final Typing_activity activity;


    public PremiumDialogClickListener2(Typing_activity typing_activity, int variant) {
        this.variant = variant;
        this.activity = typing_activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (variant) {
            // The branches differ only by variant number; a value outside 0 and 1 still reaches
            // the same call.
            case 0: {
                Typing_activity typing_activity = this.activity;
                typing_activity.startActivity(new Intent(typing_activity, Get_Premiums_Activity.class));
                return;
            }
            case 1: {
                Typing_activity typing_activity = this.activity;
                typing_activity.startActivity(new Intent(typing_activity, Get_Premiums_Activity.class));
                return;
            }
            default: {
                Typing_activity typing_activity = this.activity;
                typing_activity.startActivity(new Intent(typing_activity, Get_Premiums_Activity.class));
                return;
            }
        }
    }
}
