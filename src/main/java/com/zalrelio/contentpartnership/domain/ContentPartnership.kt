/*
 * Holds a partnership snapshot of a reference time, partner plans and subscriptions, and derives
 * subscription views by classifying each SubscriptionStatus. Every derived property is a getter
 * that filters the list again on each access. Nothing is cached, and "first" always means first in
 * list order.
 */
package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime

data class ContentPartnership(
    val today: LocalDateTime,
    val partnerPlans: List<PartnerPlan>,
    val subscriptions: List<Subscription>,
) {

    /**
     * The when is used as a value, so it must cover every enum entry, and a new status will not
     * compile until it is sorted here. SCHEDULED_CANCELED does not count as canceled.
     */
    private val canceledSubscriptions: List<Subscription>
        get() = subscriptions.filter {
            when (it.status) {
                SubscriptionStatus.CANCELED, SubscriptionStatus.DIRECT_CANCELED -> true
                SubscriptionStatus.ACTIVE,
                SubscriptionStatus.NONE,
                SubscriptionStatus.SCHEDULED_CANCELED,
                SubscriptionStatus.PENDING,
                -> false
            }
        }

    val activeSubscription: Subscription?
        get() = subscriptions.firstOrNull {
            it.status == SubscriptionStatus.ACTIVE
        }

    /**
     * Gives null when no subscription is CANCELED or DIRECT_CANCELED.
     */
    val cancelledSubscriptionId: String?
        get() = canceledSubscriptions.firstOrNull()?.subscriptionId

    val hasActiveSubscription: Boolean
        get() = activeSubscription != null

    val hasCancelledSubscription: Boolean
        get() = canceledSubscriptions.isNotEmpty()

    val validSubscriptionId: String?
        get() = validSubscriptions.firstOrNull()?.subscriptionId

    /**
     * A SCHEDULED_CANCELED or PENDING subscription is valid but not active, because
     * activeSubscription matches ACTIVE only.
     */
    val validSubscriptions: List<Subscription>
        get() = subscriptions.filter {
            when (it.status) {
                SubscriptionStatus.ACTIVE, SubscriptionStatus.SCHEDULED_CANCELED, SubscriptionStatus.PENDING -> true
                SubscriptionStatus.NONE,
                SubscriptionStatus.CANCELED,
                SubscriptionStatus.DIRECT_CANCELED,
                -> false
            }
        }
}
