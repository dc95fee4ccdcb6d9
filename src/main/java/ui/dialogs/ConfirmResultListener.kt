/*
 * Dialog button handler that ignores which button was pressed and always reports a null
 * ImageProvider to the wrapped ResultListener.
 */
package ui.dialogs

import android.content.DialogInterface
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.github.drjacky.imagepicker.listener.ResultListener

class ConfirmResultListener(val listener: ResultListener<ImageProvider>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener.onResult(null)
    }
}
