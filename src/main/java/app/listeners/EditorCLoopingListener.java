/*
 * Shared, stateless listener that switches a media player to looping once it is prepared, so
 * playback repeats from the start.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.dorberia.dressup.activities.EditorCActivity;

public final class EditorCLoopingListener implements MediaPlayer.OnPreparedListener {
    public static final EditorCLoopingListener INSTANCE = new EditorCLoopingListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultIndex = EditorCActivity.DEFAULT_INDEX;
        mediaPlayer.setLooping(true);
    }
}
