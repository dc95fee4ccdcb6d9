package cutout;

import android.net.Uri;

import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import app.listeners.ActivityRunnable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Worker-thread part of the automatic background removal: runs the multipart request, saves the
 * returned picture with the activity's SaveImages, points the shared reference at the saved file
 * and, on the main thread, loads it into the DrawView and hides the magic indicator. A failed
 * request ends the screen through exitWithError.
 */
public final class AutoRemoveTask implements Runnable {
    public final MainCutOutActivity activity;
    public final OkHttpClient client;
    public final Request request;
    public final AtomicReference[] imageUri;

    public AutoRemoveTask(MainCutOutActivity activity, OkHttpClient client, Request request, AtomicReference[] imageUri) {
        this.activity = activity;
        this.client = client;
        this.request = request;
        this.imageUri = imageUri;
    }

    @Override
    public final void run() {
        try {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Background removal failed with HTTP " + response.code());
            }
            byte[] bytes = response.body().bytes();
            if (!activity.saveImages.saveImageToHidden(bytes, true)) {
                throw new IOException("Could not save " + activity.saveImages.getImagePath());
            }
            imageUri[0].set(Uri.fromFile(new File(activity.saveImages.getImagePath())));
            activity.runOnUiThread(() -> {
                activity.loadImage((Uri) imageUri[0].get());
                new ActivityRunnable(activity, 2).run();
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> activity.exitWithError(e));
        }
    }
}
