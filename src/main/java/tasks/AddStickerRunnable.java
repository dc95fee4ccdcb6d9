package tasks;

import com.dorberia.dressup.activities.EditorScreen;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Main-thread step after LoadStickerRunnable: mode 2 adds the downloaded sticker. After a failed
 * download (optionsPending set) nothing is added; addGraphics then shows "Sticker not added".
 * Either way addGraphics closes the loading fragment.
 */
public final class AddStickerRunnable implements Runnable {
    public final int mode;
    public final EditorScreen editorScreen;
    public final AtomicReference stickerRef;

    public AddStickerRunnable(EditorScreen editorScreen, AtomicReference stickerRef, int mode) {
        this.mode = mode;
        this.editorScreen = editorScreen;
        this.stickerRef = stickerRef;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2:
                boolean failed = editorScreen.optionsPending;
                editorScreen.optionsPending = false;
                editorScreen.addGraphics(failed ? null : (DrawableSticker) stickerRef.get());
        }
    }
}
