/*
 * Exercises CouponsRepository against the stub loyalty back end, with a customer holding 120
 * points and four coupons. setUp starts the server, registers the coupons auth mapper on ApiHolder
 * and saves user-1 as the user, all before any fetch. The private modify helper wraps modifyCoupon
 * with fixed analytics and entry values, so tests pass only the coupon and, optionally, the event
 * type. Each test fetches first, then activates or removes the customer, and reads both the
 * repository cache and the handler's coupon map.
 */
package com.zalrelio.crm.business.coupons

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.helper.CouponErrorHandler_
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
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
import zalrelio.com.analytics.analytics.model.AnalyticsAction

/**
 * The coupons of the signed-in customer as the coupon screens get them from CouponsRepository: fetched
 * from the loyalty back end into the coupon store (store and marketplace coupons apart, expired ones
 * left out), then activated, which costs the coupon's points; one the points don't cover is refused
 * with the back end's reason.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponsJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: CrmHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // 120 points is enough for g-1 at 50, leaving 70, but not for g-2 at 500.
        backEnd = CrmSignIn.start(app, points = 120.0)
        // As the app's ApiHolderInitializer registers the coupons API with the loyalty mapper.
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideCouponsAuthMapper(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        backEnd.putCoupon("user-1", "g-1", loyaltyPoints = 50)
        backEnd.putCoupon("user-1", "g-2", loyaltyPoints = 500)
        // targetType 10 makes g-3 the one coupon expected among marketplace coupons rather than
        // stationary ones.
        backEnd.putCoupon("user-1", "g-3", loyaltyPoints = 0, targetType = 10)
        // daysValid -1 makes an already expired coupon, which the fetch is expected to leave out
        // of both lists.
        backEnd.putCoupon("user-1", "g-old", loyaltyPoints = 0, daysValid = -1)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `coupons are fetched, stored and activated with the customer's points`() {
        val repository = CouponsRepository_.getInstance_(app)

        runBlocking { repository.fetchCoupons() }

        // mapNotNull drops coupons without a gcn, and sorting keeps the order of the back end's
        // answer out of the check.
        assertEquals(listOf("g-1", "g-2"), repository.getCachedStationaryCoupons().mapNotNull { it.gcn }.sorted())
        assertEquals(listOf("g-3"), repository.getCachedMpCoupons().map { it.gcn })
        val cheap = repository.getCoupon("g-1")!!
        assertEquals(Coupon.State.DEACTIVATED, cheap.state)

        val activated = runBlocking { repository.modify(cheap) }
        // 120 - 50 = 70: the activated coupon reports the points left after its cost.
        assertEquals(70, activated.getOrThrow().points)
        // Status 1 in the back end's map marks the activated coupon; the refused g-2 below stays
        // at 0.
        assertEquals(1, backEnd.coupons["user-1"]!!["g-1"]!!["status"])

        val refused = runBlocking { repository.modify(repository.getCoupon("g-2")!!) }
        // The failure's exception goes through CouponErrorHandler, which must map a refusal for
        // too few points to the not-enough-points string.
        assertEquals(app.getString(R.string.error_not_enough_loyalty_points), CouponErrorHandler_.getInstance_(app).getError(refused.exceptionOrNull()))
        assertEquals(0, backEnd.coupons["user-1"]!!["g-2"]!!["status"])
    }

    @Test
    fun `a fetch the back end answers with 404 empties the stored coupons`() {
        val repository = CouponsRepository_.getInstance_(app)
        runBlocking { repository.fetchCoupons() }
        // Without user-1 in the handler, the second fetch gets the 404 this test is about.
        // Afterwards the stationary list must be empty, not hold the first fetch's two coupons.
        backEnd.customers.remove("user-1")

        runBlocking { repository.fetchCoupons() }

        assertEquals(emptyList<Coupon>(), repository.getCachedStationaryCoupons())
    }

    @Test
    fun `a failed deactivation leaves the coupon active`() {
        val repository = CouponsRepository_.getInstance_(app)
        runBlocking { repository.fetchCoupons() }
        // g-1 is activated first so there is an active coupon to deactivate; removing the customer
        // then makes the deactivation call fail.
        runBlocking { repository.modify(repository.getCoupon("g-1")!!) }
        backEnd.customers.remove("user-1")

        val failed = runBlocking { repository.modify(repository.getCoupon("g-1")!!, Coupon.EventType.DEACTIVATE) }

        assertTrue(failed.isFailure)
        // The cached coupon is still ACTIVATED after the failed call, so a failure does not flip
        // the local state.
        assertEquals(Coupon.State.ACTIVATED, repository.getCoupon("g-1")!!.state)
    }

    /**
     * CouponEntryPoint.values().first() takes whichever constant is declared first. The index 0,
     * the analytics labels and the COUPON_CENTER trigger are the same for every call.
     */
    private suspend fun CouponsRepository.modify(coupon: Coupon, eventType: Coupon.EventType = Coupon.EventType.ACTIVATE) = modifyCoupon(
        coupon, 0, AnalyticsAction("Loyalty", "Loyalty Coupon Overview", "all coupons", "activate", "coupons", "activate", ""),
        eventType, CouponEntryPoint.values().first(), CouponTriggerPoint.COUPON_CENTER
    )
}
