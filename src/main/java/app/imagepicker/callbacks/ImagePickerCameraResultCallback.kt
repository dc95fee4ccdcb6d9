/*
 * Passes each ActivityResult to handleResult on the given activity's c; when c is null at that
 * moment the result is dropped.
 */
package app.imagepicker.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.github.drjacky.imagepicker.ImagePickerActivity

class ImagePickerCameraResultCallback(val activity: ImagePickerActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.c?.handleResult(result)
    }
}
