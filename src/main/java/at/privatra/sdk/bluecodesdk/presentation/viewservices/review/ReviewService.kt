/*
 * Declares one no-argument, no-result operation that implementations perform to request a review.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.review

interface ReviewService {
    fun requestReview()
}
