/*
 * Click handler whose integer action picks how the untyped target and holder are cast. The pairs
 * are an image-source callback with its dialog, the main activity with its dialog, or a bottom-bar
 * adapter with its view holder. Wrong types for the action throw ClassCastException on click.
 */
package ui.dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.github.drjacky.imagepicker.listener.ResultListener
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.adapter.BottomBarAdapter
import com.dorberia.dressup.adapter.ViewBindingBoilerPlate
import com.dorberia.dressup.util.EventType
import com.dorberia.dressup.util.ScreenIDs
import com.dorberia.dressup.util.log_manager.EventCreator
import com.dorberia.dressup.util.log_manager.LogManager
import java.util.Objects

class DialogActionListener(val target: Any, val holder:Any, val action: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v:View?) {
        when(action){
            0 -> (target as ResultListener<ImageProvider>).run{
                val dialog = holder as AlertDialog
                // The gallery choice is delivered to the callback before the dialog is dismissed.
                onResult(ImageProvider.GALLERY)
                dialog.dismiss() }
            1 -> (target as MainActivity).run {
                val alertDialog = holder as AlertDialog
                // The "Cross" dialog-button event is logged before the dialog is dismissed.
                LogManager.getInstance().log(this, EventCreator.getInstance().createEvent(ScreenIDs.HOME_ACTIVITY, EventType.DIALOG_BTN,"Cross"))
                alertDialog.dismiss()
            }
            else -> (target as BottomBarAdapter).run{
                val viewHolder = holder as ViewBindingBoilerPlate
                // Maps the holder's absolute adapter position to a title, then the title to its
                // categories entry. A null entry makes requireNonNull throw NullPointerException.
                stickerListener.stickerData(Objects.requireNonNull(categories[titles[viewHolder.absoluteAdapterPosition]])!!)
            }
        }
    }
}
