package app.listeners;

import androidx.lifecycle.Observer;

import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.activities.EditorScreen;

/**
 * Takes a chosen sticker URL; target must be the type the mode casts it to.
 * Mode 0 (EditorC): adds it when the sheet was opened from a category (isStickersPending),
 * replaces the selected sticker when it was opened by Edit, then closes the sheet.
 * Mode 1 (EditorScreen, which has no sheet): replaces the selected sticker, or adds it when none
 * is selected.
 */
public final class DrawableStickerObserver implements Observer<String> {
    public final int mode;
    public final Object target;

    public DrawableStickerObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(String url) {
        switch (mode) {
            case 0: {
                EditorCActivity activity = (EditorCActivity) target;
                if (activity.isStickersPending) {
                    activity.addSticker(url);
                } else {
                    activity.replaceSticker(url);
                }
                if (activity.stickersFragment != null) {
                    activity.stickersFragment.dismiss();
                }
                return;
            }
            case 1: {
                EditorScreen editorScreen = (EditorScreen) target;
                if (editorScreen.binding.stickerView.getCurrentSticker() == null) {
                    editorScreen.addSticker(url);
                } else {
                    editorScreen.replaceSticker(url);
                }
                return;
            }
        }
    }
}
