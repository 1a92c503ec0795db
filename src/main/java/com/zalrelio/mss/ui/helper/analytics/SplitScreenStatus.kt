/*
 * Each constant holds the state name that MSSAnalyticsHelper sends as the page visit name, and
 * every name starts with "active:" or "inactive:".
 */
package com.zalrelio.mss.ui.helper.analytics

enum class SplitScreenStatus(val statusName: String) {
    CART_EMPTY("active:mss shopping cart:empty"),
    CART_FILLED("active:mss shopping cart:filled"),
    SHOPPING_LIST("active:mss shopping list"),
    BASKET_ERROR("active:not successful"),
    NO_K_SCAN_STORE("inactive:no k scan store"),
    LOCATION_SHARING("inactive:location sharing"),
    STORE_MISMATCH("inactive:store mismatch"),
    LOCATION_UNKNOWN("inactive:location unknown")
}
