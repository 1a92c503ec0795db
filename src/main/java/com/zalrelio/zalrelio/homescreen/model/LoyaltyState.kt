/*
 * Holds loyalty data, defaulting to no customer and an empty banner ID list.
 */
package com.zalrelio.zalrelio.homescreen.model

import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity

data class LoyaltyState(
    val loyaltyCustomer: LoyaltyCustomerEntity? = null,
    val loyaltyContentBannerIds: List<String>? = emptyList()
)
