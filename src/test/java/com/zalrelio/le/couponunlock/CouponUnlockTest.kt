/*
 * Builds the coupon-unlock chain against the stub server's games handler and checks the UI state
 * the unlock dialog's view model ends in. model() starts the sign-in, registers player user-1 with
 * the given codes, saves the user id, home country and app version, and wires the API mapper,
 * service and repository from CouponUnlockDataModule. The loyalty and bottom navigation facades
 * are dynamic proxies. unlock() first hands the code to CouponUnlockHandler.getDestination, then
 * calls unlockCoupon and polls the paused main looper until a final state appears. The tests
 * compare that state and the coupon ids the CouponsKeeper stored.
 */
package com.zalrelio.le.couponunlock

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.model.GetCouponsForAnalyticsUseCase
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeperImpl
import com.zalrelio.le.couponunlock.data.CouponUnlockDataModule
import com.zalrelio.le.couponunlock.data.CouponUnlockService
import com.zalrelio.le.couponunlock.domain.CouponUnlockDestination
import com.zalrelio.le.couponunlock.domain.CouponUnlockHandler
import com.zalrelio.le.couponunlock.ui.CouponUnlockAnalyticsManager
import com.zalrelio.le.couponunlock.ui.CouponUnlockUiState
import com.zalrelio.le.couponunlock.ui.CouponUnlockViewModel
import com.zalrelio.le.couponunlock.ui.CustomErrorType
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.error.CrmNetworkErrorParser
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.util.NetworkUtils
import dagger.Lazy
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import stubserver.handlers.GamesHandler
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.analytics.analytics.AnalyticsEventController_

/**
 * Unlocking a locked coupon from its code: the deep link's CouponUnlockHandler makes the code available,
 * the unlock dialog's view model sends it through the loyalty REST chain to the back end, which gives the
 * coupon once; its gcn is kept for the coupons screen. A second unlock is refused as already unlocked; an expired
 * code, one past its limit and an unknown one each get their own message.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CouponUnlockTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Every method called on the proxy returns answer(method name), whatever its arguments. A null
     * answer for a method with a primitive return type cannot be unboxed and throws, so answer
     * must give a value for any such method that gets called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> facade(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    @After
    fun tearDown() {
        // Stops StubServer after each test; each test's model() registers a fresh GamesHandler.
        StubServer.stop()
    }

    /**
     * Set by model() and used again by unlock(), which builds its CouponUnlockHandler on this
     * repository and loyalty facade, so model() must run first.
     */
    private lateinit var repository: com.zalrelio.le.couponunlock.domain.CouponUnlockRepository
    private lateinit var loyalty: LoyaltyCustomerManagerFacade
    /**
     * Kept so the tests can read back what the view model stored through CouponsKeeperImpl: the
     * won gcns and the coupon status.
     */
    private lateinit var keeper: CouponsKeeper

    /** The unlock dialog's view model over the games back end, which knows [codes]. */
    private fun model(codes: Map<String, GamesHandler.UnlockCode>): CouponUnlockViewModel {
        CrmSignIn.start(app)
        GamesHandler().register().apply {
            // The player id matches the user id saved two lines below.
            players["user-1"] = GamesHandler.Player("de", 0, 0)
            this.codes += codes
        }
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        val module = CouponUnlockDataModule()
        // The mapper is added to ApiHolder here, while the dagger Lazy creates the API only on its
        // first get.
        ApiHolder_.getInstance_(app).addApiMapper(module.provideCouponUnlockApiLoyaltyMapper(app, CoreConfig_.getInstance_(app)))
        val service = CouponUnlockService(CoroutineRestCaller_.getInstance_(app), Lazy { module.provideCouponUnlockApi(RestApiFactory_.getInstance_(app)) })
        // Under Robolectric, Dispatchers.Main runs on the main looper, which is paused here, so
        // work launched in this scope advances only when the looper is idled.
        repository = module.provideCouponUnlockRepository(service, StoreDataCacheProxy, AccountData_.getInstance_(app), CoroutineScope(Dispatchers.Main))
        // Only isLoyaltyCustomerActive answers true; every other call gets null.
        loyalty = facade(LoyaltyCustomerManagerFacade::class.java) { if (it == "isLoyaltyCustomerActive") true else null }
        keeper = object : CouponsKeeper() { override var context: Context = app }
        return CouponUnlockViewModel(repository, AuthController_.getInstance_(app), loyalty,
            facade(BottomNavigation::class.java) { null }, CouponsKeeperImpl(keeper), CrmNetworkErrorParser(Gson()),
            FeaturesManager_.getInstance_(app), NetworkUtils(app),
            CouponUnlockAnalyticsManager(AnalyticsEventController_.getInstance_(app), module.provideCouponsRepository()))
    }

    /** The link's code made available (CouponUnlockHandler) and sent from the dialog; the state it ends in. */
    private fun CouponUnlockViewModel.unlock(code: String): CouponUnlockUiState {
        // The returned destination is ignored; the call is made for handing the code to the shared
        // repository, which the view model's couponCode then shows.
        CouponUnlockHandler(DefaultOAuthManager.getInstance(app), loyalty, repository).getDestination(code)
        // Runs anything the handler posted to the paused main looper before the state is sampled.
        ShadowLooper.idleMainLooper()
        // Kept by reference: the wait below needs a different state object, so a final state left
        // over from an earlier unlock does not end it at once.
        val before = uiState.value
        unlockCoupon()
        // Only a fresh Success, CustomError or GenericError ends the wait; any other state keeps
        // it polling.
        waitFor { uiState.value !== before && (uiState.value is CouponUnlockUiState.Success || uiState.value is CouponUnlockUiState.CustomError || uiState.value == CouponUnlockUiState.GenericError) }
        return uiState.value
    }

    @Test
    fun `a coupon is unlocked once from its code`() {
        // Valid for five more days with a limit of 10, so the first unlock succeeds.
        val model = model(mapOf("SPRING" to GamesHandler.UnlockCode(mapOf("gcn" to "g-77", "name" to "spring coupon"), LocalDate.now().plusDays(5), 10)))

        val first = model.unlock("SPRING")
        assertEquals("SPRING", model.couponCode.value)
        assertEquals("g-77", (first as CouponUnlockUiState.Success).couponUnlockResponse.coupon?.getGcn())
        assertEquals(listOf("g-77"), keeper.getCouponsList(CouponsKeeper.COUPON_UNLOCK_WON_COUPONS_KEY))
        assertEquals(true, keeper.getCouponStatus())

        // The same code for the same player a second time is refused, and this new CustomError
        // instance ends the wait.
        assertEquals(CouponUnlockUiState.CustomError(CustomErrorType.COUPON_ALREADY_UNLOCKED), model.unlock("SPRING"))
    }

    @Test
    fun `an expired code, one past its limit and an unknown one are each refused with their own message`() {
        // Both codes share one coupon; they differ only in expiry date and limit.
        val coupon = mapOf<String, Any?>("gcn" to "g-78", "name" to "old coupon")
        val model = model(mapOf(
            "OLD" to GamesHandler.UnlockCode(coupon, LocalDate.now().minusDays(1), 10),
            "FULL" to GamesHandler.UnlockCode(coupon, LocalDate.now().plusDays(5), 0),
        ))

        // OLD expired yesterday, FULL is valid for five more days but has a limit of 0, and NONE
        // is not among the registered codes.
        assertEquals(CouponUnlockUiState.CustomError(CustomErrorType.COUPON_EXPIRED), model.unlock("OLD"))
        assertEquals(CouponUnlockUiState.CustomError(CustomErrorType.COUPON_NO_LONGER_VALID), model.unlock("FULL"))
        assertEquals(CouponUnlockUiState.CustomError(CustomErrorType.COUPON_INVALID), model.unlock("NONE"))
        // No refused code stores a gcn, so the won list stays empty.
        assertEquals(emptyList<String>(), keeper.getCouponsList(CouponsKeeper.COUPON_UNLOCK_WON_COUPONS_KEY))
    }

    /**
     * Polls for up to 60 000 ms, idling the paused main looper and sleeping 20 ms between checks;
     * the final assertion fails the test if the condition still does not hold.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }
}
