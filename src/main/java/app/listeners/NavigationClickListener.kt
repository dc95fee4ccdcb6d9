/*
 * Routes a click to one of six targets chosen by mode, casting target to the matching type. Mode 0
 * flattens an EditorAActivity's sticker view into a bitmap, saves it and opens EditorBActivity
 * with the saved path. Modes 1 and 2 redo one step on EditorBActivity or EditorScreen. Mode 3
 * starts the photo shoot or asks for permissions on MainActivity. Mode 4 starts a billing flow
 * from SubscriptionActivity, and any other value opens SubscriptionActivity from a
 * ViewPagerFragment.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.dorberia.dressup.activities.EditorAActivity
import com.dorberia.dressup.activities.EditorBActivity
import com.dorberia.dressup.activities.EditorScreen
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.activities.SubscriptionActivity
import com.dorberia.dressup.fragment.ViewPagerFragment
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.InAppPurchase
import com.dorberia.dressup.util.SaveImages
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

/**
 * A mode that does not match target's type fails with ClassCastException only when clicked.
 */
class NavigationClickListener(val target:Any, val mode:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                val self = (target as EditorAActivity)
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_A_ACTIVITY, EventType.ICON, "Next"))
                // Borders are switched off while the bitmap is taken and back on afterwards,
                // whether or not the save succeeded.
                self.binding.stickerView.showBorder(false)
                val bitmap: Bitmap = self.binding.stickerView.saveImage()
                // A fresh SaveImages is stored on the activity before saving, so the imagePath
                // read below belongs to this save.
                self.saveImages = SaveImages(self)
                val result: Boolean = self.saveImages.saveImageToHiddenStorage(bitmap, true)
                // When the save reports false no screen is opened and the user stays in this
                // editor.
                if (result) {
                    val intent = Intent(self, EditorBActivity::class.java)
                    intent.putExtra("filepath", self.saveImages.imagePath)
                    self.startActivity(intent)
                }
                self.binding.stickerView.showBorder(true)
            }
            1->{
                val self = (target as EditorBActivity)
                // The same one-step redo as in mode 2: skipped while an update runs or when
                // nothing is left to redo, icons refreshed afterwards.
                if (!self.undoRedoManager.isInUpdate && self.undoRedoManager.canRedo()) {
                    self.undoRedoManager.redo(1)
                    self.updateUndoRedoIcons()
                }
            }
            2->{
                val self = (target as EditorScreen)
                if (!self.undoRedoManager.isInUpdate && self.undoRedoManager.canRedo()) {
                    self.undoRedoManager.redo(1)
                    self.updateUndoRedoIcons()
                }
            }
            3->{
                val self = (target as MainActivity)
                // With pendingFlag set the photo shoot starts at once; otherwise the activity's
                // permissionList is requested first.
                if (self.pendingFlag) {
                    self.launchPhotoShoot()
                } else {
                    self.askPermissions(self.permissionList)
                }
            }
            4->{
                val self = (target as SubscriptionActivity)
                // The click is logged before the billing flow starts, so the event is recorded
                // even if the flow fails.
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.SUBSCRIPTION_ACTIVITY, EventType.BTN, "OneTimePurchase"))
                InAppPurchase.startBillingFlow(self, self, false)
            }
            else->{
                val self = (target as ViewPagerFragment)
                // The host activity is the Intent's context; requireActivity throws if the
                // fragment is detached at click time.
                self.startActivity(
                    Intent(
                        self.requireActivity(),
                        SubscriptionActivity::class.java
                    )
                )
            }
        }
    }
}
