/*
 * Sends analytics actions for the purchase summary teaser through the injected
 * AnalyticsEventControllerFacade. Each action is built from the fixed feature, page, conversion
 * and detail labels below, plus a string the caller passes in.
 */
package com.zalrelio.shoppinghistory.business.summary.analytics

import com.zalrelio.common.analytics.AnalyticsAction
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import javax.inject.Inject

/**
 * Analytics actions of the purchase summary teaser.
 */
class SummaryAnalyticsManager @Inject constructor(private val analyticsEventControllerFacade: AnalyticsEventControllerFacade) {
    /**
     * These labels fill the fixed fields of every AnalyticsAction built here, so changing one
     * changes how every close event is labelled.
     */
    companion object {
        const val PURCHASE_SUMMARY_FEATURE_TYPE = "Shopping History"
        const val PURCHASE_SUMMARY_PAGE_TYPE = "Purchase Summary Teaser"
        const val PURCHASE_SUMMARY_CONVERSION_TYPE = "Purchase Summary"
        const val PURCHASE_SUMMARY_CLOSE_DETAIL = "Close"
    }

    /**
     * The teaser was closed; additionalTrackingInfo names where it was shown.
     */
    fun trackPurchaseSummaryCloseEvent(additionalTrackingInfo: String) {
        // The arguments are positional, so their order must match AnalyticsAction's parameters;
        // only additionalTrackingInfo changes from call to call.
        analyticsEventControllerFacade.trackAction(
            AnalyticsAction(
                PURCHASE_SUMMARY_FEATURE_TYPE,
                PURCHASE_SUMMARY_PAGE_TYPE,
                "",
                "",
                PURCHASE_SUMMARY_CONVERSION_TYPE,
                PURCHASE_SUMMARY_CLOSE_DETAIL,
                additionalTrackingInfo
            )
        )
    }
}
