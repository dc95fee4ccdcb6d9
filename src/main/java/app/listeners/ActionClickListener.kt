/*
 * Routes a click to one of four screens based on the integer action given at construction, casting
 * the untyped target to the class that action expects. A target whose type does not match its
 * action throws ClassCastException when the click happens, not when the listener is built.
 */
package app.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.activities.PrivacyPolicy
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.fragment.ChooseImageFragment
import com.dorberia.dressup.fragment.StickersViewPagerFragment

class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
        override fun onClick(v:View?) {
            // Any action other than 0, 1 or 2, including negative values, falls through to the
            // rewarded-ad branch.
            when(action){
                0 -> (target as PrivacyPolicy).run{
                    onBackPressed()
                }
                1 -> (target as AlertDialog).run{
                    dismiss()
                }
                2 -> (target as ChooseImageFragment).apply {
                    // cameraMode is set before showCropPromptOrLaunch runs, so that call sees
                    // false; BackClickListener's action 2 sets it to true instead.
                    cameraMode = false
                    showCropPromptOrLaunch()
                }
                else -> (target as StickersViewPagerFragment).run {
                    AdsManager.getInstance().showRewarded(requireActivity(), this, PlaceholderName.About)
                }
            }
        }
    }
