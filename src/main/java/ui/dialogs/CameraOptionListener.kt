/*
 * Click handler for the camera option that reports ImageProvider.CAMERA to the result listener and
 * then dismisses the owning dialog.
 */
package ui.dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.github.drjacky.imagepicker.listener.ResultListener

class CameraOptionListener(val listener: ResultListener<ImageProvider>,
                           val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v:View?) {
        listener.onResult(ImageProvider.CAMERA)
        dialog.dismiss()
    }
}
