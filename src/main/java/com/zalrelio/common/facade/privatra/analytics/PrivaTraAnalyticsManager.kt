package com.zalrelio.common.facade.privatra.analytics

/**
 * Sends the mobile-payment screens, clicks and code states to analytics.
 */
interface PrivaTraAnalyticsManager {
    fun trackPrivaTraClickEvent(pageType: String, conversionType: String, conversionDetail: String)

    fun trackPrivaTraRegistration(conversionDetail: String)

    fun trackAbEvent(abEvent: PrivaTraAbEventEnum)

    fun trackPrivaTraScreen(pageType: String?)

    /**
     * The exit link the user left through, on the page it was shown on.
     */
    fun trackExitAction(url: String, pageName: String)

    fun trackNoInternetToast(featureType: String, pageType: String)

    fun trackPinScreen(firstVisit: Boolean)

    fun trackCheckoutQRCodeStatus(status: PrivaTraTrackingStatusEnum)

    fun trackPrivaTraPartnersCodeStatus(status: PrivaTraTrackingStatusEnum)

    fun trackLoyaltyQRCodeStatus(status: PrivaTraTrackingStatusEnum)
}
