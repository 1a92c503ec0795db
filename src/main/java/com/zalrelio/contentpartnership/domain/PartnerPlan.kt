package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime

/**
 * effectivePricingDate feeds the general tier subtitle date.
 */
internal data class PartnerPlan(
    val partnerId: String,
    val name: String,
    val description: String,
    val tiers: List<Tier>,
    val effectivePricingDate: LocalDateTime
)
