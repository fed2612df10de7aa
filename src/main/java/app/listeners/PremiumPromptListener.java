/*
 * Dialog button handler that opens Get_Premiums_Activity from the owning CustomizationAdapter's
 * context. All three modes do the same thing.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.belrirex.englishtypingplus.Get_Premiums_Activity;

public final class PremiumPromptListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Only the owner's context field is read, and it is read each time a button is clicked.
     */
    public final CustomizationAdapter owner;
    public PremiumPromptListener(CustomizationAdapter owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CustomizationAdapter owner = this.owner;
        // The branches differ only in their local variable names; any mode value opens the same
        // screen.
        switch (this.mode){
            case 0:
                Context context = owner.context;
                context.startActivity(new Intent(context, Get_Premiums_Activity.class));
                break;
            case 1:
                Context context1 = owner.context;
                context1.startActivity(new Intent(context1, Get_Premiums_Activity.class));
                break;
            default:
                Context context2 = owner.context;
                context2.startActivity(new Intent(context2, Get_Premiums_Activity.class));
                break;
        }
    }
}
