package listeners;

import androidx.lifecycle.Observer;

import app.listeners.MultiTaskRunnable;

import com.dorberia.dressup.activities.EditorAActivity;

/**
 * Takes the sticker URL chosen in EditorA's sheet: adds it when the sheet was opened from a
 * category (isStickersFromCallback), replaces the selected sticker when it was opened by Edit,
 * then closes the sheet.
 */
public final class DrawableStickerObserver implements Observer<String> {
    public final EditorAActivity activity;

    public DrawableStickerObserver(EditorAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String url) {
        if (activity.isStickersFromCallback) {
            activity.addSticker(url);
        } else {
            activity.replaceSticker(url);
        }
        activity.runOnUiThread(new MultiTaskRunnable(activity, 0));
    }
}
