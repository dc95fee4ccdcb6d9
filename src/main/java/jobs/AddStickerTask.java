package jobs;

import com.dorberia.dressup.activities.EditorBActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Main-thread step after LoadStickerTask mode 0: mode 1 adds the downloaded sticker to EditorB.
 * After a failed download (uiReady set) the flag is cleared and nothing is added; addGraphics then
 * shows "Sticker not added". Either way addGraphics closes the loading fragment.
 */
public final class AddStickerTask implements Runnable {
    public final int mode;
    public final EditorBActivity activity;
    public final AtomicReference stickerRef;

    public AddStickerTask(EditorBActivity activity, AtomicReference stickerRef, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.stickerRef = stickerRef;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                boolean failed = activity.uiReady;
                activity.uiReady = false;
                activity.addGraphics(failed ? null : (DrawableSticker) stickerRef.get());
        }
    }
}
