package runnables;

import com.dorberia.dressup.activities.EditorScreen;

/**
 * Posted when the template background has loaded; mode 1 starts loading the foreground, whose URL
 * the editor was given as the foreground name.
 */
public final class BackgroundReadyRunnable implements Runnable {
    public final int mode;
    public final EditorScreen editorScreen;
    public final String bgUrl;
    public final String foreName;

    public BackgroundReadyRunnable(EditorScreen editorScreen, String bgUrl, String foreName, int mode) {
        this.mode = mode;
        this.editorScreen = editorScreen;
        this.bgUrl = bgUrl;
        this.foreName = foreName;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                editorScreen.addForeground(foreName);
        }
    }
}
