/*
 * Uses the same dispatch scheme as ActionClickListener: the action number picks which target type
 * is cast and which call runs. A target that does not match its action throws ClassCastException
 * on click.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dorberia.dressup.activities.EditorCActivity
import com.dorberia.dressup.activities.PreviewSingleImageView
import com.dorberia.dressup.activities.SubscriptionActivity
import com.dorberia.dressup.fragment.ChooseImageFragment
import com.dorberia.dressup.fragment.StickersViewPagerFragment

class BackClickListener(val target: Any, val action: Int) : View.OnClickListener {
        override fun onClick(v:View?) {
            when(action){
                0 -> (target as EditorCActivity).run{
                    onBackPressed()
                }
                1 -> (target as PreviewSingleImageView).run{
                    onBackPressed()
                }
                // Sets cameraMode to true before showCropPromptOrLaunch, the reverse of
                // ActionClickListener's action 2.
                2 -> (target as ChooseImageFragment).apply {
                    cameraMode = true
                    showCropPromptOrLaunch()
                }
                // The chooser's cross closes it; it was opened on the back stack.
                3 -> (target as ChooseImageFragment).run {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                else -> (target as StickersViewPagerFragment).run{
                    startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
                }
            }
        }
    }
