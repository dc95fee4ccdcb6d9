/*
 * Click handler shared by several screens, with the action picked by a type code from 0 to 5. Any
 * other value falls through to the ViewPagerFragment branch. The branches cover editor back and
 * undo, rating, closing the watermark screen, choosing the monthly plan, showing the save-cropped
 * confirmation over the cut-out screen, and opening subscriptions. Each branch casts the Any
 * target to its class, so the code and the object must be created as a matching pair.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.EditorBActivity
import com.dorberia.dressup.activities.EditorCActivity
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.activities.RemoveWaterMarkActivity
import com.dorberia.dressup.activities.SubscriptionActivity
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity
import com.dorberia.dressup.fragment.SaveCroppedConfirmationFragment
import com.dorberia.dressup.fragment.ViewPagerFragment
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.Utils
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

class ScreenClickListener(val activity: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TYPE_EDITOR_ACTIVITY_BACK_LISTENER -> {
                val editorActivity = activity as EditorBActivity
                editorActivity.onBackPressed()
            }
            TYPE_EDITOR_C_ACTIVITY_UNDO_LISTENER -> {
                val editorCActivity = activity as EditorCActivity
                // Undo runs only when the manager is not already undoing and has a step to undo.
                // Exactly one step is undone, then the icons are refreshed to match the new undo
                // and redo state.
                if (!editorCActivity.undoRedoManager.isInUndo && editorCActivity.undoRedoManager.canUndo()) {
                    editorCActivity.undoRedoManager.undo(1)
                    editorCActivity.updateUndoRedoIcons()
                }
            }
            TYPE_MAIN_ACTIVITY_RATE_US_LISTENER -> {
                val mainActivity = activity as MainActivity
                Utils.rateUs(mainActivity)
            }
            TYPE_REMOVE_WATER_MARK_ACTIVITY_CLOSE_LISTENER -> {
                val removeWaterMarkActivity = activity as RemoveWaterMarkActivity
                removeWaterMarkActivity.finish()
            }
            TYPE_SUBSCRIPTION_ACTIVITY_MONTHLY_SUBSCRIPTION_LISTENER -> {
                val subscriptionActivity = activity as SubscriptionActivity
                LogManager.getInstance().log(
                    subscriptionActivity, EventCreator.getInstance().createEvent(
                        ScreenIDs.SUBSCRIPTION_ACTIVITY,
                        EventType.BTN, "MonthlySubscription"
                    )
                )
                // The product id string selects the monthly plan; the weekly button in
                // ToolbarClickListener3 sends its own id through the same method.
                subscriptionActivity.onSubscriptionSelected("pro_content_subscription")
            }
            TYPE_MAIN_CUT_OUT_SAVE_LISTENER -> {
                val mainCutOutActivity = activity as MainCutOutActivity
                // A new fragment instance is created on each click and placed in the loading_frame
                // container.
                mainCutOutActivity.openFragment(SaveCroppedConfirmationFragment(), R.id.loading_frame)
            }
            else -> {
                val viewPagerFragment = activity as ViewPagerFragment
                // The check keeps requireActivity and requireContext from throwing when the
                // fragment has been detached before the click is handled.
                if (viewPagerFragment.activity != null) {
                    viewPagerFragment.requireActivity().startActivity(
                        Intent(
                            viewPagerFragment.requireContext(),
                            SubscriptionActivity::class.java
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val TYPE_EDITOR_ACTIVITY_BACK_LISTENER = 0
        private const val TYPE_EDITOR_C_ACTIVITY_UNDO_LISTENER = 1
        private const val TYPE_MAIN_ACTIVITY_RATE_US_LISTENER = 2
        private const val TYPE_REMOVE_WATER_MARK_ACTIVITY_CLOSE_LISTENER = 3
        private const val TYPE_SUBSCRIPTION_ACTIVITY_MONTHLY_SUBSCRIPTION_LISTENER = 4
        private const val TYPE_MAIN_CUT_OUT_SAVE_LISTENER = 5
    }
}
