/*
 * Dialog cancel handler that reports a null ImageProvider to the wrapped ResultListener, so
 * cancelling means no provider was chosen.
 */
package ui.dialogs

import android.content.DialogInterface
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.github.drjacky.imagepicker.listener.ResultListener

class CancelResultListener(val listener: ResultListener<ImageProvider>) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        listener.onResult(null)
    }
}
