package listeners;

import android.media.MediaPlayer;

/**
 * Shared stateless listener that sets every prepared tutorial video to loop.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final VideoPreparedListener INSTANCE = new VideoPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
