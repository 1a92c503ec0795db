/*
 * Sends loyalty card screen analytics through an injected event controller. Each public click
 * tracker picks a call-to-action id, a conversion type and a conversion detail, then passes them
 * to one private builder. That builder adds the fixed loyalty feature and page names and sends a
 * non-logged action. Page visits are sent separately, as a state visit whose name reflects the
 * mobile payment mode. The helper keeps no state between calls.
 */
package com.zalrelio.crm.analytics

import com.zalrelio.common.analytics.Channel
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class CustomerCardAnalyticsHelper(private val analyticsEventController: AnalyticsEventController) {

    companion object {
        private const val ANALYTICS_CONVERSION_TYPE_NAVIGATION: String = "Navigation"
        private const val ANALYTICS_PAGE_TYPE: String = "Loyalty QR-Code"
        private const val ANALYTICS_FEATURE_TYPE_LOYALTY: String = "Loyalty"

        private const val MPAY_MODE_ACTIVATED = "mpay activated"
        private const val MPAY_MODE_DEACTIVATED = "mpay deactivated"

        /**
         * Value stored for the call-to-action id in every click's additional data, sent as the
         * string "1".
         */
        private const val ANALYTICS_ADDITIONAL_DATA_SHARE: Int = 1

        private const val ANALYTICS_CONVERSION_TYPE_COPY: String = "Copy"
        private const val ANALYTICS_CONVERSION_TYPE_PAYMENT: String = "Mobile Payment"
        private const val ANALYTICS_CONVERSION_TYPE_RECEIPT: String = "Digital Receipt"

        private const val ANALYTICS_CONVERSION_DETAIL_ACTIVATE: String = "Activate"
        private const val ANALYTICS_CONVERSION_DETAIL_DEACTIVATE: String = "Deactivate"
        private const val ANALYTICS_CONVERSION_DETAIL_HELP_ICON: String = "Help Icon"
        private const val ANALYTICS_CONVERSION_DETAIL_COUPONS: String = "Loyalty Coupon Overview"
        private const val ANALYTICS_CONVERSION_DETAIL_SHOPPING_HISTORY: String = "Shopping History"
        private const val ANALYTICS_CONVERSION_DETAIL_LOYALTY_BENEFITS: String = "Loyalty Benefits Activated"
        private const val ANALYTICS_CONVERSION_DETAIL_ADD_PAYMENT_METHOD: String = "Add Payment Method"
    }
//    Conversion Type /Value: Mobile Payment Conversion Details / Value: Activate or Deactivate
    fun trackMPaySwitch(activate: Boolean) {
        // Example: activate = true sends type "Mobile Payment", detail "Activate" and additional
        // data {"mpay.switch": "1"}.
        trackClick(
            "mpay.switch",
            ANALYTICS_CONVERSION_TYPE_PAYMENT,
            if (activate) ANALYTICS_CONVERSION_DETAIL_ACTIVATE else ANALYTICS_CONVERSION_DETAIL_DEACTIVATE
        )
    }
//    Conversion Type /Value: Mobile Payment Conversion Details / Value: Help Icon
    fun trackHelpIconClick() {
        trackClick(
            "kcard.help.icon",
            ANALYTICS_CONVERSION_TYPE_PAYMENT,
            ANALYTICS_CONVERSION_DETAIL_HELP_ICON
        )
    }

    //    Conversion Type /Value: Mobile Payment Conversion Details / Value: Add Payment Method
    fun trackCreditCardNumberClick() {
        trackClick(
            "credit.card.number",
            ANALYTICS_CONVERSION_TYPE_PAYMENT,
            ANALYTICS_CONVERSION_DETAIL_ADD_PAYMENT_METHOD
        )
    }

    //    Conversion Type /Value: Digital Receipt Conversion Details / Value: Activate or Deactivate
    fun trackSaveThePaperSwitch(activate: Boolean) {
        // Same activate or deactivate detail choice as the mobile payment switch, but under the
        // "Digital Receipt" type.
        trackClick(
            "digital.receipts.switch",
            ANALYTICS_CONVERSION_TYPE_RECEIPT,
            if(activate) ANALYTICS_CONVERSION_DETAIL_ACTIVATE else ANALYTICS_CONVERSION_DETAIL_DEACTIVATE
        )
    }

    //    Conversion Type /Value: Navigation Conversion Details / Value: Loyalty Benefits Activated
    fun trackActivatedBenefitsClick() {
        trackClick(
            "kcard.activated.benefits",
            ANALYTICS_CONVERSION_TYPE_NAVIGATION,
            ANALYTICS_CONVERSION_DETAIL_LOYALTY_BENEFITS
        )
    }

    //    Conversion Type /Value: Copy Conversion Details / Value: Loyalty QR-Code
    fun trackCopyButtonClick() {
        // The detail reuses the page name constant, so copy events carry "Loyalty QR-Code" as
        // their conversion detail.
        trackClick(
            "kcard.copy",
            ANALYTICS_CONVERSION_TYPE_COPY,
            ANALYTICS_PAGE_TYPE
        )
    }

    //    Conversion Type /Value: Navigation Conversion Details / Value: Loyalty Coupon Overview
    fun trackCouponsCenterClick() {
        trackClick(
            "coupons.center",
            ANALYTICS_CONVERSION_TYPE_NAVIGATION,
            ANALYTICS_CONVERSION_DETAIL_COUPONS
        )
    }

    //    Conversion Type /Value: Navigation Conversion Details / Value: Shopping History
    fun trackDigitalReceiptClick() {
        trackClick(
            "digital.receipts",
            ANALYTICS_CONVERSION_TYPE_NAVIGATION,
            ANALYTICS_CONVERSION_DETAIL_SHOPPING_HISTORY
        )
    }

    /**
     * Shared by all click trackers; cta_id goes only into the additional data map, while type and
     * details go into the action itself.
     */
    private fun trackClick(cta_id: String, type: String, details: String) {
        val additionalData = HashMap<String, String>()
        additionalData.put(cta_id, ANALYTICS_ADDITIONAL_DATA_SHARE.toString())

        // Feature is always "Loyalty" and page is always "Loyalty QR-Code"; the remaining fields
        // are empty strings or null, with Channel.NONE.
        val analyticsAction = AnalyticsAction(
            ANALYTICS_FEATURE_TYPE_LOYALTY,
            ANALYTICS_PAGE_TYPE,
            "",
            "",
            type,
            details,
            "",
            "",
            null,
            null,
            "",
            Channel.NONE
        )

        // Sent as a non-logged action together with the one-entry additional data map.
        analyticsEventController.trackNonLoggedAction(analyticsAction, additionalData)
    }

    /**
     * Both flags must hold for the activated name: enabled and activated gives "mpay activated",
     * and enabled only gives "mpay deactivated". When mobile payment is not enabled, the state
     * name is empty whatever isMPayActivated says.
     */
    public fun trackPageVisit(isMPayEnabled: Boolean, isMPayActivated: Boolean) {
        analyticsEventController.trackStateVisit(
            if (isMPayEnabled) {
                if (isMPayActivated) MPAY_MODE_ACTIVATED else MPAY_MODE_DEACTIVATED
            } else {
                ""
            },
            ANALYTICS_FEATURE_TYPE_LOYALTY,
            ANALYTICS_PAGE_TYPE,
            null)
    }
}
