/*
 * Observes the preview screen's list of image files. A non-empty list shows the preview and hands
 * the files to the adapter. An empty list shows the no-image view instead, and null leaves both
 * views as they are.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.dorberia.dressup.activities.ImagesPreviewScreen
import java.io.File
import java.util.ArrayList

class PreviewImagesObserver(val activity: ImagesPreviewScreen):Observer<Any> {
    
     override fun onChanged(t: Any?) {
        // The cast checks only that the value is an ArrayList; the element type is not checked at
        // runtime.
        val path:ArrayList<File>? = t as ArrayList<File>?
         if(path !=null) {
            if (path!!.size > 0) {
                activity.binding.noImage.setVisibility(View.GONE)
                activity.binding.preview.setVisibility(View.VISIBLE)
                activity.adapter.updateData(
                    path!!,
                    activity
                )
            } else {
                activity.binding.noImage.setVisibility(View.VISIBLE)
                activity.binding.preview.setVisibility(View.GONE)
            }
        }
    }

}
