package com.zalrelio.marketplace.api.navigation

/**
 * Where the marketplace consent was asked for; [source] is tracked as its consent location.
 */
enum class MarketplaceNavigationSource(val source: String) {
    COUPON_CENTER("coupon_center"),
    MARKETPLACE_HOME("marketplace_home"),
    PROFILE("profile"),
    SHARED_HOME("shared_home"),
    XTRA_BENEFITS("xtra_benefits")
}
