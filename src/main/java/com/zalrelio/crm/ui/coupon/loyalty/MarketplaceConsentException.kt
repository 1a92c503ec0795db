package com.zalrelio.crm.ui.coupon.loyalty

/**
 * Exception when consent is missing.
 */
class MarketplaceConsentException(message: String) : Exception(message)
