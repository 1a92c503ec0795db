/*
 * Domain model holding a seller's legal texts, countries and free-return period.
 */
package com.zalrelio.marketplace.seller.domain

import com.zalrelio.marketplace.common.return_info.domain.ReturnInfo

/**
 * Every field is nullable, so callers must handle any missing value.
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
