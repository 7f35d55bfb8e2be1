/*
 * Handles the in-app review request's result: only when it succeeded is the review flow launched
 * on the held activity with the returned ReviewInfo, and a failed request ends there with nothing
 * shown or logged. The launch's completion goes to NoOpCompleteListener.
 */
package app.boards.main

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

internal class ReviewFlowListener(private val reviewManager: ReviewManager, private val activityContext: FragmentActivity) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = request.result

            val flow = reviewManager.launchReviewFlow(activityContext, reviewInfo)
            flow.addOnCompleteListener(NoOpCompleteListener())
        }
    }
}
