package tasks;

import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.EditorScreenAnimationCallback;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.concurrent.atomic.AtomicReference;

import app.listeners.AnimationHideRunnable;

/**
 * Main-thread step after LoadStickerTask: mode 4 adds the loaded, locked foreground sticker under
 * the name "foreground", which the editor keeps out of its layer list and edit options. A failed
 * load (optionsPending set) is handled like a failed template: the no-template dialog.
 */
public final class AddForegroundRunnable implements Runnable {
    public final int mode;
    public final EditorScreen editorScreen;
    public final AtomicReference stickerRef;

    public AddForegroundRunnable(EditorScreen editorScreen, AtomicReference stickerRef, int mode) {
        this.mode = mode;
        this.editorScreen = editorScreen;
        this.stickerRef = stickerRef;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 4:
                if (editorScreen.optionsPending) {
                    editorScreen.optionsPending = false;
                    new AnimationHideRunnable(new EditorScreenAnimationCallback(editorScreen)).run();
                } else {
                    DrawableSticker foreground = (DrawableSticker) stickerRef.get();
                    foreground.setName("foreground");
                    editorScreen.binding.stickerView.addSticker(foreground);
                    editorScreen.binding.stickerView.invalidate();
                }
        }
    }
}
