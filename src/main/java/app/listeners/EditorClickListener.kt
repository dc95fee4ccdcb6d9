/*
 * Dispatches a click to one of four targets chosen by mode, casting target to the matching type.
 * Mode 0 redoes one step on an EditorAActivity. Mode 1 swaps an ImageOverlayActivity's camera
 * between front and back. Mode 2 calls openInGallery on a SaveImageScreen. Any other value pops
 * the back stack of an OverlayImageConfirmationFragment's activity.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import com.otaliastudios.cameraview.controls.Facing
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.EditorAActivity
import com.dorberia.dressup.activities.ImageOverlayActivity
import com.dorberia.dressup.activities.SaveImageScreen
import com.dorberia.dressup.fragment.OverlayImageConfirmationFragment

/**
 * A mode that does not fit target's type throws ClassCastException on the first click, not when
 * the listener is built.
 */
class EditorClickListener(val target:Any, val mode:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                val self = (target as EditorAActivity)
                // Redo is skipped while the manager reports isInUpdate or has nothing to redo;
                // after one step the icons are refreshed to match the new state.
                if (!self.undoRedoManager.isInUpdate && self.undoRedoManager.canRedo()) {
                    self.undoRedoManager.redo(1)
                    self.updateUndoRedoIcons()
                }
            }
            1->{
                val self = (target as ImageOverlayActivity)
                try {
                    // Only BACK and FRONT are swapped; any other facing value leaves the camera as
                    // it is.
                    when (self.binding.camera.facing) {
                        Facing.BACK -> self.binding.camera.facing = Facing.FRONT
                        Facing.FRONT -> self.binding.camera.facing = Facing.BACK
                        else -> {}
                    }
                } catch (e: Exception) {
                    // If reading or setting facing throws, a short toast is shown and the activity
                    // finishes.
                    e.printStackTrace()
                    Toast.makeText(
                        self,
                        self.getString(R.string.camera_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                    self.finish()
                }
            }
            2->{
                val self = (target as SaveImageScreen)
                self.openInGallery()
            }
            else->{
                val self = (target as OverlayImageConfirmationFragment)
                // The activity check guards requireActivity, which throws when the fragment is not
                // attached.
                if (self.activity != null)
                    self.requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
