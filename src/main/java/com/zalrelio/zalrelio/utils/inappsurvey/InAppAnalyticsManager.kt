/*
 * Sends In-App Rating analytics through AnalyticsEventController. Three methods record state
 * visits for the start, feedback and feedback-confirmation pages, and one records a click as a
 * non-logged action with a caller-given page type and conversion detail. Every event carries the
 * same feature type, and the companion holds the page-type and button-label strings.
 */
package com.zalrelio.zalrelio.utils.inappsurvey

import com.zalrelio.common.analytics.Channel
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class InAppAnalyticsManager(private val analyticsEventController: AnalyticsEventController) {

    fun trackInAppRatePageVisit() {
        analyticsEventController.trackStateVisit(
            "",
            IN_APP_ANALYTICS_FEATURE_TYPE, IN_APP_PAGE_TYPE_START, null
        )
    }

    /**
     * Builds an AnalyticsAction whose first and fifth fields are both "In-App Rating", carrying
     * the given page type and conversion detail, with the remaining fields blank, null or
     * Channel.NONE; the data map stays empty.
     */
    fun trackInAppClick(pageType: String, conversionDetail: String) {
        val data = HashMap<String, String>()
        val eventAction = AnalyticsAction(
            "In-App Rating",
            pageType,
            "",
            "",
            IN_APP_ANALYTICS_FEATURE_TYPE,
            conversionDetail,
            null,
            null,
            null,
            null,
            "",
            Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(eventAction, data)
    }

    fun trackInAppFeedbackPageVisit() {
        analyticsEventController.trackStateVisit(
                "",
                IN_APP_ANALYTICS_FEATURE_TYPE, IN_APP_PAGE_TYPE_FEEDBACK, null
        )
    }

    fun trackInAppConfirmationPageVisit() {
        analyticsEventController.trackStateVisit(
            "",
            IN_APP_ANALYTICS_FEATURE_TYPE, IN_APP_PAGE_TYPE_FEEDBACK_CONFIRM, null
        )
    }

    /**
     * Button labels and page-type names used as analytics values; only the feature type and the
     * START, FEEDBACK and FEEDBACK_CONFIRM page types are used inside this class.
     */
    companion object {
        const val IN_APP_RATE = "Rate"
        const val IN_APP_SKIP = "Skip"
        const val IN_APP_SEND = "Send Feedback"
        const val IN_APP_DISLIKE = "Dislike"
        const val IN_APP_LIKE = "Like"
        const val IN_APP_CANCEL = "Cancel"
        const val IN_APP_PAGE_TYPE_START: String = "Start"
        const val IN_APP_PAGE_TYPE_FEEDBACK: String = "Feedback"
        const val IN_APP_PAGE_TYPE_FEEDBACK_CONFIRM: String = "Feedback Confirmation"
        const val IN_APP_PAGE_TYPE_RATING: String = "Rating Request"
        const val IN_APP_PAGE_TYPE_FEEDBACK_ERROR = "Feedback Error"
        const val IN_APP_ANALYTICS_FEATURE_TYPE = "In-App Rating"
    }
}
