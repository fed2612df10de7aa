package app.listeners;

import android.app.Dialog;
import android.widget.Toast;

import com.belrirex.englishtypingplus.MainActivity;

/**
 * Used both as a reward callback and through a(); target and payload are cast to different types
 * in each, so the caller must supply matching objects.
 */
public final class LevelUnlockCallback implements Z1.s_2, W1.b_2 {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final int level;

    public LevelUnlockCallback(Object target, Object payload, int level, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.level = level;
    }

    @Override
    public Object a() {
        ((U1.i) target).d.a((O1.i) payload, level + 1, false);
        return null;
    }

    @Override
    public void onUserEarnedReward(t2.b_2 reward) {
        MainActivity a;
        switch (kind) {
            case 0:
                a = (MainActivity) target;
                String levelMode = (String) payload;
                // payload must be a non-null String; anything other than "Char" or "Word" updates
                // the sentence level.
                if (levelMode.equals("Char")) {
                    a.unlockedCharLevel = level;
                    // The toast shows level + 1 while the field stores level itself: level 2 gives
                    // "Level No. 3".
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Character Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else if (levelMode.equals("Word")) {
                    a.unlockedWordLevel = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Word Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else {
                    a.unlockedSentenceLevel = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Sentence Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                }
                Dialog lockedDialog = a.levelLockDialog;
                // The dialog may be null or already hidden; it is dismissed only while showing.
                if (lockedDialog != null) {
                    if (lockedDialog.isShowing()) {
                        a.levelLockDialog.dismiss();
                    }
                }
                break;
            default:
                a = (MainActivity) target;
                levelMode = (String) payload;
                if (levelMode.equals("Char")) {
                    a.unlockedCharLevel = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Character Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else if (levelMode.equals("Word")) {
                    a.unlockedWordLevel = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Word Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                } else {
                    a.unlockedSentenceLevel = level;
                    Toast.makeText(a, "Now, Level No. " + (level + 1) + " Sentence Test is Accessible. Tap Again for Opened.", Toast.LENGTH_SHORT).show();
                }
                lockedDialog = a.levelLockDialog;
                if (lockedDialog != null) {
                    if (lockedDialog.isShowing()) {
                        a.levelLockDialog.dismiss();
                    }
                }
                break;
        }
    }
}
