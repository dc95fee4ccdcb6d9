/*
 * Behaves like the other g adapter: invoking it hands the Intent to activity.g.launch and returns
 * its result.
 */
package app.imagepicker.callbacks

import android.content.Intent
import com.github.drjacky.imagepicker.ImagePickerActivity

class ImagePickerGLaunchLambdaAlt(val activity: ImagePickerActivity) : (Intent) -> Unit {
    override fun invoke(inValue: Intent) = activity.g.launch(inValue)
}
