package tasks;

import com.dorberia.dressup.activities.EditorScreen;

/**
 * Mode 2: after the first failed background load, loads the template background again with the
 * URL and foreground name the editor already holds.
 */
public final class RetryLoadRunnable implements Runnable {
    public final int mode;
    public final EditorScreen editorScreen;

    public RetryLoadRunnable(EditorScreen editorScreen, int mode) {
        this.mode = mode;
        this.editorScreen = editorScreen;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2:
                editorScreen.addBackgroundImage(editorScreen.binding.stickerView.getDrawableStringBackground(),
                        editorScreen.foregroundTemplateName);
        }
    }
}
