/*
 * Activity-result callback keyed by type. Type 0 handles the crop screen's Boolean result: true
 * loads the chosen image into the crop panel and shows the ratio options, while false or null
 * closes the screen. Any other value casts the target to PermissionX's InvisibleFragment and reads
 * the result as an ActivityResult.
 */
package app.listeners

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dorberia.dressup.activities.ImageCroppingActivity
import com.permissionx.guolindev.request.InvisibleFragment

class ResultCallback(val activity: Any, val type: Int) :
    ActivityResultCallback<Any>  {
    override fun onActivityResult(result: Any?) {
        when (type) {
            TYPE_IMAGE_CROPPING_ACTIVITY -> {
                val imageCroppingActivity = activity as ImageCroppingActivity
                // Comparing with Boolean.TRUE treats a null result the same as false.
                if (result as Boolean? == java.lang.Boolean.TRUE) {
                    imageCroppingActivity.binding.cropPanel.setImageUriAsync(
                        imageCroppingActivity.imageUri
                    )
                    imageCroppingActivity.binding.pickImage.visibility = View.GONE
                    imageCroppingActivity.binding.ratioListGroup.visibility = View.VISIBLE
                } else {
                    imageCroppingActivity.finish()
                }
            }
            else -> {
                val invisibleFragment = activity as InvisibleFragment
                var result1 = result as ActivityResult?
                // The served PermissionX handles this result inside its own InvisibleFragment and
                // exposes no member to hand it to, so nothing is passed on here.
            }
        }
    }


    companion object {
        private const val TYPE_IMAGE_CROPPING_ACTIVITY = 0
    }
}
