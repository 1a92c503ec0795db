/*
 * Defines string keys for A/B test analytics events about coupons and the loyalty card screen.
 * They cover activating stationary or partner coupons, viewing the card, starting the coupon
 * center, and selecting or swiping the stationary, mp and partner coupon lists.
 */
package com.zalrelio.crm.analytics

const val AB_TEST_ACTIVATED_COUPON = "activated_coupon_stat_abtest"
const val AB_TEST_ACTIVATED_PARTNER_COUPON = "activated_partner_abtest"
const val AB_TEST_ACTIVATE_COUPON = "activate_coupon_kcard_abtest"
const val AB_TEST_K_CARD_SCREEN = "viewed_mykauflandcard_kcard_abtest"
const val AB_TEST_COUPON_CENTER_START = "start_coupon_center_abtest"
const val AB_TEST_STATIONARY_COUPONS_SELECTED = "navigate_coupons_stat_abtest"
const val AB_TEST_STATIONARY_COUPONS_SWIPE = "swiped_coupons_stat_abtest"
const val AB_TEST_MP_COUPONS_SELECTED = "navigate_coupons_mp_abtest"
const val AB_TEST_MP_COUPONS_SWIPE = "swiped_coupons_mp_abtest"
const val AB_TEST_PARTNER_COUPONS_SELECTED = "navigate_partner_abtest"
const val AB_TEST_PARTNER_COUPONS_SWIPE = "swiped_coupons_partner_abtest"
