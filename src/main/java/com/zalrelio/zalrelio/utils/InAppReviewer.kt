/*
 * Decides on each call, from persisted settings and the stored launch count, whether to show the
 * app's own review dialog, start the Google Play in-app review flow, or do nothing.
 * showInAppReview is the entry point. It reads flags from SettingsPersister, and ReviewDialog
 * writes the user's answer back there, so a later call can take a different branch. The Play flow
 * is asynchronous: a review-info request must complete before the review itself is launched.
 */
package com.zalrelio.zalrelio.utils

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.play.core.review.ReviewManagerFactory
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class InAppReviewer
{
    @Bean
    protected lateinit var settingsPersister : SettingsPersister

    // Failures at either stage are only logged. The launch step runs only if the request
    // succeeded.
    private fun startPlayStoreReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnFailureListener { e ->
                    Log.e(TAG, "In-app review request failed $e")
                }
                flow.addOnCompleteListener { _ ->
                    Log.i(TAG, "In-app review finished")
                }
            }
            else {
                // There was some problem, log the error
                Log.e(TAG, "In-app review request failed ${task.exception}")
            }
        }
    }

    private fun startReview(manager : ViewManager, context : Context) {
        val dialog = ReviewDialog_
                .builder()
                .title(context.getString(R.string.review_main_dialog_title))
                .message(context.getString(R.string.review_main_dialog_description))
                .buttonText(context.getString(R.string.review_main_dialog_primary_btn_text))
                .hasCancelBtn(true)
                .cancelBtnText(context.getString(R.string.review_main_dialog_cancel_btn_text))
                .iconId(R.drawable.ic_app_review_rating)
                .isCancelableByUser(false)
                .build()    // shouldn't be cancelable by user
        // Without a fragment manager the dialog is not shown and the cancel flag stays unchanged.
        manager.contextDependentFragmentManager?.let {
            dialog.safeShow(it, dialog.tag)
            settingsPersister.setInAppReviewCancel(true)
        }
    }

    fun showInAppReview(activity: Activity, viewManager : ViewManager) {
        val showPlayStoreFeedback : Boolean? = settingsPersister.showPlayStoreFeedback()
        val showInAppReviewDialog : Boolean? = settingsPersister.showInAppReviewDialog()
        val launchCount : Int? = settingsPersister.getLaunchCount()

        // Missing settings count as false, so with nothing stored a milestone launch shows
        // nothing.
        val showInAppDialog = showInAppReviewDialog ?: false
        val showPlayStoreReview = showPlayStoreFeedback ?: false

        // At launches 5, 17 and 41 the app's own dialog takes precedence over the Play review.
        if (checkLaunchCondition(launchCount)) {
            if (showInAppDialog) {
                startReview(viewManager, activity)
            }
            else if (showPlayStoreReview) {
                startPlayStoreReview(activity)
            }
        }
        else if (shouldShowPlayStoreReview(launchCount, showPlayStoreReview)) {
            startPlayStoreReview(activity)
        }
    }

    private fun checkLaunchCondition(launchCount : Int?) = (launchCount == FIRST_LAUNCH_COUNT_CHECK || launchCount == SECOND_LAUNCH_COUNT_CHECK || launchCount == THIRD_LAUNCH_COUNT_CHECK)

    // A null count is false in both branches. Launch 53 fails because 53 % 12 = 5.
    private fun shouldShowPlayStoreReview(launchCount: Int?, showPlayStoreReview: Boolean) = (launchCount != null && launchCount > THIRD_LAUNCH_COUNT_CHECK && launchCount.rem(DEFAULT_LAUNCH_COUNT_CHECK) == 0) || (launchCount != null && launchCount == FIRST_LAUNCH_COUNT_CHECK + 1 && showPlayStoreReview)

    companion object {
        private val TAG = InAppReviewer::class.java.simpleName
        private const val FIRST_LAUNCH_COUNT_CHECK = 5
        private const val SECOND_LAUNCH_COUNT_CHECK = 17
        private const val THIRD_LAUNCH_COUNT_CHECK = 41
        private const val DEFAULT_LAUNCH_COUNT_CHECK = 12
        const val IS_FROM_SPLIT_ACTIVITY_KEY = "isFromSplitActivity"
    }
}
