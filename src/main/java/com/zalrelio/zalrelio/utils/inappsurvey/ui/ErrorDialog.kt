/*
 * A dialog shown after a feedback error that lets the user send the in-app review again. The
 * primary button shows a loading dialog, builds an InAppReviewResponse and hands it to
 * InAppReviewViewModel. The view model's result LiveData, observed from onViewCreated, then closes
 * everything and shows a SuccessDialog, or only hides the loading dialog on failure. Store id and
 * country code are filled in onViewCreated, and the loading dialog in onPrimaryButtonClick, so
 * both must run before a result is handled.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.viewModels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.utils.inappsurvey.InAppAnalyticsManager
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyState
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewResponse
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.InfoDialog_
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.navigation.ViewManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import zalrelio.com.analytics.analytics.annotation.TrackState

@AndroidEntryPoint
@TrackState(
    featureType = "In-App Rating",
    pageName = "",
    pageType = "Feedback Error"
)
/**
 * All arguments have defaults, so a no-argument constructor exists; such an instance has a null
 * inAppAnalyticsManager. ratingNum is sent only for UMBRELLA.
 */
open class ErrorDialog(open val surveyState: SurveyState = SurveyState.OTHER, private val ratingNum: Int = 0,  open val inAppAnalyticsManager: InAppAnalyticsManager? = null) : Hilt_ErrorDialog() {

    @Inject
    open lateinit var viewNavigator: ViewManager

    @Inject
    open lateinit var settingsPersister: SettingsPersister

    private val inAppReviewViewModel: InAppReviewViewModel by viewModels()

    /**
     * Assigned by initLoadingDialog on each primary click, so a second click replaces the
     * reference to the first loading dialog.
     */
    private lateinit var loadingDialog: InfoDialog

    /**
     * Stays null until onViewCreated, and a null is sent as is.
     */
    private var storeId: String? = null

    private var countryCode: String? = null

    private val appVersion = "5.23.0"

    private val os: String = Build.VERSION.RELEASE

    private val umbrellaSurvey = "cyber protection"

    private val couponsSurvey = "android_ratings_coupons"

    private fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    private fun initLoadingDialog() {
        loadingDialog = InfoDialog_.builder()
            .iconId(R.drawable.ic_loading)
            .title(getString(R.string.review_loading_dialog_description))
            .isCancelableOnTouchOutside(true)
            .isLoading(true)
            .build()
    }

    private fun loadingDialog() {
        // With no fragment manager the loading dialog is not shown, but the feedback request is
        // still sent.
        viewNavigator.contextDependentFragmentManager?.also {
            loadingDialog.safeShow(it, loadingDialog.tag)
        }
    }

    private fun observeFeedbackResult() {
        inAppReviewViewModel.createInAppReviewResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                // Only a successful COUPONS send writes the launch count of 10.
                if (surveyState == SurveyState.COUPONS) {
                    settingsPersister.setCouponsReviewLaunchCount(10)
                }
                hideLoadingDialog()
                // Order on success: hide loading, close this dialog, then show the success dialog
                // through the navigator's fragment manager.
                dismiss()
                successDialog()
            }
            result.onFailure { throwable ->
                val source = when (surveyState) {
                    SurveyState.UMBRELLA -> umbrellaSurvey
                    SurveyState.COUPONS -> couponsSurvey
                    SurveyState.OTHER -> "in-app"
                }
                Log.d(TAG, "Could not send $source review feedback", throwable)
                FirebaseCrashlytics.getInstance().recordException(throwable)
                // This dialog stays open after a failure, so the user can press the button again.
                hideLoadingDialog()
            }
        }
    }

    private fun successDialog() {
        // The !! throws if this dialog was built without an analytics manager.
        SuccessDialog(surveyState, inAppAnalyticsManager!!).apply {
            iconId = R.drawable.ic_success_big
            title = this@ErrorDialog.getString(R.string.review_positive_dialog_title)
            message = this@ErrorDialog.getString(R.string.review_positive_dialog_description)
            isCancelableOnTouchOutside = true
        }.also { dialog ->
            viewNavigator.contextDependentFragmentManager?.also {
                dialog.safeShow(it, dialog.tag)
            }
        }
    }

    override fun onPrimaryButtonClick() {
        initLoadingDialog()
        loadingDialog()
        // An UMBRELLA survey with ratingNum 3 sends 3; COUPONS and OTHER always send 5.
        val rating = if (surveyState == SurveyState.UMBRELLA) ratingNum else 5
        // The feedback text is read from the settings persister, not from this dialog.
        val message = settingsPersister.getInAppReviewFeedback()
        val source = when (surveyState) {
            SurveyState.UMBRELLA -> umbrellaSurvey
            SurveyState.COUPONS -> couponsSurvey
            SurveyState.OTHER -> null
        }
        inAppReviewViewModel.sendFeedback(
            InAppReviewResponse(
                storeId,
                countryCode,
                rating,
                message,
                os,
                appVersion,
                source,
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore), the dialog has lost its texts and
        // its survey, so it closes.
        if (inAppAnalyticsManager == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storeId = StoreDataCacheProxy.homeStoreId
        countryCode = StoreDataCacheProxy.homeStoreCountryCode
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        observeFeedbackResult()
    }

    companion object {
        private val TAG = ErrorDialog::class.java.simpleName
    }
}
