/*
 * Mode 0 sends a SaveImageScreen back through returnToMain; any other mode casts target to
 * SaveCroppedConfirmationFragment and calls saveToCrop(true) on its saveCallback.
 */
package app.listeners

import android.view.View
import com.dorberia.dressup.activities.SaveImageScreen
import com.dorberia.dressup.fragment.SaveCroppedConfirmationFragment

class SaveScreenClickListener(val target:Any, val mode:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                val self = (target as SaveImageScreen)
                self.returnToMain()
            }
            else->{
                val self = (target as SaveCroppedConfirmationFragment)
                self.saveCallback.saveToCrop(true)
            }
        }
    }
}
