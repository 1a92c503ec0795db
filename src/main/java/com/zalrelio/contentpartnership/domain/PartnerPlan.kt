package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime

/**
 * effectivePricingDate feeds the general tier subtitle date.
 */
data class PartnerPlan(
    val partnerId: String,
    val name: String,
    val description: String,
    val tiers: List<Tier>,
    val effectivePricingDate: LocalDateTime
) {
    /** True when a tier of the plan starts with free months (a grace period of one month or more). */
    fun hasGracePeriod(): Boolean = tiers.any { it.gracePeriod > 0 }
}
