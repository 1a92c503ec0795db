/*
 * Drives the subscription calls of DisneyPlusService against a stub server whose
 * PartnershipHandler keeps mandates and subscriptions in maps the tests read directly. setUp
 * resets the account singletons, points the config at the server, signs the test user in and waits
 * for its token, then registers the API mappers before the service is built, so every test starts
 * signed in. activate chains mandate, subscription and the visit of the activation URL, and the
 * later tests build on it; two tests also go through the repository and mappers from
 * DisneyPlusModule, fed a customer saved through CrmSignIn.saveCustomer.
 */
package com.zalrelio.contentpartnership

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.gson.Gson
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.locale.ResourceUtils
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.contentpartnership.di.DisneyPlusModule
import com.zalrelio.contentpartnership.di.NetworkingModule
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReducedPricesAvailableUseCase
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.contentpartnership.ui.utils.BadgeState
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.model.contentpartnership.PartnerPlanWrapper
import com.zalrelio.util.DisneyBadgeSharedPrefsHelper
import com.zalrelio.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.util.IOUtils
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.time.LocalDateTime
import networking.DisneyPlusService
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.AccountKitHandler
import stubserver.handlers.PartnershipHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The subscription jobs through DisneyPlusService as NetworkingModule builds it, with the API
 * mappers the app registers on its ApiHolder (the payment system's mandate API with its key, the
 * subscription API with the signed-in user's bearer token): a mandate, then the subscription on it
 * and its activation code; a change of plan; the payment history; the cancelation.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionJobsTest {

    private lateinit var app: Application
    private lateinit var backEnd: PartnershipHandler
    private lateinit var service: DisneyPlusService

    @Before
    fun setUp() {
        // Nulls each static field typed as its own class or named instance_, so these singletons
        // are built anew against this test's server and config rather than kept from an earlier
        // test.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java, AccountData_::class.java, LoyaltyCustomerManager_::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the shadowed active network the internet capability, so code asking
        // ConnectivityManager for it finds a connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised and both persistence layers are given connectors before
        // any stored document is read or written.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        // The server is started first because the config below takes its base URL; the handler's
        // key is the one set as paymentSystemApiKey.
        backEnd = PartnershipHandler("pay-key").register()
        val config = CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            userBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            // The app sets its version name at start; the requests send it in their headers.
            appVersionName = "5.1.0"
            loyaltyServiceUrl = StubServer.baseUrl()
            loyaltyClientId = "crm-client"
            paymentSystemBaseUrl = StubServer.baseUrl()
            paymentSystemApiKey = "pay-key"
        }
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        val auth = AuthController_.getInstance_(app)
        val redirect = signIn()
        // The redirect carries the authorization code and state that the controller exchanges for
        // the user's token.
        auth.handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
        // As the app does on a new token: the token manager stores the user it names.
        val tokens = CidaasTokenManager(auth, RemoteLogger_.getInstance_(app), UserInfoRepository_.getInstance_(app), Gson())
        tokens.setToken(auth.getToken(CidaasProvider::class.java)!!)
        // Blocks until the token manager publishes a non-null token; after 60 seconds withTimeout
        // throws and setUp fails.
        runBlocking { withTimeout(60_000) { tokens.token.filterNotNull().first() } }
        // The country used for the payment history and cancelation; StoreDataCacheProxy is an
        // object shared between tests, hence the reset in tearDown.
        StoreDataCacheProxy.homeStoreCountryCode = "DE"

        // What ApiHolderInitializer registers for this part, and the service as the app's graph builds it.
        val module = NetworkingModule()
        // The mappers are registered before any request, so the service's calls find their base
        // URL and headers on the ApiHolder.
        ApiHolder_.getInstance_(app).addApiMapper(
            module.provideDisneySubscriptionMapper(app, config), module.provideMandateMapper(config))
        service = module.provideDisneyPlusService(CoroutineRestCaller_.getInstance_(app), RestApiFactory_.getInstance_(app),
            AccountData_.getInstance_(app), StoreDataCacheProxy)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // Undoes the country set in setUp and by the repository test, so the next test does not
        // inherit it.
        StoreDataCacheProxy.homeStoreCountryCode = null
    }

    @Test
    fun `a plan is activated on a mandate and gives its activation code`() {
        val mandate = runBlocking { service.getMandate(billingPrice = 9.99, currency = "EUR", sessionId = "session-1") }.getOrThrow()

        val created = runBlocking { service.createSubscription("session-1", "tier-standard", "option-monthly") }

        assertTrue(created.isSuccess)
        // The reference the service returns must be the one the back end stored for that session.
        assertEquals(mandate.paymentReference, backEnd.mandates["session-1"]!!.paymentReference)
        // single fails unless user-1 has exactly one subscription.
        val subscription = backEnd.subscriptions["user-1"]!!.values.single()
        assertEquals("tier-standard" to PartnershipHandler.PENDING, subscription.tierPlanId to subscription.status)
        // the code is the partner's activation page, which the app opens; its visit activates the plan
        val code = runBlocking { service.getSubscription(subscription.id) }.getOrThrow().code!!
        assertEquals(StubServer.baseUrl() + "partner/activate/" + subscription.code, code)
        // A plain client without the app's headers stands in for the browser visit that activates
        // the plan.
        OkHttpClient().newCall(Request.Builder().url(code).build()).execute().use { assertEquals(200, it.code) }
        assertEquals(PartnershipHandler.ACTIVE, subscription.status)
    }

    @Test
    fun `a plan is changed, its payments are listed, and it is canceled once`() {
        val id = activate("session-1", 9.99)
        // A second mandate, at the new price, on which the change of plan is made.
        runBlocking { service.getMandate(12.99, "EUR", "session-2") }.getOrThrow()

        assertTrue(runBlocking { service.updateSubscription("session-2", id, "tier-premium", "option-monthly") }.isSuccess)

        val history = runBlocking { service.getPaymentHistory("user-1", "DE") }.getOrThrow().single().subscriptionHistories!!.single()
        assertEquals("tier-premium", history.tierPlanId)
        // Prices go to the back end in cents: 9.99 becomes 999 and 12.99 becomes 1299, listed in
        // the order they were paid.
        assertEquals(listOf(999, 1299), history.paymentHistory!!.map { it.amount })

        assertTrue(runBlocking { service.cancelSubscription(id, "user-1", "DE") }.isSuccess)
        // The same subscription cannot be canceled twice.
        assertTrue(runBlocking { service.cancelSubscription(id, "user-1", "DE") }.isFailure)
        val after = runBlocking { service.getPaymentHistory("user-1", "DE") }.getOrThrow()
        // A cancelation takes effect at the end of the period, so the status is SCHEDULED_CANCELED
        // rather than DIRECT_CANCELED.
        assertEquals(PartnershipHandler.SCHEDULED_CANCELED, after.single().subscriptionHistories!!.single().status)
    }

    @Test
    fun `a subscription needs the user's own mandate and there is one at a time`() {
        // With no mandate for the session nothing is created.
        assertTrue(runBlocking { service.createSubscription("no-such-session", "tier-standard", "option-monthly") }.isFailure)
        activate("session-1", 9.99)
        runBlocking { service.getMandate(9.99, "EUR", "session-2") }.getOrThrow()

        // Creating a second subscription while one is active fails, and the back end keeps only
        // the first.
        assertTrue(runBlocking { service.createSubscription("session-2", "tier-standard", "option-monthly") }.isFailure)
        assertEquals(1, backEnd.subscriptions["user-1"]!!.size)
    }

    @Test
    fun `the customer's subscription becomes the Disney+ state and its profile badge, and is canceled through the repository`() {
        val id = activate("session-1", 9.99)
        // As the app saves the fetched customer: the loyalty customer with its content partnership.
        CrmSignIn.saveCustomer(app, """{"contactId":"c-1","loyaltyAccount":{"cardnumber":"4001","extendedCardnumber":"94001","points":240},
               "contentPartnership":{"today":"2026-03-10T09:00:00","partnerPlans":[{"partnerId":"disney","name":"Disney+",
                 "tiers":[{"tierId":"tier-standard","name":"disney_plus_standard_name","availableForSelection":true,"initial":true,
                   "gracePeriod":0,"paymentOptions":[{"optionId":"option-points","price":0,"loyaltyPoints":180,"discount":0.0},
                                                     {"optionId":"option-monthly","price":999,"loyaltyPoints":0,"discount":0.0}]}]}],
                 "subscriptions":[{"subscriptionId":"$id","status":"active","tierPlanId":"tier-standard","paymentOptionId":"option-monthly"}]}}""")
        // Built after the customer is saved, so its state flow can start from that customer.
        val repository = disneyPlusRepository()

        // Waits for the first state that carries the content partnership; earlier emissions may
        // lack it.
        val state = runBlocking { withTimeout(60_000) { repository.disneyPlusState.first { it.contentPartnership != null } } }
        assertEquals(240, state.loyaltyPoints)
        assertEquals(id, state.activeSubscription?.subscriptionId)
        val tier = state.contentPartnership!!.partnerPlans.single().tiers.single()
        // The tier name in the JSON is a resource key, which the mapper turns into that string's
        // text.
        assertEquals(app.getString(R.string.disney_plus_standard_name), tier.name)
        // Of the option prices 0 and 999 the expected maximum is 999.
        assertEquals(999, tier.maxPrice)
        assertEquals(BadgeState(R.string.profile_active_badge, R.color.dark_green),
            DisneyPlusModule().provideDisneyPlusEntryPointHelper(repository).getBadgeState())

        assertTrue(runBlocking { repository.cancelSubscription(id) }.isSuccess)
        // a canceled subscription shows as active until the month's end, from the first check on
        assertTrue(repository.shouldDisplayActiveStatusCancelled())
        assertTrue(runBlocking { repository.cancelSubscription(id) }.isFailure)
        StoreDataCacheProxy.homeStoreCountryCode = null
        // With no home store country the cancel also fails; the earlier cancel already canceled
        // this id.
        assertTrue(runBlocking { repository.cancelSubscription(id) }.isFailure)
    }

    @Test
    fun `a plan's free months come from the first tier that has some, and its prices apply after them`() {
        // The mapper as DisneyPlusModule provides it, used here without the repository.
        val mapper = DisneyPlusModule().provideContentPartnershipMapper(ResourceUtils(RemoteLogger_.getInstance_(app)), app.resources)
        val plan = PartnerPlanWrapper.create(mutableMapOf("partnerId" to "disney", "tiers" to listOf(
            mapOf("tierId" to "tier-standard"), mapOf("tierId" to "tier-premium", "gracePeriod" to 2))))

        // The first tier has no grace period and the second has 2, so two months count as free
        // from the given time, whose time of day is kept.
        val mapped = mapper.toPartnerPlan(plan, LocalDateTime.of(2026, 3, 10, 9, 0))!!

        // March and April are free, so the plan's prices apply from 1 May.
        assertEquals(LocalDateTime.of(2026, 5, 1, 9, 0), mapped.effectivePricingDate)
    }

    @Test
    fun `reduced prices count in the configured month of that year only`() {
        CrmSignIn.saveCustomer(app, """{"contactId":"c-1","loyaltyAccount":{"cardnumber":"4001","extendedCardnumber":"94001","points":240},
               "contentPartnership":{"today":"2026-03-10T09:00:00"}}""")
        // A stub facade whose country config holds only the discount month, in month.year form;
        // the use case is run at once through its invoke operator.
        fun availableFor(discountMonth: String) = GetDisneyPlusReducedPricesAvailableUseCase(object : CountryConfigManagerFacade {
            override val countryConfigForHomeStore = CountryConfigWrapper.create(mutableMapOf(
                "contentPartnership" to mutableMapOf<String, Any?>("disneyLegal" to mutableMapOf<String, Any?>("discountMonth" to discountMonth))))
        }, LoyaltyCustomerManager_.getInstance_(app))()

        // The saved customer's today falls in month 03 of 2026, so only that month and year match.
        assertTrue(availableFor("03.2026"))
        assertFalse(availableFor("03.2025"))
    }

    /** The Disney+ repository as DisneyPlusModule builds it. */
    private fun disneyPlusRepository(): DisneyPlusRepository {
        val module = DisneyPlusModule()
        val logger = RemoteLogger_.getInstance_(app)
        // An unconfined dispatcher runs the repository's coroutines on the calling thread, and
        // SupervisorJob keeps one failed child from canceling the scope.
        return module.provideDisneyPlusRepository(LoyaltyCustomerManager_.getInstance_(app), service,
            module.provideContentPartnershipMapper(ResourceUtils(logger), app.resources),
            CoroutineScope(SupervisorJob() + Dispatchers.Unconfined), Dispatchers.Unconfined, AccountData_.getInstance_(app),
            StoreDataCacheProxy, FeaturesManager_.getInstance_(app), NetworkUtils(app), DisneyBadgeSharedPrefsHelper(app), logger)
    }

    /**
     * Needs no other pending subscription for user-1: single with a predicate throws on none or
     * several matches, and the same holds for the active one returned.
     */
    private fun activate(sessionId: String, price: Double): String {
        runBlocking { service.getMandate(price, "EUR", sessionId) }.getOrThrow()
        runBlocking { service.createSubscription(sessionId, "tier-standard", "option-monthly") }.getOrThrow()
        val pending = backEnd.subscriptions["user-1"]!!.values.single { it.status == PartnershipHandler.PENDING }
        val code = runBlocking { service.getSubscription(pending.id) }.getOrThrow().code!!
        // The response is only closed; its body is not read.
        OkHttpClient().newCall(Request.Builder().url(code).build()).execute().close()
        return backEnd.subscriptions["user-1"]!!.values.single { it.status == PartnershipHandler.ACTIVE }.id
    }

    /** Posts the credentials to the sign-in page the app builds; the app's redirect comes back. */
    private fun signIn(): String {
        val http = OkHttpClient()
        val settings = CidaasDefaultSettings.getInstance(app)
        val loginUrl = CidaasUrlBuilder.Builder()
            .setClientId(settings.clientId)
            .setBaseUrl(settings.baseUrl)
            .setRedirectUri(settings.redirectUri)
            .setLocale("en")
            .setContext(app)
            .createLoginUrl()
        val authorize = Uri.parse(loginUrl)
        // The login page is fetched before the form is posted, as a browser would load it.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // These four values are copied from the app's authorize URL; !! fails the test if any is
        // missing.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build()).execute().use {
            // The returned redirect is what setUp parses for the code and state.
            return JSONObject(it.body!!.string()).getString("redirect")
        }
    }
}
