/*
 * Holds a loyalty customer's nullable digital receipt flag, as emitted by the repository's state
 * flow.
 */
package com.zalrelio.common.facade.loyalty

data class LoyaltyCustomer(
    val digitalReceipt: Boolean?
)
