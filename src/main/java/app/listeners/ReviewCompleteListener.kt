/*
 * After the in-app review request completes, launches the review flow with the returned ReviewInfo
 * on success. On failure it only logs under the "Check" tag.
 */
package app.listeners

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewCompleteListener(val manager: ReviewManager, val activity: Activity) :
    OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val reviewInfo: ReviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            // The empty listener ignores how the flow ends, so nothing changes whether or not a
            // review was shown.
            flow.addOnCompleteListener { }
        } else {
            Log.e("Check", "else")
        }
    }
}
