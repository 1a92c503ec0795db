package com.zalrelio.crmgames.ui.dailysurprises

import android.app.Application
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
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * are won and the calendar shows it opened; a second claim of the day assigns nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DailySurprisesJobTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `today's box is opened once and its points are won`() {
        CrmSignIn.start(app)
        val games = GamesHandler().register().apply {
            players["user-1"] = GamesHandler.Player("de", 0, 0)
            calendarStart = LocalDate.now()
            calendar += mapOf("prizeType" to "LoyaltyPoints", "points" to 30)
        }
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        // The signed-in user's groups, as the sign-in's user info stores them: a loyalty customer of the home country.
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_DE")).exit().save()
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        // As the app's ApiHolderInitializer registers the loyalty and games APIs.
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideLoyaltyCustomerAuthMapper(app, CoreConfig_.getInstance_(app)))
        ApiHolder_.getInstance_(app).addApiMapper(NetworkingModule().provideLoyaltyGameAuthMapper(app, CoreConfig_.getInstance_(app)))
        val customers = CustomerModule().provideLoyaltyCustomerRepository(app)
        runBlocking { customers.fetchCustomer(false) }
        val module = DailySurprisesModule()
        val repository = module.provideDailySurprisesRepository(
            module.provideDailySurprisesService(CoroutineRestCaller_.getInstance_(app), module.provideGameApi(RestApiFactory_.getInstance_(app))),
            AccountData_.getInstance_(app), DispatcherHelper_.getInstance_(app), LoyaltyCustomerManager_.getInstance_(app)
        )
        val navigation = Proxy.newProxyInstance(BottomNavigation::class.java.classLoader, arrayOf(BottomNavigation::class.java)) { _, _, _ -> null } as BottomNavigation
        val model = DailySurprisesViewModel(
            repository, CouponsKeeperModule().provideCouponsKeeper(app), customers, HomeStoreChangeManager(), DateProvider(),
            LoyaltyCustomerManager_.getInstance_(app), module.provideDailySurprisesStateManager(CoroutineScope(Dispatchers.Main)),
            navigation, XtraFeaturesManagerImpl(app, GetBuildFlavorUseCaseImpl), Dispatchers.IO
        )
        waitFor { model.dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.UNOPENED }

        model.claimDailySurprise()
        waitFor { model.dailySurpriseState.value.contentOrNull?.dailySurprisesState == DailySurprisesState.CALENDAR }

        val state = model.dailySurpriseState.value.contentOrNull!!
        assertEquals(BonusPoints(30), state.prize)
        assertEquals(30, games.players["user-1"]!!.bonusPoints)
        assertEquals(setOf(LocalDate.now()), games.players["user-1"]!!.openedDays)

        model.claimDailySurprise()
        ShadowLooper.idleMainLooper()
        Thread.sleep(500)
        assertEquals(30, games.players["user-1"]!!.bonusPoints)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }
}
