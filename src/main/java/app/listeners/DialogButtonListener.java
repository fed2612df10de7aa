/*
 * Reacts to a dialog button press. Kinds 0 and 1 finish the activity the listener was given, and
 * the default kind opens the premium purchase screen from the typing activity held in a
 * TimeUpTimer's host field.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrirex.englishtypingplus.Advance_Learn_activity;
import com.belrirex.englishtypingplus.Get_Premiums_Activity;
import com.belrirex.englishtypingplus.OwnTextTyping_activity;
import com.belrirex.englishtypingplus.Typing_activity;

/**
 * Dialog button handler whose target type depends on kind. Kind 0 needs an Advance_Learn_activity,
 * kind 1 an OwnTextTyping_activity, and any other kind a TimeUpTimer. A mismatch throws
 * ClassCastException.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target's type is not checked here; the cast happens only when the button is clicked.
     */
    public DialogButtonListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((Advance_Learn_activity) obj).finish();
                return;
            case 1:
                ((OwnTextTyping_activity) obj).finish();
                return;
            default:
                TimeUpTimer holder = (TimeUpTimer) obj;
                // getClass() only dereferences the holder, so a null target fails at this line.
                holder.getClass();
                // The host is also cast, so this kind needs the TimeUpTimer's host to be a
                // Typing_activity.
                Typing_activity typing_activity = (Typing_activity) holder.host;
                typing_activity.startActivity(new Intent(typing_activity, Get_Premiums_Activity.class));
                return;
        }
    }
}
