package com.zalrelio.marketplace.model

/**
 * A Domain model for the seller details
 */
data class SellerDetails(
    val name: String?,
    val dataProtection: String?,
    val imprint: String?,
    val returnConditions: String?,
    val termsConditions: String?,
    val country: String?,
    val warehouseCountry: String?,
    val freeReturnPeriod: ReturnInfo?
)
