/*
 * Sends self-scanning analytics events through AnalyticsEventController. Page visits carry a
 * SplitScreenStatus name together with the fixed feature and scanning page types. The age
 * restriction popup and selected HTTP errors are sent as non-logged actions built from
 * AnalyticsAction. Callers only pick the event, and the helper maps it to the constant strings.
 */
package com.zalrelio.mss.ui.helper.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.model.AnalyticsAction

class MSSAnalyticsHelper(private val analyticsEventController: AnalyticsEventController) {
    companion object {
        const val ANALYTICS_MSS_CONVERSION_TYPE = "Mobile Self Scanning"
        const val ANALYTICS_FEATURE_TYPE = "Mobile Self Scanning"
        const val ANALYTICS_SCANNING_PAGE_TYPE = "MSS Product Scan"
        const val ANALYTICS_SHOPPING_CART_PAGE_TYPE = "MSS Shopping Cart"
    }


    private fun trackPageVisit(splitScreenCase: SplitScreenStatus) {
        // Every page visit is reported with the scanning page type, including the shopping list
        // and cart states, and the final argument is always null.
        analyticsEventController.trackStateVisit(splitScreenCase.statusName, ANALYTICS_FEATURE_TYPE, ANALYTICS_SCANNING_PAGE_TYPE, null)
    }

    fun trackAddToBasketError() {
        trackPageVisit(SplitScreenStatus.BASKET_ERROR)
    }

    fun trackAgeRestrictedDialog() {
        val analyticsAction = AnalyticsAction(
            ANALYTICS_MSS_CONVERSION_TYPE,
            ANALYTICS_SCANNING_PAGE_TYPE, "age restriction",
            "Scan Product Age Restriction",
        "Mobile Self Scanning",
        "Scan Product",
            "Popup - Age Restriction"
        )
        analyticsEventController.trackNonLoggedAction(analyticsAction, null)
    }

    fun trackBasketState(basketQuantity: Int) {
        // Only exactly zero maps to CART_EMPTY, and any other value, negative included, maps to
        // CART_FILLED.
        if (basketQuantity == 0) trackPageVisit(SplitScreenStatus.CART_EMPTY)
        else {
            trackPageVisit(SplitScreenStatus.CART_FILLED)
        }
    }
    fun trackError(errorCode: Int, pageType: String, request: String? = null, barcode: String? = null) {
        // Only 404, 422 and 500 are reported, so a 401, for example, sends nothing.
        if (errorCode == 404 || errorCode == 422 || errorCode == 500) {
            val analyticsAction = AnalyticsAction(
                ANALYTICS_MSS_CONVERSION_TYPE,
                pageType,
                "error:$errorCode", "",
                "Mobile Self Scanning",
                "Error",
                errorCode.toString(),
                barcode
            )
            // The request text is attached only for 500 errors, and it is set after construction
            // through conversionSubDetail2.
            if (errorCode == 500 && request != null) {
                analyticsAction.conversionSubDetail2 = request
            }
            analyticsEventController.trackNonLoggedAction(analyticsAction, null)
        }
    }

    /**
     * Any status is accepted and is passed straight through as the page visit name.
     */
    fun trackShoppingCartNotAccessible(status: SplitScreenStatus) {
        trackPageVisit(status)
    }

    fun trackShoppingList() {
        trackPageVisit(SplitScreenStatus.SHOPPING_LIST)
    }
}
