/*
 * Handles the click on a dialog button that two screens share. The private constructor stores a
 * mode, and the two public constructors choose it by screen type: EditorScreen gives 0 and
 * MainActivity gives 1. On a click the handler logs an event and, when the checkbox is checked,
 * triggers an AnimationLogic animation. It then dismisses the dialog. In the MainActivity case it
 * goes on to launch the photo shoot or collect permissions, depending on pendingFlag.
 */
package app.listeners

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dorberia.dressup.activities.EditorScreen
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.util.AnimationLogic
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager

/**
 * Being private keeps mode and screen in step, because only the two constructors below reach it;
 * the casts in onClick rely on that pairing.
 */
class DialogButtonClickListener private constructor(
    val mode: Int,
    val doNotShowCheckbox: RadioButton,
    val screen: AppCompatActivity,
    val dialog:AlertDialog)
    :View.OnClickListener {
    constructor(doNotShowCheckbox: RadioButton, screen: MainActivity, dialog: AlertDialog):this(1, doNotShowCheckbox, screen, dialog)
    constructor(screen: EditorScreen, doNotShowCheckbox: RadioButton, dialog: AlertDialog):this(0, doNotShowCheckbox, screen, dialog)
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val self = (screen as EditorScreen)
                // In this mode the event is logged before the dialog is dismissed; the other mode
                // logs after dismissing.
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.EDITOR_ACTIVITY, EventType.DIALOG_BTN, "Proceed"))
                if (doNotShowCheckbox.isChecked) {
                    // The face animation is triggered only when the checkbox is checked; an
                    // unchecked box just logs and dismisses.
                    AnimationLogic.getInstance(self.applicationContext).showFaceAnimation()
                }
                dialog.dismiss()
            }
            else -> {
                val dialog = this.dialog
                val self = (screen as MainActivity)
                if (doNotShowCheckbox.isChecked) {
                    AnimationLogic.getInstance(self.applicationContext)
                        .showPhotoShootAnimation()
                }
                // The dialog is closed before the log and before either follow-up call, so a
                // launch or permission prompt never appears on top of it.
                dialog.dismiss()
                LogManager.getInstance().log(self, EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.DIALOG_BTN, "PhotoShootTryNow"))
                // pendingFlag true goes straight to launchPhotoShoot; false routes through
                // collectPermissions instead.
                if (self.pendingFlag) {
                    self.launchPhotoShoot()
                } else {
                    self.collectPermissions()
                }
            }
        }
    }
}
