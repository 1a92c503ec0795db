package com.zalrelio.crm.ui.coupon.loyalty

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GetActivatedCouponCountUseCase
import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.coupons.CouponsRepository_
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager_
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.MissingConsentState
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler
import testsupport.idleMainLooperUntil

/**
 * Activating and deactivating coupons as the coupons screens do, through ModifyCouponUseCase as
 * CouponsDomainModule builds it: a coupon bought with points is burnt and earned back against the
 * loyalty back end; a marketplace coupon needs the marketplace consent, and only one may be active
 * (a second one is refused unless the active one is to be overwritten).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ModifyCouponJobTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backEnd: CrmHandler
    /** The marketplace session (part marketplace), as its session repository publishes it. */
    private val session = MutableStateFlow(SessionStates(SessionState.LoggedIn("s-1"), SessionState.NotLoggedIn))

    @Before
    fun setUp() {
        backEnd = CrmSignIn.start(app, points = 120.0)
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideCouponsAuthMapper(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        backEnd.putCoupon("user-1", "g-1", loyaltyPoints = 50)
        backEnd.putCoupon("user-1", "mp-1", loyaltyPoints = 0, targetType = 10)
        backEnd.putCoupon("user-1", "mp-2", loyaltyPoints = 0, targetType = 10)
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun useCase() = CouponsDomainModule().provideModifyCouponUseCase(
        CouponsRepository_.getInstance_(app), CouponAnalyticsManager_.getInstance_(app), app.resources,
        GetActivatedCouponCountUseCase(IsCouponActivatedUseCase()),
        object : GetSessionStatusUseCase {
            override fun invoke() = session
        }
    )

    private fun points() = ((backEnd.customers["user-1"]!!["loyaltyAccount"] as Map<*, *>)["points"] as Number).toDouble()

    private fun coupon(gcn: String): Coupon {
        val repository = CouponsRepository_.getInstance_(app)
        runBlocking { repository.fetchCoupons() }
        return repository.getCoupon(gcn)!!
    }

    @Test
    fun `a coupon bought with points is activated and deactivated`() {
        val modify = useCase()

        // The coupon screens show the stored coupon again after the change (the detail reloads it by its gcn).
        fun stored() = CouponsRepository_.getInstance_(app).getCoupon("g-1")!!
        assertTrue(runBlocking { modify(coupon("g-1"), activated = false, position = 0, tabName = "all") }.isSuccess)
        assertEquals(1, backEnd.coupons["user-1"]!!["g-1"]!!["status"])
        assertEquals(70.0, points(), 0.0)
        assertTrue(stored().isActivated())
        // The coupons screen shows the repository's published coupons: the change of the status alone reaches them.
        val repository = CouponsRepository_.getInstance_(app)
        fun published() = (repository.coupons.value as? RepositoryState.Content)?.content?.any { it.gcn == "g-1" && it.isActivated() } == true
        idleMainLooperUntil(::published)
        assertTrue(published())

        assertTrue(runBlocking { modify(coupon("g-1"), activated = true, position = 0, tabName = "all") }.isSuccess)
        assertEquals(0, backEnd.coupons["user-1"]!!["g-1"]!!["status"])
        assertEquals(120.0, points(), 0.0)
        assertFalse(stored().isActivated())
    }

    @Test
    fun `a marketplace coupon needs the consent and only one may be active`() {
        val modify = useCase()
        session.value = SessionStates(SessionState.MissingConsent(MissingConsentState.TOS_MISSING), SessionState.NotLoggedIn)
        val refused = runBlocking { modify(coupon("mp-2"), activated = false, position = 1, tabName = "marketplace") }
        assertTrue(refused.exceptionOrNull() is MarketplaceConsentException)

        session.value = SessionStates(SessionState.LoggedIn("s-1"), SessionState.NotLoggedIn)
        backEnd.coupons["user-1"]!!["mp-1"]!!["status"] = 1
        val second = coupon("mp-2")
        // The repository publishes the stored marketplace coupons from its live query, off the
        // caller's thread (its change notices come on the IO dispatcher); the limit rule reads that
        // publication, as the coupons screen does.
        val repository = CouponsRepository_.getInstance_(app)
        fun published() = (repository.marketplaceCoupons.value as? RepositoryState.Content)
            ?.content?.any { it.gcn == "mp-1" && it.isActivated() } == true
        idleMainLooperUntil(::published)
        assertTrue(published())
        val limited = runBlocking { modify(second, activated = false, position = 1, tabName = "marketplace") }
        assertTrue(limited.exceptionOrNull() is MarketplaceCouponLimitException)
        assertEquals(0, backEnd.coupons["user-1"]!!["mp-2"]!!["status"])
    }
}
