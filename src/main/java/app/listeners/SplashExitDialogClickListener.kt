/*
 * Finishes the SplashActivity whichever dialog button was pressed, since which is ignored.
 */
package app.listeners

import android.content.DialogInterface
import com.dorberia.dressup.activities.SplashActivity

class SplashExitDialogClickListener(val activity: SplashActivity):DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
