/*
 * Handles toolbar clicks for six targets chosen by mode, casting target to the matching type. Mode
 * 0 toggles the layers frame on EditorAActivity. Mode 1 runs EditorScreen's Next flow, which
 * branches on whether the starting Intent carried a "data" extra and on pro status. Mode 2 asks
 * ImageCroppingActivity for an image source, and mode 3 opens the shop from MainActivity. Mode 4
 * loads an interstitial and goes back from SubscriptionActivity, while any other value dismisses
 * an AlertDialog.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.tasks.DelayedActivityLaunchTask
import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.activities.EditorAActivity
import com.dorberia.dressup.activities.EditorScreen
import com.dorberia.dressup.activities.ImageCroppingActivity
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.activities.RemoveWaterMarkActivity
import com.dorberia.dressup.activities.SaveImageScreen
import com.dorberia.dressup.activities.ShopActivity
import com.dorberia.dressup.activities.SubscriptionActivity
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.FreeTaskManager
import com.dorberia.dressup.util.SaveImages
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

class ToolbarClickListener(val target:Any, val mode:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                val self = (target as EditorAActivity)
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_A_ACTIVITY, EventType.ICON, "Layers"))
                // Only GONE counts as hidden here: a VISIBLE or INVISIBLE frame becomes GONE on
                // the click.
                if (self.binding.frameLayout.visibility == View.GONE)
                    self.binding.frameLayout.visibility = View.VISIBLE
                else
                    self.binding.frameLayout.visibility = View.GONE
            }
            1->{
                val self = (target as EditorScreen)
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_ACTIVITY, EventType.ICON, "Next"))
                // Borders are hidden before any capture; only the pro branch below calls
                // showBorder(true) again, after finish().
                self.binding.stickerView.showBorder(false)
                // With a "data" extra the sticker view must hold at least two stickers; a count of
                // 1, for example, only shows the toast and saves nothing.
                if (self.intent.getParcelableExtra<Parcelable?>("data") != null) {
                    if (self.binding.stickerView.stickerCount >= 2) {
                        val bitmap: Bitmap = self.binding.stickerView.saveImage()
                        self.saveImages = SaveImages(self)
                        // The bitmap goes to hidden storage; on success its imagePath is logged
                        // and passed as "filepath" to EditorAActivity, and on failure nothing
                        // further happens.
                        val result: Boolean = self.saveImages.saveImageToHiddenStorage(bitmap, true)
                        if (result) {
                            val intent = Intent(self, EditorAActivity::class.java)
                            Log.e("FilePath", self.saveImages.imagePath)
                            intent.putExtra("filepath", self.saveImages.imagePath)
                            self.startActivity(intent)
                        }
                    } else {
                        Toast.makeText(
                            self,
                            "Please Add Face to proceed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Pro users get the container captured at once; everyone else sees the
                    // animation view and a delayed move to RemoveWaterMarkActivity.
                    if (FreeTaskManager.getInstance(self.applicationContext)
                            .isProPurchased
                    ) {
                        self.binding.stickerView.showBorder(false)
                        val images: SaveImages = SaveImages(self)
                        val relativeLayout: View = self.binding.svContainer
                        // Enabling and building the cache first makes drawingCache hold the
                        // container's current pixels when saveImage reads it.
                        relativeLayout.isDrawingCacheEnabled = true
                        relativeLayout.buildDrawingCache()
                        images.saveImage(relativeLayout.drawingCache, false)
                        val intent = Intent(self, SaveImageScreen::class.java)
                        intent.putExtra("key", 1)
                        intent.putExtra("path", images.imagePath)
                        self.startActivity(intent)
                        // The editor finishes right after starting SaveImageScreen, so back does
                        // not return to it.
                        self.finish()
                        self.binding.stickerView.showBorder(true)
                    } else {
                        self.binding.animation.visibility = View.VISIBLE
                        val intent = Intent(self, RemoveWaterMarkActivity::class.java)
                        // saveImageToGallery(true) runs now, before the delay, and its return
                        // value travels as the "with_water_mark" extra.
                        intent.putExtra("with_water_mark", self.saveImageToGallery(true))
                        // The launch is posted to mainHandler with a 1000 ms delay, so the
                        // animation view stays visible for at least that long.
                        self.mainHandler.postDelayed(
                            DelayedActivityLaunchTask(
                                self,
                                intent,
                                1
                            ), 1000
                        )
                    }
                }
            }
            2->{
                val self = (target as ImageCroppingActivity)
                self.launchImageSource()
            }
            3->{
                val self = (target as MainActivity)
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.ICON, "Shop"))
                self.startActivity(Intent(self, ShopActivity::class.java))
            }
            4->{
                val self = (target as SubscriptionActivity)
                // The interstitial load is requested with an InterstitialCloseCallback for this
                // activity and PlaceholderName.About; onBackPressed then runs as soon as that call
                // returns.
                AdsManager.getInstance()
                    .loadInterstitial(self, InterstitialCloseCallback(self), PlaceholderName.About, true)
                self.onBackPressed()
            }
            else->{
                // In the fallback mode target must be the AlertDialog itself, which is simply
                // dismissed.
                val self = (target as AlertDialog)
                self.dismiss()
            }


        }
    }
}
