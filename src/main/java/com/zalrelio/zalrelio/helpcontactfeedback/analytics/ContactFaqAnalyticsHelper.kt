/*
 * Sends Help and Contact analytics through AnalyticsEventController. Page visits pair the shared
 * feature type with a page type chosen by the caller. Split-screen navigation is sent as a
 * non-logged action whose fields are all fixed except the first conversion sub-detail.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class ContactFaqAnalyticsHelper(
    private val analyticsEventController: AnalyticsEventController,
) {
    companion object {
        const val FEATURE_TYPE = "Service Desk"
        const val PAGE_TYPE_SPLIT_SCREEN = "Service Desk Splitscreen"
        const val PAGE_TYPE_FEEDBACK = "Store Customer Feedback"
        const val PAGE_TYPE_FAQ = "Stationary FAQ"
        const val PAGE_TYPE_INFO = "Contact Info"
        const val CONVERSION_SUBDETAIL_ONE_STATIONARY = "Stationary"
        const val CONVERSION_SUBDETAIL_ONE_MARKETPLACE = "Marketplace"
        const val CONVERION_TYPE = "Navigation"
        const val CONVERION_DETAIL = "Contact & FAQ"
    }

    // Page visit for any help&contact tab
    fun trackPageVisit(pageType: String) {
        // Only pageType varies between calls; the feature type and the other arguments stay the
        // same for every tab.
        analyticsEventController.trackStationaryPageVisit("state", "", FEATURE_TYPE, pageType, null)
    }

    // Navigation action on the service desk split screen
    fun trackFaqSplitAction(conversionSubDetailOne: String) {
        // Every field except conversionSubDetailOne is a constant, so split-screen actions differ
        // only by that value. The arguments are positional, so their order must match the
        // AnalyticsAction constructor.
        val analyticsAction = AnalyticsAction(FEATURE_TYPE, PAGE_TYPE_SPLIT_SCREEN, "", "", CONVERION_TYPE, CONVERION_DETAIL, conversionSubDetailOne, "", null, null, "")

        analyticsEventController.trackNonLoggedAction(analyticsAction, null)
    }
}
