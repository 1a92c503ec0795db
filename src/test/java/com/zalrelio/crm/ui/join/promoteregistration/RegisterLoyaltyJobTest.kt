package com.zalrelio.crm.ui.join.promoteregistration

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfo
import com.zalrelio.common.account.UserInfoEntity
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.LoginHandler_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cache.StoreDataCacheWrapper_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.CustomerModule
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_
import com.zalrelio.crm.business.loyaltymapperimpl.LoyaltyAuthModule
import com.zalrelio.crm.ui.join.promoteregistration.analytics.RegistrationAnalyticsManager
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.CrmHandler
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.StoreDataCacheFacade

/**
 * The loyalty registration as its splash screen drives it through RegisterLoyaltyViewModel: once the
 * signed-in loyalty customer is back, the customer is fetched from the loyalty back end and the
 * registration succeeds; a failing fetch shows the general error state.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RegisterLoyaltyJobTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var backEnd: CrmHandler

    @Before
    fun setUp() {
        backEnd = CrmSignIn.start(app)
        // As the app's ApiHolderInitializer registers the customer API with the loyalty mapper.
        ApiHolder_.getInstance_(app).addApiMapper(LoyaltyAuthModule().provideLoyaltyCustomerAuthMapper(app, CoreConfig_.getInstance_(app)))
        UserInfoRepository_.getInstance_(app).saveUserId("user-1")
        // The signed-in user's groups, as the sign-in's user info stores them: a loyalty customer of the home country.
        UserInfoEntity.create(UserInfo.DOCUMENT_ID).builder().setGroupIds(listOf("LOYALTY_CUSTOMERS_DE")).exit().save()
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        // The app hands the analytics its store cache at start; the screen's page visit reads the country from it.
        AnalyticsFacade_.getInstance_(app).setStoreDataCacheFacade(object : StoreDataCacheFacade {
            override fun getHomeStoreCountry(): String? = "Germany"
            override fun getHomeStoreCountryCode(): String? = "DE"
            override fun isLoyaltyProgramEnabled(): Boolean = true
        })
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    private fun model() = RegisterLoyaltyViewModel(
        "loyalty_entry",
        CidaasTokenManager(AuthController_.getInstance_(app), RemoteLogger(), UserInfoRepository_.getInstance_(app), Gson()),
        CustomerModule().provideLoyaltyCustomerRepository(app),
        LoyaltyInformationManager_.getInstance_(app),
        AuthController_.getInstance_(app),
        LoginHandler_.getInstance_(app),
        UserInfoRepository_.getInstance_(app),
        LoyaltyCustomerManager_.getInstance_(app),
        RegistrationAnalyticsManager(AnalyticsEventController_.getInstance_(app)),
        StoreDataCacheWrapper_.getInstance_(app),
        XtraFeaturesManagerImpl(app, GetBuildFlavorUseCaseImpl),
        SettingsPersister_.getInstance_(app),
    )

    @Test
    fun `the loyalty customer is fetched and the registration succeeds`() {
        val model = model()

        runBlocking { model.postCustomer() }

        assertEquals(State.Success::class, model.screenState.value::class)
        // the manager publishes a saved customer from a coroutine of its own, after the save returns
        val saved = runBlocking { withTimeoutOrNull(10_000) { LoyaltyCustomerManager_.getInstance_(app).loyaltyCustomerFlow.first { it != null } } }
        assertEquals("c-1", saved?.contactId)
    }

    @Test
    fun `a customer the back end does not know shows the general error`() {
        backEnd.customers.remove("user-1")
        val model = model()

        runBlocking { model.postCustomer() }

        val state = model.screenState.value
        assertEquals(State.Error::class, state::class)
        assertEquals(LoyaltyRegistrationErrorType.GENERAL, (state as State.Error).errorType)
    }
}
