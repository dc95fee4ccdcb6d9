/*
 * Click handler for the overlay flow, with the action chosen by the type code. Type 0 logs a
 * capture event and takes a snapshot of the camera preview. Type 1 asks the save screen to start
 * again. Any other value logs a next event and opens EditorBActivity with the confirmed image's
 * path. Each branch casts the Any target to its own class.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.EditorBActivity
import com.dorberia.dressup.activities.ImageOverlayActivity
import com.dorberia.dressup.activities.SaveImageScreen
import com.dorberia.dressup.fragment.OverlayImageConfirmationFragment
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

class OverlayClickListener(val activity: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            TYPE_IMAGE_OVERLAY_ACTIVITY -> {
                val imageOverlayActivity = activity as ImageOverlayActivity
                LogManager.getInstance().log(
                    imageOverlayActivity, EventCreator.getInstance().createEvent(
                        ScreenIDs.IMAGE_OVERLAY_ACTIVITY, EventType.BTN, "ImageCaptured"
                    )
                )
                try {
                    // Any exception from the snapshot call is treated as the camera being
                    // unavailable: it is printed, a short toast is shown and the activity closes.
                    // The capture event has already been logged by then.
                    imageOverlayActivity.binding.camera.takePictureSnapshot()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        imageOverlayActivity,
                        imageOverlayActivity.getString(R.string.camera_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                    imageOverlayActivity.finish()
                }
            }
            TYPE_SAVE_IMAGE_BACK_SCREEN -> {
                val saveImageBackScreen = activity as SaveImageScreen
                saveImageBackScreen.makeAgain()
            }
            else -> {
                val overlayImageConfirmationFragment = activity as OverlayImageConfirmationFragment
                LogManager.getInstance().log(
                    overlayImageConfirmationFragment.requireActivity(),
                    EventCreator.getInstance().createEvent(
                        ScreenIDs.IMAGE_OVERLAY_ACTIVITY,
                        EventType.BTN, "next"
                    )
                )
                val bIntent = Intent(
                    overlayImageConfirmationFragment.requireActivity(),
                    EditorBActivity::class.java
                )
                // The path travels under the "filepath" extra key, and the editor has to read that
                // same key to get it back.
                bIntent.putExtra("filepath", overlayImageConfirmationFragment.imagePath)
                // The activity is started through the fragment rather than its host, so the
                // fragment must still be attached when the click arrives.
                overlayImageConfirmationFragment.startActivity(bIntent)
            }
        }
    }

    companion object {
        private const val TYPE_IMAGE_OVERLAY_ACTIVITY = 0
        private const val TYPE_SAVE_IMAGE_BACK_SCREEN = 1
    }
}
