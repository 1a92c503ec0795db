/*
 * Confirmation dialog that logs a confirmation-page visit when its view is created, but only for
 * the OTHER survey state. Its state and analytics manager come in through the constructor rather
 * than through injected fields.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.ui

import android.os.Bundle
import android.view.View
import com.zalrelio.zalrelio.utils.inappsurvey.InAppAnalyticsManager
import com.zalrelio.zalrelio.utils.inappsurvey.SurveyState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SuccessDialog(
    private val surveyState: SurveyState,
    private val inAppAnalyticsManager: InAppAnalyticsManager
) : Hilt_SuccessDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (surveyState == SurveyState.OTHER) {
            inAppAnalyticsManager.trackInAppConfirmationPageVisit()
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
