/*
 * Collects a typed feedback message and sends it as an in-app review, then replaces itself with a
 * success or error dialog depending on the outcome. Pressing the primary button shows a loading
 * dialog, stores the text, builds a review record and passes it to the view model. The result
 * comes back through an observable that is subscribed in onViewCreated, and it closes both the
 * loading dialog and this dialog. Store id and country code are also read in onViewCreated, before
 * any button press can use them. Analytics events are tracked only for the OTHER survey state.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.utils.inappsurvey.InAppAnalyticsManager
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyState
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewResponse
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.InfoDialog_
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackDialog(
    private val surveyState: SurveyState,
    private val ratingNum: Int
) : Hilt_FeedbackDialog() {

    /**
     * Both values are sent unchanged with every review. The version is a fixed string and is not
     * read from the installed package.
     */
    private val appVersion = "5.23.0"
    private val os = Build.VERSION.RELEASE
    private val couponsSurvey = "android_ratings_coupons"

    @Inject lateinit var inAppAnalyticsManager: InAppAnalyticsManager

    private var storeId: String? = null
    private var countryCode: String? = null

    @Inject lateinit var settingsPersister: SettingsPersister
    private val inAppReviewViewModel: InAppReviewViewModel by viewModels()
    @Inject lateinit var viewNavigator: ViewManager
    private lateinit var loadingDialog: InfoDialog

    /**
     * The success dialog is shown through the host's context-dependent fragment manager. If that
     * manager is null, nothing is shown.
     */
    private fun successDialog() {
        val successDialog = SuccessDialog(surveyState, inAppAnalyticsManager).apply {
            iconId = R.drawable.ic_success_big
            title = this@FeedbackDialog.getString(R.string.review_positive_dialog_title)
            message = this@FeedbackDialog.getString(R.string.review_positive_dialog_description)
            isCancelableOnTouchOutside = true
        }
        viewNavigator.getContextDependentFragmentManager()?.let {
            successDialog.safeShow(it, successDialog.tag)
        }

        // The success dialog closes itself after three seconds
        successDialog.lifecycleScope.launch {
            delay(3000)
            // The isAdded check stops the timer from dismissing a dialog that the user already
            // closed by touching outside it.
            if (successDialog.isAdded) successDialog.dismissAllowingStateLoss()
        }
    }

    private fun errorDialog() {
        val errorDialog = ErrorDialog(surveyState, ratingNum, inAppAnalyticsManager).apply {
            iconId = R.drawable.ic_error_main
            title = this@FeedbackDialog.getString(R.string.review_negative_dialog_title)
            message = this@FeedbackDialog.getString(R.string.review_negative_dialog_description)
            isCancelableOnTouchOutside = true
            buttonText = this@FeedbackDialog.getString(R.string.review_negative_dialog_primary_btn_text)
            hasCancelBtn = true
        }
        viewNavigator.getContextDependentFragmentManager()?.let {
            errorDialog.safeShow(it, errorDialog.tag)
        }
    }

    private val umbrellaSurvey = "cyber protection"
    /**
     * OTHER maps to null. That null is sent as-is in the review, and it is replaced by "in-app"
     * only in the failure log message.
     */
    private fun getSurveyName(state: SurveyState) =
        when (state) {
            SurveyState.COUPONS -> couponsSurvey
            SurveyState.UMBRELLA -> umbrellaSurvey
            SurveyState.OTHER -> null
        }

    private fun observeFeedbackResult() {
        inAppReviewViewModel.createInAppReviewResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                // After a successful send, the matching survey's launch count is set to
                // END_SURVEY_COUNT. OTHER leaves both counts unchanged.
                if (surveyState == SurveyState.COUPONS) {
                    settingsPersister.setCouponsReviewLaunchCount(END_SURVEY_COUNT)
                } else if (surveyState == SurveyState.UMBRELLA) {
                    settingsPersister.setUmbrellaReviewLaunchCount(END_SURVEY_COUNT)
                }
                // loadingDialog is lateinit and is assigned only in onPrimaryButtonClick. A result
                // delivered before any button press would hit an uninitialized property here.
                loadingDialog.dismiss()
                this.dismiss()
                successDialog()
            }.onFailure { exception ->
                val survey = getSurveyName(surveyState) ?: "in-app"
                Log.d(TAG, "Could not send $survey review feedback", exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
                loadingDialog.dismiss()
                this.dismiss()
                errorDialog()
            }
        }
    }

    fun createInAppReview(inAppReviewResponse: InAppReviewResponse) {
        inAppReviewViewModel.sendFeedback(inAppReviewResponse)
    }

    override fun onPrimaryButtonClick() {
        loadingDialog = InfoDialog_.builder()
            .iconId(R.drawable.ic_loading)
            .title(getString(R.string.review_loading_dialog_description))
            .isCancelableOnTouchOutside(true)
            .isLoading(true)
            .build()
        viewNavigator.getContextDependentFragmentManager()?.let {
            loadingDialog.safeShow(it, loadingDialog.tag)
        }

        // The entered text is persisted before the request is made, so it is stored whatever the
        // send outcome is.
        settingsPersister.setInAppReviewFeedback(enteredText)

        // Only UMBRELLA sends the user's ratingNum. COUPONS and OTHER always send 5, so a
        // ratingNum of 2 under COUPONS is still sent as 5.
        val inAppReviewRating = InAppReviewResponse(
            storeId,
            countryCode,
            if (surveyState.equals(SurveyState.UMBRELLA)) ratingNum else 5,
            enteredText,
            os,
            appVersion,
            getSurveyName(surveyState)
        )
        createInAppReview(inAppReviewRating)
        if (surveyState == SurveyState.OTHER) inAppAnalyticsManager.trackInAppClick("Feedback", "Send Feedback")
    }

    override fun onThirdButtonClick() {
        super.onThirdButtonClick()
        if (surveyState == SurveyState.OTHER) inAppAnalyticsManager.trackInAppClick("Feedback", "Cancel")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val homeStore: StoreEntity? = settingsPersister.homeStore
        storeId = homeStore?.storeId.toString()
        storeId = StoreDataCacheProxy.homeStoreId
        countryCode = StoreDataCacheProxy.homeStoreCountryCode

        if (surveyState == SurveyState.OTHER) inAppAnalyticsManager.trackInAppFeedbackPageVisit()

        // The observer is bound to viewLifecycleOwner, so results are delivered only while this
        // dialog's view exists.
        observeFeedbackResult()
    }

    companion object {
        private val TAG = FeedbackDialog::class.java.simpleName
        /**
         * This is the launch count stored after a successful send for COUPONS or UMBRELLA.
         */
        private const val END_SURVEY_COUNT = 100
    }
}
