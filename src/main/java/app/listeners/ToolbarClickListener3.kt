/*
 * Click handler for toolbar and purchase buttons, with the action chosen by a type code from 0 to
 * 6. Any other value shows a rewarded ad from a ViewPagerFragment. The undo and redo branches
 * check the screen's undoRedoManager for a running operation and for available history before
 * stepping once and refreshing the icons. The purchase and weekly-plan branches log an event first
 * and then start billing or plan selection. The cut-out branch runs automatic removal only when
 * both purchase flags are set and otherwise opens the subscription screen.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.draviza.mediation.constants.PlaceholderName
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.EditorBActivity
import com.dorberia.dressup.activities.EditorCActivity
import com.dorberia.dressup.activities.EditorScreen
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.activities.RemoveWaterMarkActivity
import com.dorberia.dressup.activities.SubscriptionActivity
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity
import com.dorberia.dressup.adsmanager.AdsManager
import com.dorberia.dressup.fragment.ViewPagerFragment
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.FreeTaskManager
import com.dorberia.dressup.util.InAppPurchase
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.Utils
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

class ToolbarClickListener3(val activity: Any, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TYPE_EDITOR_ACTIVITY_UNDO_LISTENER -> {
                val editorActivity: EditorBActivity = activity as EditorBActivity
                // Undo is skipped while an undo is already running or when there is nothing to
                // undo, so a tap during an undo does nothing.
                if (!editorActivity.undoRedoManager.isInUndo && editorActivity.undoRedoManager.canUndo()) {
                    editorActivity.undoRedoManager.undo(1)
                    editorActivity.updateUndoRedoIcons()
                }
            }
            TYPE_EDITOR_C_ACTIVITY_REDO_LISTENER -> {
                val editorCActivity: EditorCActivity = activity as EditorCActivity
                // Redo is guarded by isInUpdate and canRedo, not by isInUndo as the undo branches
                // are. One step is redone, then the icons are refreshed.
                if (!editorCActivity.undoRedoManager.isInUpdate && editorCActivity.undoRedoManager.canRedo()) {
                    editorCActivity.undoRedoManager.redo(1)
                    editorCActivity.updateUndoRedoIcons()
                }
            }
            TYPE_EDITOR_SCREEN_UNDO_LISTENER -> {
                val undoEditorScreen = activity as EditorScreen
                // Uses the same guard and single-step undo as the EditorBActivity branch, applied
                // to EditorScreen's manager.
                if (!undoEditorScreen.undoRedoManager.isInUndo && undoEditorScreen.undoRedoManager.canUndo()) {
                    undoEditorScreen.undoRedoManager.undo(1)
                    undoEditorScreen.updateUndoRedoIcons()
                }
            }
            TYPE_MAIN_ACTIVITY_MORE_APPS_LISTENER -> {
                val mainActivity = activity as MainActivity
                Utils.moreApps(mainActivity)
            }
            TYPE_REMOVE_WATER_MARK_ACTIVITY_SONG_SELECTED_LISTENER -> {
                val finalActivity = activity as RemoveWaterMarkActivity
                // The purchase event is logged before the billing flow opens, so it is recorded
                // even if the user then cancels.
                LogManager.getInstance().log(
                    finalActivity,
                    EventCreator.getInstance().createEvent(
                        ScreenIDs.REMOVE_WATERMARK_ACTIVITY,
                        EventType.DIALOG_BTN, "PurchaseRemoveAds"
                    )
                )
                // The result listener is built on the same activity that starts the flow, and the
                // true flag is passed to startBillingFlow unchanged.
                InAppPurchase.startBillingFlow(
                    finalActivity,
                    PurchaseResultListener(finalActivity),
                    true
                )
            }
            TYPE_SUBSCRIPTION_ACTIVITY_WEEKLY_SUBSCRIPTION_LISTENER -> {
                val subscriptionActivity = activity as SubscriptionActivity
                LogManager.getInstance().log(
                    subscriptionActivity, EventCreator.getInstance().createEvent(
                        ScreenIDs.SUBSCRIPTION_ACTIVITY,
                        EventType.BTN, "WeeklySubscription"
                    )
                )
                subscriptionActivity.onSubscriptionSelected("pro_content_weekly")
            }
            TYPE_MAIN_CUT_OUT_LISTENER -> {
                val mainCutOutActivity = activity as MainCutOutActivity
                // Both flags must be true. For example, if isProPurchased is true and
                // isThroughSubscriptionPurchased is false, the else branch opens the subscription
                // screen instead of running autoRemove.
                if (FreeTaskManager.getInstance(mainCutOutActivity.applicationContext).isProPurchased
                    &&
                    FreeTaskManager.getInstance(mainCutOutActivity.applicationContext)
                        .isThroughSubscriptionPurchased
                ) {
                    mainCutOutActivity.findViewById<View>(R.id.click_magic).visibility = View.VISIBLE
                    // The indicator stays visible while autoRemove's request runs; its task puts
                    // the result in the DrawView and hides the indicator again.
                    mainCutOutActivity.autoRemove()
                } else {
                    mainCutOutActivity.startActivity(
                        Intent(
                            mainCutOutActivity,
                            SubscriptionActivity::class.java
                        )
                    )
                }
            }
            else -> {
                val viewPagerFragment = activity as ViewPagerFragment
                // The host activity and the fragment itself are both passed to showRewarded.
                // requireActivity throws if the fragment is detached when the click arrives.
                AdsManager.getInstance().showRewarded(
                    viewPagerFragment.requireActivity(),
                    viewPagerFragment,
                    PlaceholderName.Activity1
                )
            }
        }
    }

    companion object {
        private const val TYPE_EDITOR_ACTIVITY_UNDO_LISTENER = 0
        private const val TYPE_EDITOR_C_ACTIVITY_REDO_LISTENER = 1
        private const val TYPE_EDITOR_SCREEN_UNDO_LISTENER = 2
        private const val TYPE_MAIN_ACTIVITY_MORE_APPS_LISTENER = 3
        private const val TYPE_REMOVE_WATER_MARK_ACTIVITY_SONG_SELECTED_LISTENER = 4
        private const val TYPE_SUBSCRIPTION_ACTIVITY_WEEKLY_SUBSCRIPTION_LISTENER = 5
        private const val TYPE_MAIN_CUT_OUT_LISTENER = 6
    }
}
