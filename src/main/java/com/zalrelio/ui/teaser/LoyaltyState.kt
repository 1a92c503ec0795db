/*
 * Both fields are nullable, yet the banner id defaults to empty, not null.
 */
package com.zalrelio.ui.teaser

data class LoyaltyState(
    val loyaltyCustomer: Boolean? = null,
    val loyaltyContentBannerId: String? = ""
)
