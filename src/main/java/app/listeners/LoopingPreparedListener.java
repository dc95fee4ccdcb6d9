package app.listeners;

import android.media.MediaPlayer;

import com.dorberia.dressup.activities.EditorBActivity;

/**
 * Shared stateless listener that sets every prepared player to loop.
 */
public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final LoopingPreparedListener INSTANCE = new LoopingPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultIndex = EditorBActivity.DEFAULT_INDEX;
        mediaPlayer.setLooping(true);
    }
}
