/*
 * Handles an activity result for one of two targets, chosen by mode. Mode 0 treats target as an
 * EditorScreen and result as an ActivityResult, and on success hands the picked file to the
 * sticker view model. Any other mode only casts target to InvisibleFragment and passes nothing on.
 */
package app.listeners

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.EditorScreen
import com.permissionx.guolindev.request.InvisibleFragment
import java.io.File

/**
 * mode must match target's runtime type; a mismatch only shows up as a ClassCastException when a
 * result is delivered, not at construction.
 */
class ActivityResultHandler(val target: Any, val mode: Int):ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when(mode){
            0->{
                val self = (target as EditorScreen)
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    try {
                        val `in` = result.data
                        // With RESULT_OK but no data Intent nothing is set and stickerAddPending
                        // keeps its value.
                        if (`in` != null) {
                            val path: String? = `in`.getStringExtra("path")
                            // A missing "path" extra gives File a null path, which throws; that
                            // exception lands in the catch below and ends in the toast.
                            val stickerUri: Uri = Uri.fromFile(File(path))
                            // The flag is cleared before setImage, so it is already false even if
                            // setImage throws.
                            self.stickerAddPending = false
                            self.stickersViewModel.setImage(stickerUri)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            self,
                            self.getString(R.string.exception_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Any result code other than RESULT_OK, such as a cancel, clears the flag and
                    // sets no image.
                    self.stickerAddPending = false
                }
            }
            else->{
                val self = (target as InvisibleFragment)
                // The served PermissionX handles the permission map inside its own InvisibleFragment
                // and exposes no member to hand it to, so nothing is passed on here.
            }
        }
    }
}
