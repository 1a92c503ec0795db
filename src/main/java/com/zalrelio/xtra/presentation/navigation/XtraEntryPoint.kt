package com.zalrelio.xtra.presentation.navigation

/**
 * Enum to identify the entry point for navigation within the Xtra feature.
 */
enum class XtraEntryPoint {
    PRODUCT_SLIDER,
    COUPON_SLIDER,
    STORE_COUPON_SLIDER,
    MARKETPLACE_COUPON_SLIDER,
    PARTNER_BENEFIT_SLIDER,
    INTERNAL_NAVIGATION
}
