/*
 * Immutable subscription snapshot that refers to its plan and payment option by id. Dates other
 * than the grace-period end stay as nullable strings.
 */
package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime

data class Subscription(
    val subscriptionId: String,
    val status: SubscriptionStatus,
    val tierPlanId: String,
    val paymentOptionId: String,
    val gracePeriodEndsOn: LocalDateTime?,
    val createdOn: String?,
    val endsOn: String?,
    val canceledOn: String?
)
