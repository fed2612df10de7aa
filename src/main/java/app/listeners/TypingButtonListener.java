/*
 * Click handler for Typing_activity buttons chosen by mode. Mode 0 calls startTyping or stopTyping
 * depending on isStarted. Any other value opens Test_Score_Analysis_Activity with the activity
 * title and a preferences name.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Typing_activity;

public final class TypingButtonListener implements View.OnClickListener {

    public final int mode;
    public final Typing_activity activity;

    public TypingButtonListener(Typing_activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Typing_activity a = activity;
        switch (mode) {
            case 0: if (a.isStarted) a.stopTyping(); else a.startTyping(); break;
            default:
                Intent intent = new Intent(a, Test_Score_Analysis_Activity.class);
                intent.putExtra("Title", a.title);
                // levelType "Character" maps to Characters_Practice_SH and "Word" to
                // Words_Practice_SH; any other value falls back to Sentences_Practice_SH, and a
                // null levelType throws NullPointerException.
                if (a.levelType.equals("Character")) {
                    intent.putExtra("Preferences", "Characters_Practice_SH");
                } else if (a.levelType.equals("Word")) {
                    intent.putExtra("Preferences", "Words_Practice_SH");
                } else {
                    intent.putExtra("Preferences", "Sentences_Practice_SH");
                }
                a.startActivity(intent);
                break;
        }
    }
}
