/*
 * Shared string keys and values for the registration flow: a coupon type key, caller identifiers,
 * state keys and values, and analytics labels.
 */
package com.zalrelio.crm.ui.join.promoteregistration

const val COUPON_TYPE_KEY = "coupon_type"

const val CALLED_FROM_PRIVATRA = "called_from_privaTra"
const val CALLED_FROM_COUPONS = "called_from_coupons"
const val CALLED_FROM_MSS = "called_from_mss"
const val CALLED_FROM_OFFER_ALARM = "called_from_offer_alarm"
const val CALLED_FROM_SHOPPING_LIST = "called_from_shopping_list"

const val OPENED_FROM = "opened_from"
const val UI_STATE = "state"

const val STATE_BASE_ACCOUNT = "base_account"
const val STATE_LOYALTY_ENTRY = "loyalty_entry"
const val STATE_APP_START = "app_start"

/**
 * Fixed analytics labels, so changing one changes the reported event values.
 */
const val ANALYTICS_CON_TYPE = "Loyalty Registration"
const val ANALYTICS_FEATURE_TYPE = "Loyalty"
const val ANALYTICS_PAGE_TYPE = "Loyalty Registration Overlay"
const val ANALYTICS_CON_DETAIL_REGISTER = "Registration Loyalty Program"
const val ANALYTICS_CON_DETAIL_LOGIN = "Login Loyalty Program"
