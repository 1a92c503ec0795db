/*
 * Records visits to the loyalty points history screen by passing a page-visit event to the
 * injected analytics controller, which always carries the fixed feature and page type values
 * defined below.
 */
package com.zalrelio.xtra.presentation.util

import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController

/**
 * Analytics manager for loyalty points history screen tracking.
 */
class LoyaltyPointsHistoryAnalyticsManager @Inject constructor(
    private val analyticsEventController: AnalyticsEventController
) {

    /**
     * The path argument is forwarded unchanged and the fourth argument is always null.
     */
    fun trackPageVisit(path: String) {
        analyticsEventController.trackStateVisit(
            path,
            LOYALTY_POINTS_HISTORY_FEATURE_TYPE,
            LOYALTY_POINTS_HISTORY_PAGE_TYPE,
            null
        )
    }

    companion object {
        const val LOYALTY_POINTS_HISTORY_FEATURE_TYPE = "Loyalty"
        const val LOYALTY_POINTS_HISTORY_PAGE_TYPE = "Loyalty Points Center"
        /**
         * Path values for the overview and earn-points tabs and the two info dialogs.
         */
        const val TAB_OVERVIEW_PATH = "overview"
        const val TAB_EARN_POINTS_PATH = "earn points"
        const val DIALOG_MORE_INFO_PATH = "more information"
        const val DIALOG_SAVINGS_INFO_PATH = "savings information"
    }
}
