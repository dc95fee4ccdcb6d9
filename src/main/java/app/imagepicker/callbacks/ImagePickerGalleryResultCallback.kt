/*
 * Passes each ActivityResult to handleResult on the activity's b, or drops it when b is null at
 * delivery time.
 */
package app.imagepicker.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.github.drjacky.imagepicker.ImagePickerActivity

class ImagePickerGalleryResultCallback(val activity: ImagePickerActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.b?.handleResult(result)
    }
}
