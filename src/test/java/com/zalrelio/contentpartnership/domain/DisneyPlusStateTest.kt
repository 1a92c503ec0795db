/*
 * Checks how DisneyPlusState and ContentPartnership derive their answers from a subscription list
 * built around one fixed today. Subscriptions are sorted by status into active, valid and
 * canceled, and the grace period is decided first by an active subscription's grace end, then by
 * any cancelation, and last by the plans' free months.
 */
package com.zalrelio.contentpartnership.domain

import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The state the screens are chosen from: which subscription counts as active, valid or canceled,
 * and when the customer is in the free (grace) months.
 */
class DisneyPlusStateTest {

    /**
     * The fixed now given to every partnership and tier, so grace ends are set relative to it.
     */
    private val today = LocalDateTime.of(2026, 3, 10, 9, 0)

    @Test
    fun `subscriptions are sorted into active, valid and canceled by their status`() {
        val partnership = ContentPartnership(today, emptyList(), listOf(
            subscription("s1", SubscriptionStatus.DIRECT_CANCELED),
            subscription("s2", SubscriptionStatus.SCHEDULED_CANCELED),
            subscription("s3", SubscriptionStatus.NONE),
        ))

        // No ACTIVE entry, so there is no active subscription; NONE counts as neither valid nor
        // canceled.
        assertNull(partnership.activeSubscription)
        assertEquals("s2", partnership.validSubscriptionId)
        assertEquals("s1", partnership.cancelledSubscriptionId)
        // Adding one ACTIVE subscription is enough for hasActiveSubscription.
        assertTrue(partnership.copy(subscriptions = partnership.subscriptions + subscription("s4", SubscriptionStatus.ACTIVE)).hasActiveSubscription)
    }

    @Test
    fun `the active subscription's grace date decides first, then a cancelation, then the plans' free months`() {
        val freePlan = PartnerPlan("p", "plan", "", listOf(tier(gracePeriod = 2)), today)
        fun state(vararg subscriptions: Subscription, plans: List<PartnerPlan> = listOf(freePlan)) =
            DisneyPlusState(0, ContentPartnership(today, plans, subscriptions.toList()), false)

        assertTrue(state().isInGracePeriod)
        // A plan whose only tier has a grace period of 0 gives no free months.
        assertFalse(state(plans = listOf(freePlan.copy(tiers = listOf(tier(gracePeriod = 0))))).isInGracePeriod)
        // A canceled subscription rules out the plans' free months.
        assertFalse(state(subscription("old", SubscriptionStatus.CANCELED)).isInGracePeriod)
        assertFalse(state(subscription("a", SubscriptionStatus.ACTIVE, graceEnds = today.minusDays(1))).isInGracePeriod)
        // A grace end a day after today counts even with no plans at all.
        assertTrue(state(subscription("a", SubscriptionStatus.ACTIVE, graceEnds = today.plusDays(1)), plans = emptyList()).isInGracePeriod)
        // Without a content partnership there is no grace period.
        assertFalse(DisneyPlusState(0, null, false).isInGracePeriod)
    }

    private fun subscription(id: String, status: SubscriptionStatus, graceEnds: LocalDateTime? = null) =
        Subscription(id, status, "tier", "option", graceEnds, null, null, null)

    private fun tier(gracePeriod: Int) =
        Tier(true, "tier", true, "Tier", "", gracePeriod, null, today, emptyList(), 0, emptyList())
}
