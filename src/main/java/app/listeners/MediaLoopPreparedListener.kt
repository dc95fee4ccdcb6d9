package app.listeners

import android.media.MediaPlayer

class MediaLoopPreparedListener(val mode:Int):MediaPlayer.OnPreparedListener {
    companion object{
        @JvmField
        val EDITOR_SCREEN_LISTENER = MediaLoopPreparedListener(0)
        @JvmField
        val MAIN_SCREEN_LISTENER = MediaLoopPreparedListener(1)
    }
    override fun onPrepared(mp: MediaPlayer) {
        // Both screens loop their background media the same way.
        mp.isLooping = true
    }
}
