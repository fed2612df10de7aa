/*
 * Starts playback on the activity's MediaPlayer as soon as it reports it is prepared.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.belrirex.englishtypingplus.Advance_Learn_activity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final Advance_Learn_activity activity;

    public AudioPreparedListener(Advance_Learn_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int i = Advance_Learn_activity.lessonCount;
        Advance_Learn_activity owner = this.activity;
        owner.getClass();
        try {
            // Uses the mediaPlayer field, not mp, and swallows an IllegalStateException from start
            // so the callback itself never throws it.
            owner.mediaPlayer.start();
        } catch (IllegalStateException unused) {
        }
    }

}
