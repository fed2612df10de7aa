/*
 * Records in shared preferences that the review prompt has finished, by setting isGiveReview to
 * true when a Google Play services Task completes.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewPromptListener2 implements OnCompleteListener {
    public final int mode;
    public final SharedPreferences preferences;

    public ReviewPromptListener2(SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.preferences = sharedPreferences;
    }

    /**
     * Both modes write the same flag. It is set whether the task succeeded or failed, since task
     * is never read, and apply saves it asynchronously.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                SharedPreferences.Editor edit = this.preferences.edit();
                edit.putBoolean("isGiveReview", true);
                edit.apply();
                return;
            default:
                SharedPreferences.Editor edit2 = this.preferences.edit();
                edit2.putBoolean("isGiveReview", true);
                edit2.apply();
                return;
        }
    }
}
