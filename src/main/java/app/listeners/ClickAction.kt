/*
 * Click handler that picks its action from the type code. Type 0 dismisses an AlertDialog, and
 * type 1 logs a button event and opens the image preview screen from the main screen. Type 2 sends
 * the save screen back to main, and any other value opens the subscription screen from an
 * ItemDisplayFragment. The target is typed Any, so each branch casts it to the class it needs, and
 * a wrong pairing fails with ClassCastException on click.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorberia.dressup.activities.ImagesPreviewScreen
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.activities.SaveImageScreen
import com.dorberia.dressup.activities.SubscriptionActivity
import com.dorberia.dressup.fragment.ItemDisplayFragment
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

class ClickAction(val activity: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_LOAD_BACK_PRESS -> {
                val alertDialog = activity as AlertDialog
                alertDialog.dismiss()
            }
            TYPE_OPEN_MY_DRESSES -> {
                val mainActivity = activity as MainActivity
                // The event is logged before the new screen is started, so it is recorded whether
                // or not the launch succeeds.
                LogManager.getInstance().log(
                    mainActivity, EventCreator.getInstance().createEvent(
                        ScreenIDs.HOME_ACTIVITY,
                        EventType.BTN, "MyDresses"
                    )
                )
                val myDresses = Intent(mainActivity, ImagesPreviewScreen::class.java)
                mainActivity.startActivity(myDresses)
            }
            TYPE_BACK_PRESS -> {
                val saveImageBackScreen = activity as SaveImageScreen
                saveImageBackScreen.returnToMain()
            }
            else -> {
                val itemDisplayFragment = activity as ItemDisplayFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click is handled.
                itemDisplayFragment.requireActivity()
                    .startActivity(Intent(itemDisplayFragment.requireActivity(), SubscriptionActivity::class.java))
            }
        }
    }

    companion object {
        private const val TYPE_LOAD_BACK_PRESS = 0
        private const val TYPE_OPEN_MY_DRESSES = 1
        private const val TYPE_BACK_PRESS = 2
    }
}
