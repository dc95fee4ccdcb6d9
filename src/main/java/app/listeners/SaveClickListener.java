package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorberia.dressup.activities.EditorCActivity;
import com.dorberia.dressup.activities.RemoveWaterMarkActivity;
import com.dorberia.dressup.activities.SaveImageScreen;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.FreeTaskManager;
import com.dorberia.dressup.util.SaveImages;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

import java.io.File;

/**
 * Mode 0: EditorC's save icon. Pro users get the picture saved to the gallery folder and the save
 * screen; others get it saved with and without the watermark and RemoveWaterMarkActivity with both
 * paths ("with_water_mark", "without_water_mark").
 */
public final class SaveClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SaveClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                EditorCActivity activity = (EditorCActivity) target;
                LogManager.getInstance().log(activity, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_C_ACTIVITY, EventType.ICON, "Save"));
                if (FreeTaskManager.getInstance(activity.getApplicationContext()).isProPurchased()) {
                    activity.binding.stickerView.showBorder(false);
                    View container = activity.binding.svContainer;
                    // The drawing cache must be enabled and built before it holds the picture.
                    container.setDrawingCacheEnabled(true);
                    container.buildDrawingCache();
                    SaveImages images = new SaveImages(activity);
                    images.saveImage(container.getDrawingCache(), false);
                    Intent intent = new Intent(activity, SaveImageScreen.class);
                    intent.putExtra("key", 1);
                    intent.putExtra("path", images.getImagePath());
                    activity.startActivity(intent);
                } else {
                    // Saved without first, so the watermark is left showing on the editor. Both
                    // saves name their file by the second, so the first is moved aside before the
                    // second one is written.
                    File saved = new File(activity.saveImageToGallery(false));
                    File clean = new File(saved.getParentFile(), "clean_" + saved.getName());
                    String withoutWaterMark = saved.renameTo(clean) ? clean.getPath() : saved.getPath();
                    String withWaterMark = activity.saveImageToGallery(true);
                    Intent intent = new Intent(activity, RemoveWaterMarkActivity.class);
                    intent.putExtra("with_water_mark", withWaterMark);
                    intent.putExtra("without_water_mark", withoutWaterMark);
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
