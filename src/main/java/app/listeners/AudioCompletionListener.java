/*
 * Releases the activity's MediaPlayer once playback completes, swallowing an IllegalStateException
 * from release.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Advance_Learn_activity activity;

    public AudioCompletionListener(Advance_Learn_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int i = Advance_Learn_activity.lessonCount;
        Advance_Learn_activity owner = this.activity;
        owner.getClass();
        try {
            // Acts on the activity's mediaPlayer field rather than the mp argument passed to the
            // callback.
            owner.mediaPlayer.release();
        } catch (IllegalStateException unused) {
        }
    }

}
