/*
 * Holds converted buy-again items and a total count, defaulting to empty.
 */
package com.zalrelio.marketplace.model

data class BuyAgain(
    val items: List<BuyAgainItem> = listOf(),
    val total: Int = 0
)
