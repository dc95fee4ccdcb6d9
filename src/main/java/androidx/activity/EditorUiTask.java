package androidx.activity;

import com.dorberia.dressup.activities.EditorBActivity;
import com.dorberia.dressup.activities.EditorScreen;

/**
 * Editor task; target must be the type the mode casts it to. Mode 3 closes EditorB's sticker
 * sheet once a sticker was chosen; mode 4 makes the face sticker from the bitmap that
 * BackgroundUriObserver decoded (onStickerAdded then hides the loading view).
 */
public final class EditorUiTask implements Runnable {
    public final int mode;
    public final Object target;

    public EditorUiTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3: {
                EditorBActivity activity = (EditorBActivity) target;
                if (activity.stickersBottomSheet != null) {
                    activity.stickersBottomSheet.dismiss();
                }
                return;
            }
            case 4: {
                EditorScreen editorScreen = (EditorScreen) target;
                editorScreen.createSticker(editorScreen.cachedBitmap);
                return;
            }
        }
    }
}
