/*
 * Dispatches dialog button clicks by type code. Types 0 and 2 forward a back press to the preview
 * or template screen. Type 1 asks the ads manager to show a rewarded ad, passing the save screen
 * as both arguments. Type 3 runs the exit dialog's shutdown, and any other value calls
 * saveToCrop(false) on the save-cropped fragment's callback. The target comes in as Any and is
 * cast per branch.
 */
package app.listeners

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.activities.ImagesPreviewScreen
import com.dorberia.dressup.activities.SaveImageScreen
import com.dorberia.dressup.activities.TemplateScreen
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.custom_view.CustomExitDialog
import com.dorberia.dressup.fragment.SaveCroppedConfirmationFragment

class DialogClickListener(val activity: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            TYPE_PICTURE_PREVIEW_ACTIVITY -> {
                val picturePreviewActivity = activity as ImagesPreviewScreen
                picturePreviewActivity.onBackPressed()
            }
            TYPE_SAVE_IMAGE_SCREEN -> {
                val saveImageScreen = activity as SaveImageScreen
                AdsManager.getInstance()
                    .showRewarded(saveImageScreen, saveImageScreen, PlaceholderName.OptionC)

            }
            TYPE_TEMPLATE_SCREEN -> {
                val templateScreen = activity as TemplateScreen
                templateScreen.onBackPressed()
            }
            TYPE_CUSTOM_EXIT_DIALOG -> {
                val customExitDialog = activity as CustomExitDialog
                // The null check skips the shutdown when the dialog is already detached, since
                // each requireActivity call below would otherwise throw.
                if (customExitDialog.activity != null) {
                    // Clears the app-private "temp" directory first, then empties the banner
                    // container and pops the back stack. Last, finishAffinity closes this activity
                    // and the ones below it in the task.
                    customExitDialog.deleteRecursively(
                        ContextWrapper(customExitDialog.requireActivity().applicationContext).getDir(
                            "temp", Context.MODE_PRIVATE
                        )
                    )
                    customExitDialog.binding.bannerAd.removeAllViews()
                    customExitDialog.requireActivity().supportFragmentManager.popBackStack()
                    customExitDialog.requireActivity().finishAffinity()
                }
            }
            else -> {
                val saveCroppedFragment = activity as SaveCroppedConfirmationFragment
                // Any type value other than 0 to 3, such as 4 or -1, reaches this branch.
                saveCroppedFragment.saveCallback.saveToCrop(false)
            }
        }

    }

    companion object {
        private const val TYPE_PICTURE_PREVIEW_ACTIVITY = 0
        private const val TYPE_SAVE_IMAGE_SCREEN = 1
        private const val TYPE_TEMPLATE_SCREEN = 2
        private const val TYPE_CUSTOM_EXIT_DIALOG = 3
    }
}
