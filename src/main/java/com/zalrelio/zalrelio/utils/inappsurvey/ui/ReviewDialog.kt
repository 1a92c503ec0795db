/*
 * First step of the in-app survey, branching on surveyState into follow-up dialogs. For UMBRELLA
 * the primary button opens a feedback dialog carrying the current rating. For any other state it
 * opens the store-rating dialog. The secondary button always opens a feedback dialog with no
 * rating. Each branch shows the next dialog through the fragment manager from viewNavigator and
 * logs the click with the analytics manager that matches the state. The injected fields must be
 * set before onViewCreated or any button handler runs.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.ui

import android.os.Bundle
import android.view.View
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.utils.inappsurvey.InAppAnalyticsManager
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyState
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class ReviewDialog(private val surveyState: SurveyState): Hilt_ReviewDialog() {

    @Inject lateinit var settingsPersister: SettingsPersister

    @Inject lateinit var inAppAnalyticsManager: InAppAnalyticsManager

    @Inject lateinit var umbrellaAnalyticsManager: UmbrellaAnalyticsManager

    @Inject lateinit var viewNavigator: ViewManager

    /**
     * A null rating, as from the secondary button, is passed on as 0 and leaves the title empty. A
     * rating above 3, such as 4, picks the big-rating title, and 3 or below picks the small-rating
     * one.
     */
    private fun feedbackDialog(rating: Int? = null) {
        val feedbackDialog = FeedbackDialog(surveyState, rating ?: 0).apply {
            title = rating?.let {
                val id =
                    if (it > 3) R.string.umbrella_survey_feedback_title_big_rating
                    else R.string.umbrella_survey_feedback_title_small_rating
                this@ReviewDialog.getString(id)
            }.orEmpty()
            iconId = R.drawable.ic_app_review_email
            // This runs after the rating-based title is set, so for every state except UMBRELLA
            // the generic title replaces it.
            if (surveyState != SurveyState.UMBRELLA)
                title = this@ReviewDialog.getString(R.string.review_feedback_dialog_title)
            isCancelableOnTouchOutside = false
            hasEditTextField = true
            editHintTextFieldText = this@ReviewDialog.getString(R.string.review_feedback_dialog_hint)
            hasCancelBtn = true
            buttonText = this@ReviewDialog.getString(R.string.send)
            cancelBtnText = this@ReviewDialog.getString(R.string.cancel)
        }
        // With no fragment manager the dialog is not shown, but the click below is still tracked.
        viewNavigator.getContextDependentFragmentManager()?.let {
            feedbackDialog.safeShow(it, feedbackDialog.tag)
        }

        when (surveyState) {
            SurveyState.OTHER -> {
                inAppAnalyticsManager.trackInAppClick("Start", "Dislike")
            }
            // rating.toString() gives "null" when this method is reached with no rating, as from
            // the secondary button.
            SurveyState.UMBRELLA -> umbrellaAnalyticsManager.trackUmbrellaFeedbackClick("Submit",
                rating.toString()
            )
            else -> Unit
        }
    }

    /**
     * Builds the store-rating dialog. Only OTHER logs a "Like" click; UMBRELLA never reaches here,
     * and other states open the dialog without tracking.
     */
    private fun rateDialog() {
        val rateDialog = RateDialog().apply {
            title = this@ReviewDialog.getString(R.string.playstore_feedback_dialog_text)
            buttonText = this@ReviewDialog.getString(R.string.playstore_feedback_dialog_primary_btn_text)
            hasCancelBtn = true
            cancelBtnText = this@ReviewDialog.getString(R.string.playstore_feedback_dialog_cancel_btn_text)
            iconId = R.drawable.ic_app_review_rating
            isCancelableByUser = false
        }
        viewNavigator.getContextDependentFragmentManager()?.let {
            rateDialog.safeShow(it, rateDialog.tag)
        }
        if (surveyState == SurveyState.OTHER) {
            inAppAnalyticsManager.trackInAppClick("Start", "Like")
        }
    }

    /**
     * UMBRELLA treats the primary button as submitting its rating, so the feedback title depends
     * on that rating.
     */
    override fun onPrimaryButtonClick() {
        super.onPrimaryButtonClick()
        if (surveyState == SurveyState.UMBRELLA)
            feedbackDialog(rating)
        else
            rateDialog()
    }

    /**
     * Opens feedback with no rating, so the UMBRELLA title stays empty and the tracked rating is
     * "null".
     */
    override fun onSecondaryButtonClick() {
        super.onSecondaryButtonClick()
        feedbackDialog()
    }

    /**
     * Logs the cancel only; OTHER and UMBRELLA use different analytics, and other states log
     * nothing.
     */
    override fun onThirdButtonClick() {
        super.onThirdButtonClick()
        when (surveyState) {
            SurveyState.OTHER -> {
                inAppAnalyticsManager.trackInAppClick("Start", "Cancel")
            }
            SurveyState.UMBRELLA -> umbrellaAnalyticsManager.trackUmbrellaFeedbackClick("Cancel",
                rating.toString()
            )
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page visit is logged before the base onViewCreated runs.
        if (surveyState == SurveyState.OTHER) {
            inAppAnalyticsManager.trackInAppRatePageVisit()
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
