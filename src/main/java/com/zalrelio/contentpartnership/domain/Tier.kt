/*
 * Tier description holding payment options and upgrades, with price bounds derived from those
 * options.
 */
package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime

data class Tier(
    val availableForSelection: Boolean,
    val tierId: String,
    val initial: Boolean,
    val name: String,
    val description: String,
    val gracePeriod: Int,
    val endOfGracePeriod: LocalDateTime?,
    val effectivePricingDate: LocalDateTime,
    val paymentOptions: List<PaymentOption>,
    val index: Int,
    val upgrades: List<Upgrade>
) {
    /**
     * Recomputed on each access and null when paymentOptions is empty; for example, prices 5 and 9
     * give 9.
     */
    val maxPrice
        get() = paymentOptions.map { it.price }.maxOrNull()

    /**
     * Lowest price, likewise null when there are no options.
     */
    val minPrice
        get() = paymentOptions.map { it.price }.minOrNull()
}
