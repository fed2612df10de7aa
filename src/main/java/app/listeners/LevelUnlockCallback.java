/*
 * Reward listener that unlocks one test level once the user earns an ad reward. It writes level
 * into the MainActivity pending index picked by the payload string, shows a toast naming the
 * level, and dismisses the activity's reviewDialog if it is on screen. Both branches of the kind
 * switch run identical code, so kind has no effect on the outcome.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward callback of the level-unlock ad: target is the MainActivity and payload the list type
 * ("Char", "Word" or "Sent").
 */
public final class LevelUnlockCallback implements OnUserEarnedRewardListener {

    /**
     * Selects a switch branch; 0 and every other value behave the same.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Zero-based level index; the toast shows level + 1, so level 4 reads as Level No. 5.
     */
    public final int level;

    public LevelUnlockCallback(Object target, Object payload, int level, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.level = level;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        MainActivity a;
        switch (kind) {
            case 0:
                // target must be a MainActivity and payload a String, or the casts throw
                // ClassCastException; a null payload throws NullPointerException at equals.
                a = (MainActivity) target;
                String levelMode = (String) payload;
                if (levelMode.equals("Char")) {
                    a.pendingCharTestIndex = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Character Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else if (levelMode.equals("Word")) {
                    a.pendingWordTestIndex = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Word Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else {
                    // Any payload other than "Char" or "Word", not only "Sent", reaches this
                    // branch and sets the sentence index.
                    a.pendingSentTestIndex = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Sentence Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed only when it exists and is showing, so a reward arriving
                // after it was dismissed does nothing more here.
                Dialog lockedDialog = a.reviewDialog;
                if (lockedDialog != null) {
                    if (lockedDialog.isShowing()) {
                        a.reviewDialog.dismiss();
                    }
                }
                break;
            default:
                a = (MainActivity) target;
                levelMode = (String) payload;
                if (levelMode.equals("Char")) {
                    a.pendingCharTestIndex = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Character Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else if (levelMode.equals("Word")) {
                    a.pendingWordTestIndex = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Word Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else {
                    a.pendingSentTestIndex = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Sentence Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                }
                lockedDialog = a.reviewDialog;
                if (lockedDialog != null) {
                    if (lockedDialog.isShowing()) {
                        a.reviewDialog.dismiss();
                    }
                }
                break;
        }
    }
}
