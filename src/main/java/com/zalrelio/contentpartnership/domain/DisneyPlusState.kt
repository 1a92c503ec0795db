/*
 * Wraps loyalty points, an optional partnership and an upgrade flag. Subscription and grace-period
 * questions are answered through the partnership, and a null partnership reads as no subscription
 * and no grace.
 */
package com.zalrelio.contentpartnership.domain

data class DisneyPlusState(
    val loyaltyPoints: Int,
    val contentPartnership: ContentPartnership?,
    val upgradeEnabled: Boolean,
) {

    private fun hasTierPlansGracePeriod(): Boolean =
        contentPartnership
            ?.partnerPlans
            ?.any { it.hasGracePeriod() }
            ?: false

    val activeSubscription: Subscription?
        get() = contentPartnership?.activeSubscription

    val hasActiveSubscription: Boolean
        get() = contentPartnership?.hasActiveSubscription ?: false

    /**
     * An active subscription with a grace end date decides alone, by whether that end is strictly
     * after today. Otherwise any canceled subscription gives false, and failing that, any partner
     * plan's grace period gives true.
     */
    val isInGracePeriod: Boolean
        get() {
            val activeSubscription = contentPartnership?.activeSubscription
            val isGraceOnSubscription = contentPartnership?.let { partnership ->
                activeSubscription
                    ?.gracePeriodEndsOn
                    ?.isAfter(partnership.today)
            }
            val hasCancelledSubscription = contentPartnership?.hasCancelledSubscription
            val hasTierPlanInGrace = hasTierPlansGracePeriod()
            // isAfter never yields null, so an end date equal to today gives false here and never
            // falls through to the plan check.
            return isGraceOnSubscription
                ?: if (hasCancelledSubscription == true) {
                    false
                } else {
                    hasTierPlanInGrace
                }
        }
}
