/*
 * Opens the score analysis screen from the typing activity that a TimeUpTimer hosts. It passes the
 * title and the name of the preferences set that holds the scores. Kind 0 builds a per-level name
 * from the level type and level number; any other kind uses a fixed practice name for each type.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.englishtypingplus.Test_Score_Analysis_Activity;
import com.belrirex.englishtypingplus.Typing_activity;


public final class ScoreAnalysisClickListener implements View.OnClickListener {
    public final int kind;
    public final TimeUpTimer owner;

    public ScoreAnalysisClickListener(TimeUpTimer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeUpTimer holder = this.owner;
                holder.getClass();
                Typing_activity typing_activity = (Typing_activity) holder.host;
                Intent intent = new Intent(typing_activity, Test_Score_Analysis_Activity.class);
                intent.putExtra("Title", typing_activity.title);
                // "Character" or "Word" picks its own prefix, and any other value falls through to
                // the sentence prefix. Example: levelType "Word" with level "5" gives
                // "Word_Level_SH_5". A null levelType throws here.
                if (typing_activity.levelType.equals("Character")) {
                    intent.putExtra("Preferences", "Character_Level_SH_" + typing_activity.level);
                } else if (typing_activity.levelType.equals("Word")) {
                    intent.putExtra("Preferences", "Word_Level_SH_" + typing_activity.level);
                } else {
                    intent.putExtra("Preferences", "Sentence_Level_SH_" + typing_activity.level);
                }
                typing_activity.startActivity(intent);
                return;
            default:
                TimeUpTimer holder2 = this.owner;
                holder2.getClass();
                Typing_activity typing_activity2 = (Typing_activity) holder2.host;
                Intent intent2 = new Intent(typing_activity2, Test_Score_Analysis_Activity.class);
                intent2.putExtra("Title", typing_activity2.title);
                // Practice names have no level suffix and use plural prefixes, such as
                // "Words_Practice_SH".
                if (typing_activity2.levelType.equals("Character")) {
                    intent2.putExtra("Preferences", "Characters_Practice_SH");
                } else if (typing_activity2.levelType.equals("Word")) {
                    intent2.putExtra("Preferences", "Words_Practice_SH");
                } else {
                    intent2.putExtra("Preferences", "Sentences_Practice_SH");
                }
                typing_activity2.startActivity(intent2);
                return;
        }
    }
}
