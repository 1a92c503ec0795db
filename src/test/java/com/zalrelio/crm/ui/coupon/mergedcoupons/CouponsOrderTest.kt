package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.coupons.CouponsRepository_
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crm.ui.coupon.loyalty.CouponsKeeperModule
import com.zalrelio.network.api.base.ApiHolder_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler

/**
 * The order of the coupons screen's list (SortCouponsUseCase as CouponsModule builds it, over the
 * won-coupon records the games keep through CouponsKeeper): the last daily-surprise win first, then
 * the last wheel-of-fortune win and the earlier ones, then prioritised coupons, then the soonest end;
 * the last coupon-unlock win comes before the earlier ones.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponsOrderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backEnd: CrmHandler

    @Before
    fun setUp() {
        backEnd = CrmSignIn.start(app)
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideCouponsAuthMapper(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        mapOf("late" to 30L, "soon" to 3L, "prio" to 20L, "wof-1" to 25L, "wof-2" to 25L, "surprise" to 28L).forEach { (gcn, days) ->
            backEnd.putCoupon("user-1", gcn, loyaltyPoints = 0, daysValid = days)
        }
        backEnd.coupons["user-1"]!!["prio"]!!["isPrioritized"] = true
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `won coupons come first, then prioritised ones, then the soonest to end`() {
        val keeper = CouponsKeeperModule().provideCouponsKeeper(app)
        // As the wheel of fortune and the daily surprise record their prizes.
        keeper.saveCoupon("wof-1", "won_coupons_v2")
        keeper.saveCoupon("wof-2", "won_coupons_v2")
        keeper.saveCoupon("surprise", "daily_surprise_won_coupons_v2")
        val repository = CouponsRepository_.getInstance_(app)
        runBlocking { repository.fetchCoupons() }
        val coupons = listOf("late", "wof-1", "soon", "surprise", "prio", "wof-2").map { repository.getCoupon(it)!! }

        val sorted = CouponsModule().provideSortCouponsUseCase(keeper)(coupons)

        assertEquals(listOf("surprise", "wof-2", "wof-1", "prio", "soon", "late"), sorted.map { it.gcn })
    }

    @Test
    fun `the last coupon-unlock win comes before the earlier ones`() {
        val keeper = CouponsKeeperModule().provideCouponsKeeper(app)
        // As the coupon unlock records its prizes.
        keeper.saveCoupon("surprise", "coupon_unlock_won_coupons_v2")
        keeper.saveCoupon("late", "coupon_unlock_won_coupons_v2")
        val repository = CouponsRepository_.getInstance_(app)
        runBlocking { repository.fetchCoupons() }
        val coupons = listOf("soon", "surprise", "prio", "late").map { repository.getCoupon(it)!! }

        val sorted = CouponsModule().provideSortCouponsUseCase(keeper)(coupons)

        assertEquals(listOf("late", "surprise", "prio", "soon"), sorted.map { it.gcn })
    }
}
