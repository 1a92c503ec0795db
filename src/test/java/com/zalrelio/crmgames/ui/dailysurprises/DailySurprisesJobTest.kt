/*
 * Drives DailySurprisesViewModel against the stub games back end, wiring it with the real
 * repository, service and API mappers that DailySurprisesModule and the other modules provide.
 * Each test calls model(), which signs in, seeds the GamesHandler calendar with one prize for
 * today and waits until the box shows unopened. The test then calls claimDailySurprise() and polls
 * the view model's state with waitFor. Because the main looper is paused, main-thread work only
 * runs when waitFor or the test idles it. The games and keeper fields are filled by model(), so
 * they must not be read before it runs.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.coroutine.DispatcherHelper_
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.CustomerModule
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crm.ui.coupon.loyalty.CouponsKeeperModule
import com.zalrelio.crm.ui.crmgames.BonusPoints
import com.zalrelio.crmgames.business.dailysurprises.DailySurprisesModule
import com.zalrelio.crmgames.business.networking.NetworkingModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.util.DateProvider
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import com.zalrelio.util.flow.RepositoryState
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import stubserver.handlers.GamesHandler

/**
 * Daily surprises as their screen drives them through DailySurprisesViewModel (with the repository
 * DailySurprisesModule makes): today's box of the back end's calendar is opened once, its points
 * are won and the calendar shows it opened; a second claim of the day assigns nothing. A box's marketplace coupon
 * leads to the marketplace coupons and is kept as won for the coupons list, even when the screen closes while the box
 * opens. A claim the back end refuses shows its error.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DailySurprisesJobTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs after every test so that the next test's model() registers its handlers on a fresh stub
     * server.
     */
    @After
    fun tearDown() {
        StubServer.stop()
    }

    /**
     * The back end's player records; tests read bonusPoints and openedDays from it, and the
     * refusal test writes to openedDays.
     */
    private lateinit var games: GamesHandler
    /**
     * The keeper the view model records won coupons in; tests read it under
     * DAILY_SURPRISE_WON_COUPONS_KEY.
     */
    private lateinit var keeper: com.zalrelio.crm.ui.coupon.helper.CouponsKeeper

    /** The screen's view model over the back end's calendar, which starts today with [prize]; once it shows the box. */
    private fun model(prize: Map<String, Any?>): DailySurprisesViewModel {
        CrmSignIn.start(app)
        // The calendar starts today and holds the one prize, so today's box carries that prize.
        games = GamesHandler().register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 0)
            calendarStart = LocalDate.now()
            calendar += prize
        }
        // The id matches the "user-1" key in players, which is the player the back end looks up.
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        // The signed-in user's groups, as the sign-in's user info stores them: a loyalty customer of the home country.
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_DE")).exit().save()
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        // As the app's ApiHolderInitializer registers the loyalty and games APIs.
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideLoyaltyCustomerAuthMapper(app, CoreConfig_.getInstance_(app)))
        // Both mappers are registered before the repository is built, because its service calls go
        // through ApiHolder.
        ApiHolder_.getInstance_(app).addApiMapper(NetworkingModule().provideLoyaltyGameAuthMapper(app, CoreConfig_.getInstance_(app)))
        val customers = CustomerModule().provideLoyaltyCustomerRepository(app)
        // The customer is fetched, blocking, before the view model exists.
        runBlocking { customers.fetchCustomer(false) }
        val module = DailySurprisesModule()
        val repository = module.provideDailySurprisesRepository(
            module.provideDailySurprisesService(CoroutineRestCaller_.getInstance_(app), module.provideGameApi(RestApiFactory_.getInstance_(app))),
            AccountData_.getInstance_(app), DispatcherHelper_.getInstance_(app), LoyaltyCustomerManager_.getInstance_(app)
        )
        // Every call on this BottomNavigation returns null, so navigation requests do nothing. A
        // method with a primitive return type would fail on that null.
        val navigation = Proxy.newProxyInstance(BottomNavigation::class.java.classLoader, arrayOf(BottomNavigation::class.java)) { _, _, _ -> null } as BottomNavigation
        keeper = CouponsKeeperModule().provideCouponsKeeper(app)
        val model = DailySurprisesViewModel(
            repository, keeper, customers, HomeStoreChangeManager(), DateProvider(),
            LoyaltyCustomerManager_.getInstance_(app), module.provideDailySurprisesStateManager(CoroutineScope(Dispatchers.Main)),
            navigation, XtraFeaturesManagerImpl(app, GetBuildFlavorUseCaseImpl), Dispatchers.IO
        )
        // Returning only at UNOPENED means every test claims from an unopened box.
        waitFor { model.dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.UNOPENED }
        return model
    }

    @Test
    fun `today's box is opened once and its points are won`() {
        val model = model(mapOf("prizeType" to "LoyaltyPoints", "points" to 30))

        model.claimDailySurprise()
        waitFor { model.dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.CALENDAR }

        val state = model.dailySurpriseState.value.contentOrNull!!
        assertEquals(BonusPoints(30), state.prize)
        assertEquals(30, games.players["user-1"]!!.bonusPoints)
        // Opening the box records today as opened at the back end.
        assertEquals(setOf(LocalDate.now()), games.players["user-1"]!!.openedDays)

        // A second claim on the same day. The looper is idled and the thread sleeps 500 ms to give
        // the request time, and the points stay at 30, so nothing is assigned twice.
        model.claimDailySurprise()
        ShadowLooper.idleMainLooper()
        Thread.sleep(500)
        assertEquals(30, games.players["user-1"]!!.bonusPoints)
    }

    @Test
    fun `a box's marketplace coupon is won for the marketplace coupons and kept as won`() {
        // The view model is expected to classify this coupon as CouponType.Marketplace, as the
        // assertions below check.
        val coupon = mapOf("gcn" to "mp-9", "name" to "box coupon", "status" to 0, "loyaltyPoints" to 0,
            "couponTarget" to 10, "targetType" to 10, "endDate" to LocalDate.now().plusDays(7).atStartOfDay().toString())
        val model = model(mapOf("prizeType" to "Coupon", "coupon" to coupon))

        model.claimDailySurprise()
        waitFor { model.dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.CALENDAR }
        // The keeper's write can land after the state reaches CALENDAR, so it is polled
        // separately.
        waitFor { keeper.getCouponsList(com.zalrelio.crm.ui.coupon.helper.CouponsKeeper.DAILY_SURPRISE_WON_COUPONS_KEY) == listOf("mp-9") }

        val state = model.dailySurpriseState.value.contentOrNull!!
        assertEquals("mp-9", (state.prize as com.zalrelio.common.model.coupon.Coupon).gcn)
        assertEquals(com.zalrelio.common.facade.CouponType.Marketplace, state.couponType)
        assertEquals(com.zalrelio.crmgames.R.string.daily_surprises_won_mp_coupon_description, state.descriptionText)
    }

    @Test
    fun `a box's coupon is kept as won when the screen closes while the box opens`() {
        val coupon = mapOf("gcn" to "mp-9", "name" to "box coupon", "status" to 0, "loyaltyPoints" to 0,
            "couponTarget" to 10, "targetType" to 10, "endDate" to LocalDate.now().plusDays(7).atStartOfDay().toString())
        val model = model(mapOf("prizeType" to "Coupon", "coupon" to coupon))
        // The ViewModelStore stands in for the screen. The factory hands back the already built
        // model, so the store owns it.
        val screen = ViewModelStore()
        ViewModelProvider(screen, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        })[DailySurprisesViewModel::class.java]

        model.claimDailySurprise()
        waitFor { model.dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.ANIMATION }
        // Clearing the store clears the model while the box is still in ANIMATION, and the coupon
        // must already be kept. The assertion follows at once, with no wait.
        screen.clear()

        assertEquals(listOf("mp-9"), keeper.getCouponsList(com.zalrelio.crm.ui.coupon.helper.CouponsKeeper.DAILY_SURPRISE_WON_COUPONS_KEY))
    }

    @Test
    fun `a claim the back end refuses shows the error`() {
        val model = model(mapOf("prizeType" to "LoyaltyPoints", "points" to 30))
        // today's box was opened meanwhile on another device
        games.players["user-1"]!!.openedDays += LocalDate.now()

        model.claimDailySurprise()
        waitFor { model.dailySurpriseState.value is RepositoryState.Error }
        // The sleep and idle let any late update run, so the assertion checks that the error stays
        // rather than only appearing briefly.
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()

        assertTrue(model.dailySurpriseState.value is RepositoryState.Error)
    }

    /**
     * Polls the condition for up to 60 seconds, idling the paused main looper every 20 ms so that
     * posted main-thread work runs.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // On timeout the condition is evaluated once more, and if it is still false the assertion
        // fails the test.
        assertEquals(true, condition())
    }
}
