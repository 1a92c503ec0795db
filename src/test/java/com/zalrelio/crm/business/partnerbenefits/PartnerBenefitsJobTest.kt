/*
 * Runs a partner benefit purchase against the stub back end, which CrmSignIn.start opens with 100
 * points. setUp registers the coupons auth mapper, saves the user id the stub keys its records by
 * and seeds two benefits costing 80 and 90 points. The test must fetch coupons before
 * getPartnerCoupon can find a benefit. It then activates both in turn: after 100 − 80 = 20 points
 * are left, the 90-point benefit cannot be paid and stays locked.
 */
package com.zalrelio.crm.business.partnerbenefits

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.coupons.CouponsRepository_
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository_
import com.zalrelio.network.api.base.ApiHolder_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler

/**
 * A partner benefit as the partner-benefit screens unlock it: stored with the coupons answer, read back
 * by its gcn, then bought with loyalty points (BURN), which reveals its code; without enough points it
 * stays locked.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PartnerBenefitsJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: CrmHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        backEnd = CrmSignIn.start(app, points = 100.0)
        LoyaltyAuthModule().provideCouponsAuthMapper(app, CoreConfig_.getInstance_(app)).let { ApiHolder_.getInstance_(app).addApiMapper(it) }
        // Must match the "user-1" key the benefits are seeded under.
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        backEnd.putPartnerBenefit("user-1", "p-1", "Cinema", loyaltyPoints = 80)
        backEnd.putPartnerBenefit("user-1", "p-2", "Zoo", loyaltyPoints = 90)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `a stored partner benefit is unlocked with points and shows its code`() {
        // Stores the coupons answer, including the partner benefits that getPartnerCoupon reads
        // below.
        runBlocking { CouponsRepository_.getInstance_(app).fetchCoupons() }
        val repository = PartnerBenefitsRepository_.getInstance_(app)
        val cinema = repository.getPartnerCoupon("p-1")!!
        assertEquals("Cinema", cinema.partnerName)

        // Uses the gcn and exchange rule number of the stored benefit.
        val unlocked = runBlocking { repository.activateCouponWithPoints(cinema.gcn, cinema.exchangeRuleNumber) }

        // getOrThrow rethrows a failed activation, so the test fails with its cause; the stub
        // gives code-p-1 for p-1.
        assertEquals("code-p-1", unlocked.getOrThrow().couponCode)
        // The stub's record now marks p-1 as bought, with status 1.
        assertEquals(1, backEnd.partnerBenefits["user-1"]!!["p-1"]!!["status"])
        val zoo = repository.getPartnerCoupon("p-2")!!
        // Only 20 points are left, fewer than the 90 this one costs.
        assertTrue(runBlocking { repository.activateCouponWithPoints(zoo.gcn, zoo.exchangeRuleNumber) }.isFailure)
        assertEquals(0, backEnd.partnerBenefits["user-1"]!!["p-2"]!!["status"])
    }
}
