/*
 * Passes each ActivityResult straight to handleResult on the activity's mCropProvider, which is
 * read only when the result arrives.
 */
package app.imagepicker.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.github.drjacky.imagepicker.ImagePickerActivity

class ImagePickerCropResultCallback(val activity: ImagePickerActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.mCropProvider.handleResult(result)
    }
}
