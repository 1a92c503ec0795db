/*
 * Asks Google Play for an in-app review in two asynchronous steps. requestReview builds a
 * ReviewManager from the current activity and requests review info. The completion callback then
 * reads the activity again and starts the review flow, whose end is only logged. If the info
 * request fails, the error is logged and nothing is shown.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.review

import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 *  Responsible for requesting a review from Google Play
 */
class ReviewServiceImpl : ReviewService, KoinComponent {

    private fun onReviewFlowFinished(task: Task<Void>) {
        Timber.d("Review flow finished")
    }

    private fun onReviewRequestComplete(manager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            Timber.d("Review request accepted")
            task.result?.let { reviewInfo ->
                val activity = DependencyProvider.activity?.get() as FragmentActivity? ?: return
                val reviewFlow = manager.launchReviewFlow(activity, reviewInfo)
                reviewFlow.addOnCompleteListener { reviewTask ->
                    onReviewFlowFinished(reviewTask)
                }
            }
        } else {
            Timber.e(task.exception)
        }
    }

    /**
     * Throws before any Play call when no activity is held; otherwise the review info arrives
     * later on the listener.
     */
    override fun requestReview() {
        val manager = ReviewManagerFactory.create(getActivity())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { onReviewRequestComplete(manager, it) }
    }

    /**
     * Throws when the activity reference is absent or cleared. The completion callback reads the
     * reference directly and skips the review when it is cleared.
     */
    private fun getActivity() = DependencyProvider.activity?.get() as FragmentActivity? ?: throw Exception("Context not available!")
}
