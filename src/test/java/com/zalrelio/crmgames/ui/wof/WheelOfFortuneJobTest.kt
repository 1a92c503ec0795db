/*
 * Drives the wheel view model against a stub server whose games handler holds a single player,
 * "user-1", and a single wheel segment. Each test overwrites that segment or the player's credits,
 * builds a fresh view model and calls spin. Work runs on Dispatchers.IO while LiveData values need
 * the paused main looper. For that reason every result is awaited with waitFor, which idles the
 * looper between polls. The last test checks the zoom animations' final scale without any server.
 */
package com.zalrelio.crmgames.ui.wof

import android.app.Application
import android.graphics.Matrix
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coroutine.DispatcherHelper_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository_
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.loyalty.CouponsKeeperModule
import com.zalrelio.crmgames.business.WOFService
import com.zalrelio.crmgames.business.networking.NetworkingModule
import com.zalrelio.crmgames.di.WofRepositoryModule
import com.zalrelio.crmgames.ui.util.WofAnimationStateProvider_
import com.zalrelio.crmgames.ui.wof.gameplay.CouponPrize
import com.zalrelio.crmgames.ui.wof.gameplay.TryAgain
import com.zalrelio.crmgames.ui.wof.gameplay.WOFViewModel
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory_
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import stubserver.handlers.GamesHandler

/**
 * The wheel of fortune as its screen drives it through WOFViewModel (built with the repository
 * WofRepositoryModule makes): a spin costs a credit, the back end's wheel decides the prize, a won
 * coupon is kept for the coupons screen; a spin without credits is refused with the back end's code.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WheelOfFortuneJobTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var games: GamesHandler
    private lateinit var keeper: CouponsKeeper

    @Before
    fun setUp() {
        CrmSignIn.start(app)
        // The handler is registered anew before each test; the prize tests replace wheel[0], so
        // this one segment is the only one in play.
        games = GamesHandler().register().apply {
            players["user-1"] = GamesHandler.Player("de", 1, 0)
            wheel += mapOf("wonCoupon" to mapOf("gcn" to "g-wof", "name" to "wheel coupon"))
        }
        // The saved user id makes the requests act for the "user-1" player registered above.
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        // As the app's ApiHolderInitializer registers the games API with the loyalty mapper.
        ApiHolder_.getInstance_(app).addApiMapper(NetworkingModule().provideLoyaltyGameAuthMapper(app, CoreConfig_.getInstance_(app)))
        // Kept as a field so tests can read the coupons the view model stores after a win.
        keeper = CouponsKeeperModule().provideCouponsKeeper(app)
    }

    @After
    fun tearDown() {
        // setUp registers a new handler each time, so the server is stopped after every test.
        StubServer.stop()
    }

    /**
     * Every call wires a new view model and repository over the app-wide getInstance_ objects. The
     * IO dispatcher keeps the spin off the main thread.
     */
    private fun viewModel() = WOFViewModel(
        app,
        WofRepositoryModule().provideWofRepository(
            WOFService(CoroutineRestCaller_.getInstance_(app), RestApiFactory_.getInstance_(app)),
            AccountData_.getInstance_(app), DispatcherHelper_.getInstance_(app), LoyaltyCustomerManager_.getInstance_(app)
        ),
        LoyaltyCustomerRepository_.getInstance_(app), keeper, LoyaltyPermissionHelper_.getInstance_(app),
        LoyaltyCustomerManager_.getInstance_(app), Dispatchers.IO
    )

    @Test
    fun `a spin wins the wheel's coupon and costs a credit`() {
        val model = viewModel()

        model.spin()
        // With the looper paused, posted LiveData values arrive only while waitFor idles the main
        // looper.
        waitFor { model.spinResultLiveData.value != null }

        // The cast throws, failing the test, if any other result type was posted.
        val prize = model.spinResultLiveData.value as CouponPrize
        assertEquals("g-wof", prize.coupon.gcn)
        // The credit is taken from the handler's own player state, not from anything the view
        // model reports.
        assertEquals(0, games.players["user-1"]!!.credits)
        // Storing the coupon may finish after the result is posted, so it is polled for as well.
        waitFor { keeper.getCouponsList(CouponsKeeper.WOF_WON_COUPONS_KEY) == listOf("g-wof") }
        assertEquals(true, keeper.getCouponStatus())
    }

    @Test
    fun `a spin without credits is refused with the back end's code`() {
        // Credits are changed before the view model is built and spins.
        games.players["user-1"]!!.credits = 0
        val model = viewModel()

        model.spin()
        waitFor { model.errorLiveData.value != null }

        // The error code is compared with the value the games handler answers with.
        assertEquals(120, model.errorLiveData.value!!.errorCode)
        // A refused spin posts an error and no spin result.
        assertEquals(null, model.spinResultLiveData.value)
    }

    @Test
    fun `a won coupon whose number names the marketplace is a marketplace coupon`() {
        // Only the coupon's gcn and name differ from the default segment.
        games.wheel[0] = mapOf("wonCoupon" to mapOf("gcn" to "MP-7", "name" to "marketplace coupon"))
        val model = viewModel()

        model.spin()
        waitFor { model.spinResultLiveData.value != null }

        assertEquals(true, (model.spinResultLiveData.value as CouponPrize).coupon.isMarketplaceCoupon())
    }

    @Test
    fun `a segment of no points is no prize`() {
        // A segment paying 0 loyalty points must map to the TryAgain object rather than to a
        // points prize.
        games.wheel[0] = mapOf("wonLoyaltyPoints" to 0)
        val model = viewModel()

        model.spin()
        waitFor { model.spinResultLiveData.value != null }

        assertEquals(TryAgain, model.spinResultLiveData.value)
    }

    @Test
    fun `the wheel zooms in to 1,4 and zooms out back to 1`() {
        // Both animations are run on 100 by 100 sizes. The scale is read at 1,000 ms, so the
        // expected values hold only if each animation has ended by then.
        fun endScale(animation: ScaleAnimation): Float {
            animation.initialize(100, 100, 100, 100)
            val transformation = Transformation()
            // The first call, at time 0, fixes the animation's start time.
            animation.getTransformation(0, transformation)
            animation.getTransformation(1_000, transformation)
            // MSCALE_X is the horizontal scale entry of the transformation's 3x3 matrix.
            return FloatArray(9).also { transformation.matrix.getValues(it) }[Matrix.MSCALE_X]
        }
        val animations = WofAnimationStateProvider_.getInstance_(app)

        // Compared with a tolerance of 0.001, since interpolated floats may not land exactly on
        // 1.4.
        assertEquals(1.4f, endScale(animations.zoomInAnimation), 0.001f)
        assertEquals(1.0f, endScale(animations.zoomOutAnimation), 0.001f)
    }

    /**
     * Polls the condition for up to 60 seconds, idling the main looper and then sleeping 20 ms
     * each round so IO threads can progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // A timeout ends in this failing assertion instead of returning quietly.
        assertEquals(true, condition())
    }
}
