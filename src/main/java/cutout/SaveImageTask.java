package cutout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;
import com.dorberia.dressup.util.SaveImages;

import java.io.IOException;

/**
 * Saves the cut-out drawing and hands it back to the caller: its file path goes in the "path"
 * extra with RESULT_OK and the screen finishes. With save true (the user chose to keep the crop)
 * it is written to the saved-crops folder ("imageDir"), otherwise to the temporary folder.
 */
public final class SaveImageTask implements Runnable {
    public final MainCutOutActivity activity;
    public final boolean save;

    public SaveImageTask(MainCutOutActivity activity, boolean save) {
        this.activity = activity;
        this.save = save;
    }

    @Override
    public final void run() {
        Bitmap drawing = activity.captureDrawing();
        SaveImages saveImages = new SaveImages(activity);
        if (saveImages.saveImageToHiddenStorage(drawing, !save)) {
            Intent data = new Intent();
            data.putExtra("path", saveImages.getImagePath());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            activity.exitWithError(new IOException("Could not save " + saveImages.getImagePath()));
        }
    }
}
