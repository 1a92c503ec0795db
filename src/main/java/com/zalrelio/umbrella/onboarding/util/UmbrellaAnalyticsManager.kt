/*
 * Sends Cyber Protection analytics through an injected AnalyticsEventController and keeps no other
 * state. Page-visit methods call trackStateVisit with a first argument (a vendor count, a vendor
 * name or an empty string), the shared feature type, a page type constant and null. Click methods
 * build an AnalyticsAction that repeats the page type in its fifth slot, sets a conversion detail
 * and Channel.NONE, and then send it through trackNonLoggedAction with an empty map.
 */
package com.zalrelio.umbrella.onboarding.util

import com.zalrelio.common.analytics.Channel
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction
import javax.inject.Inject

class UmbrellaAnalyticsManager @Inject constructor(
    private val analyticsEventController: AnalyticsEventController
) {

    companion object {

        /**
         * Sent as the feature type on every visit and action in this class.
         */
        const val CYBER_PROTECTION_FEATURE_TYPE = "Cyber Protection"

        /**
         * Page type strings, one per screen, passed as the third argument of trackStateVisit or
         * inside an AnalyticsAction.
         */
        const val CYBER_PROTECTION_INFO_PAGE_TYPE = "Cyber Protection Info"
        const val CYBER_PROTECTION_OVERVIEW_PAGE_TYPE = "Cyber Protection Overview"
        const val CYBER_PROTECTION_DETAIL_PAGE_TYPE = "Cyber Protection Detail"
        const val CYBER_PROTECTION_DETAIL_INFO_PAGE_TYPE = "Cyber Protection Detail Info"
        const val CYBER_PROTECTION_INTERMEDIATE_PAGE_TYPE =
            "Cyber Protection Intermediate Result"
        const val CYBER_PROTECTION_FEEDBACK_PAGE_TYPE = "Cyber Protection Feedback"

        /**
         * Conversion detail values for feedback clicks; the feedback Cancel and cancellation
         * Cancel strings are equal, so only the page type tells those two events apart.
         */
        const val CYBER_PROTECTION_FEEDBACK_CONVERSION_DETAIL_SUBMIT = "Submit"
        const val CYBER_PROTECTION_FEEDBACK_CONVERSION_DETAIL_CANCEL = "Cancel"

        /**
         * The Confirm and Cancel details below are each sent by one of the two cancellation click
         * methods.
         */
        const val CYBER_PROTECTION_CANCELLATION_PAGE_TYPE = "Cyber Protection Cancellation"
        const val CYBER_PROTECTION_CANCELLATION_CONVERSION_DETAIL_CONFIRM = "Confirm"
        const val CYBER_PROTECTION_CANCELLATION_CONVERSION_DETAIL_CANCEL = "Cancel"
    }

    /**
     * The vendor count is sent as text in the first argument; with the default, "0" is sent.
     */
    fun trackUmbrellaOverviewPageVisit(displayedVendors: Int = 0) =
        analyticsEventController.trackStateVisit(
            displayedVendors.toString(),
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_OVERVIEW_PAGE_TYPE,
            null
        )

    /**
     * This page sends an empty string as its first argument, as do the info and cancellation
     * pages.
     */
    fun trackUmbrellaFeedbackPageVisit() =
        analyticsEventController.trackStateVisit(
            "",
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_FEEDBACK_PAGE_TYPE,
            null
        )

    fun trackUmbrellaInfoPageVisit() =
        analyticsEventController.trackStateVisit(
            "",
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_INFO_PAGE_TYPE,
            null
        )

    /**
     * vendorName may be null, and the default sends an empty string; either value goes straight
     * through to trackStateVisit.
     */
    fun trackUmbrellaDetailPageVisit(vendorName: String? = "") =
        analyticsEventController.trackStateVisit(
            vendorName,
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_DETAIL_PAGE_TYPE,
            null
        )

    fun trackUmbrellaDetailInfoPageVisit(vendorName: String? = "") =
        analyticsEventController.trackStateVisit(
            vendorName,
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_DETAIL_INFO_PAGE_TYPE,
            null
        )

    /**
     * The caller supplies the conversion detail, for example one of the Submit or Cancel
     * constants; unlike the cancellation clicks, a sub-detail is sent as well.
     */
    fun trackUmbrellaFeedbackClick(conversionDetail: String, conversionSubDetail1: String) {
        val analyticsAction = AnalyticsAction(
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_FEEDBACK_PAGE_TYPE,
            "",
            "",
            CYBER_PROTECTION_FEEDBACK_PAGE_TYPE,
            conversionDetail,
            conversionSubDetail1,
            null,
            channel = Channel.NONE
        )

        // Each call sends a new empty HashMap as the extra event data.
        analyticsEventController.trackNonLoggedAction(analyticsAction, HashMap())
    }

    fun trackCyberProtectionCancellationPageVisit() =
        analyticsEventController.trackStateVisit(
            "",
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_CANCELLATION_PAGE_TYPE,
            null
        )

    /**
     * Differs from the dismiss variant only in its conversion detail: Confirm here, Cancel there.
     */
    fun trackCyberProtectionCancellationConfirmAccountDeleteClick() {
        val analyticsAction = AnalyticsAction(
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_CANCELLATION_PAGE_TYPE,
            "",
            "",
            CYBER_PROTECTION_CANCELLATION_PAGE_TYPE,
            CYBER_PROTECTION_CANCELLATION_CONVERSION_DETAIL_CONFIRM,
            null,
            null,
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(analyticsAction, HashMap())
    }

    /**
     * Sends the cancellation page type with the Cancel detail and no sub-detail.
     */
    fun trackCyberProtectionCancellationDismissAccountDeleteClick() {
        val analyticsAction = AnalyticsAction(
            CYBER_PROTECTION_FEATURE_TYPE,
            CYBER_PROTECTION_CANCELLATION_PAGE_TYPE,
            "",
            "",
            CYBER_PROTECTION_CANCELLATION_PAGE_TYPE,
            CYBER_PROTECTION_CANCELLATION_CONVERSION_DETAIL_CANCEL,
            null,
            null,
            channel = Channel.NONE
        )
        analyticsEventController.trackNonLoggedAction(analyticsAction, HashMap())
    }
}
