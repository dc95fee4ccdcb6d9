package actions;

import com.dorberia.dressup.activities.EditorScreen;
import com.dorberia.dressup.activities.EditorScreenAnimationCallback;

import app.listeners.AnimationHideRunnable;

/**
 * Mode 6: the retried background load failed too; hides the loading view and shows the
 * no-template dialog, as AnimationHideRunnable does.
 */
public final class FallbackLoadRunnable implements Runnable {
    public final int mode;
    public final EditorScreen editorScreen;

    public FallbackLoadRunnable(EditorScreen editorScreen, int mode) {
        this.mode = mode;
        this.editorScreen = editorScreen;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 6:
                new AnimationHideRunnable(new EditorScreenAnimationCallback(editorScreen)).run();
        }
    }
}
