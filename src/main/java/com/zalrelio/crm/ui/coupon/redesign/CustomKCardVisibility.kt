package com.zalrelio.crm.ui.coupon.redesign

/**
 * A screen that decides itself whether the bottom bar's loyalty card button shows over it (the
 * coupons screen, while the coupon tab's root module is selected).
 */
interface CustomKCardVisibility {
    fun shouldShowLoyaltyCardButton(): Boolean
}
