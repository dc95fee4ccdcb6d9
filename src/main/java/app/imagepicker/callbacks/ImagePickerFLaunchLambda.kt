/*
 * Adapts the activity's f into an (Intent) -> Unit function: invoking it calls f.launch with that
 * Intent.
 */
package app.imagepicker.callbacks

import android.content.Intent
import com.github.drjacky.imagepicker.ImagePickerActivity

class ImagePickerFLaunchLambda(val activity: ImagePickerActivity): (Intent)->Unit {
    override fun invoke(inValue: Intent) = activity.f.launch(inValue)
}
