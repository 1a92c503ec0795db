package com.zalrelio.crm.ui.coupon.loyalty

/**
 * Exception to be thrown when a limit of activated coupons is reached.
 */
class MarketplaceCouponLimitException(message: String) : Exception(message)
