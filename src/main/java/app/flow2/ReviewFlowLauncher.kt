package app.flow2

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Launches the Play in-app review flow over [activity] once the review request succeeded; a failed
 * request ends here.
 */
class ReviewFlowLauncher(
    private val client: ReviewManager,
    private val activity: FragmentActivity,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            client.launchReviewFlow(activity, request.result)
        }
    }
}
