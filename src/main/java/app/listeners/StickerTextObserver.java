/*
 * On each change to the observed sticker text, adds a text sticker while the activity's
 * stickersPending flag is set, or replaces a sticker otherwise. It then runs mode 3 of
 * EditorUiTask on the UI thread.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.dorberia.dressup.activities.EditorBActivity;

public final class StickerTextObserver implements Observer {
    public final EditorBActivity activity;

    public StickerTextObserver(EditorBActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        EditorBActivity activity = this.activity;
        String newText = (String) obj;
        if (activity.stickersPending) {
            activity.addSticker(newText);
        } else {
            activity.replaceSticker(newText);
        }
        activity.runOnUiThread(new androidx.activity.EditorUiTask(activity, 3));
    }
}
