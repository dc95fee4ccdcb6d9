/*
 * Runs one of three UI actions on a host activity, chosen by the integer type passed in. The
 * activity is cast to the screen that the chosen branch expects, so a mismatched pair throws
 * ClassCastException when the runnable runs. Type 0 shows the editor's loading overlay with its
 * text and animation. Type 1 pops the main screen's fragment back stack. Any other value hides the
 * cut-out screen's magic indicator.
 */
package app.listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorberia.dressup.R
import com.dorberia.dressup.activities.EditorScreen
import com.dorberia.dressup.activities.MainActivity
import com.dorberia.dressup.activities.removeBackground.MainCutOutActivity

class ActivityRunnable(val activity: AppCompatActivity, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            TYPE_EDITOR_ACTIVITY_STICKER_LISTENER -> {
                val editorScreen: EditorScreen = activity as EditorScreen
                // The overlay updates are posted to the main looper, so this branch can be run
                // from any thread. The other two branches touch fragments or views directly and
                // must run on the main thread.
                Handler(Looper.getMainLooper()).post {
                    editorScreen.binding.layoutProgress.root.visibility = View.VISIBLE
                    editorScreen.binding.layoutProgress.progressBar.visibility = View.VISIBLE
                    editorScreen.binding.layoutProgress.loadingTxt.setText("Replacing Sticker")
                    editorScreen.binding.layoutProgress.lottieAnimationView.setAnimation(
                        R.raw.loading
                    )
                }
            }
            TYPE_MAIN_OPEN_IMAGE_LISTENER -> {
                val mainActivity: MainActivity = activity as MainActivity
                // Popping is skipped once the fragment manager is destroyed. An
                // IllegalStateException from popBackStack is swallowed, so the click simply does
                // nothing in that case.
                if (!mainActivity.supportFragmentManager.isDestroyed) {
                    try {
                        mainActivity.supportFragmentManager.popBackStack()
                    } catch (e: IllegalStateException) {
                        // Ignored
                    }
                }
            }
            else -> {
                val mainCutOutActivity: MainCutOutActivity = activity as MainCutOutActivity
                mainCutOutActivity.findViewById<View>(R.id.click_magic).visibility = View.GONE
            }
        }
    }

    companion object {
        private const val TYPE_EDITOR_ACTIVITY_STICKER_LISTENER = 0
        private const val TYPE_MAIN_OPEN_IMAGE_LISTENER = 1
    }
}
