/*
 * Adapts the activity's g into an (Intent) -> Unit function that calls g.launch with the given
 * Intent.
 */
package app.imagepicker.callbacks

import android.content.Intent
import com.github.drjacky.imagepicker.ImagePickerActivity

class ImagePickerGLaunchLambda(val activity: ImagePickerActivity) : (Intent) -> Unit {
    override fun invoke(inValue: Intent) = activity.g.launch(inValue)
}
