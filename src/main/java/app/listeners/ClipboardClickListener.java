/*
 * Click handler for the own-text typing screen, with two jobs picked by mode. Mode 0 copies text
 * to the system clipboard and reports the result in a toast. Any other value starts or stops
 * typing, based on the activity's isPlaying flag.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.belrirex.englishtypingplus.OwnTextTyping_activity;

public final class ClipboardClickListener implements View.OnClickListener {
    public final int mode;
    public final OwnTextTyping_activity activity;

    public ClipboardClickListener(OwnTextTyping_activity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                OwnTextTyping_activity ownTextType = activity;
                // In old-exam mode the source is the activity's typedString. Otherwise it is the
                // current content of newModeInput, which is read twice below so that both the
                // empty check and the copy use the live text.
                if (ownTextType.isYourTextOldExam) {
                    String typedString = ownTextType.typedString;
                    // An empty string copies nothing and only shows the "No Text Available" toast,
                    // so the clipboard keeps its previous content.
                    if (!typedString.isEmpty()) {
                        ClipboardManager clipboard = (ClipboardManager) ownTextType.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", typedString);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(ownTextType, "Copied Text Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ownTextType, "No Text Available", Toast.LENGTH_SHORT).show();
                    }

                } else if (!ownTextType.newModeInput.getText().toString().isEmpty()) {

                    ClipboardManager clipboard = (ClipboardManager) ownTextType.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", ownTextType.newModeInput.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(ownTextType, "Copied Text Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ownTextType, "No Text Available", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                OwnTextTyping_activity ownTextTyping_activity = activity;
                // The call is chosen only from isPlaying at click time, so repeated clicks
                // alternate only if stopTyping and startTyping keep that flag current.
                if (ownTextTyping_activity.isPlaying) {
                    ownTextTyping_activity.stopTyping();
                } else {
                    ownTextTyping_activity.startTyping();
                }
                break;
        }
    }
}
