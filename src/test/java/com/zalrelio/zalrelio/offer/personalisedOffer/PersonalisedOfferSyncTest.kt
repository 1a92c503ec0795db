/*
 * Sets up a signed-in customer against a stub server and exercises the personalised offer
 * repository, sync condition and sync service built from PersonalisedOfferModule. setUp clears
 * account singletons, installs a fake key store, configures persistence and the stub server, and
 * registers a user. It then signs in through a login-form round trip, adds the personalised offer
 * API mapper and saves three store offers via the offers call. The tests seed personalised entries
 * at HomeHandler and poll what the module's fetcher has stored while idling the paused main
 * looper. Remote config delegates to the real repository, except the A/B answer, which the mutable
 * sliderOn field controls.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.remoteconfig.RemoteConfigRepositoryImpl
import com.zalrelio.config.AbTool
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.api.facade.NetworkFacade_
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.zalrelio.offer.personalisedOffer.di.PersonalisedOfferModule
import com.zalrelio.zalrelio.offer.personalisedOffer.mapper.PersonalisedOfferApiMapper
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncCondition
import com.zalrelio.zalrelio.offer.personalisedOffer.sync.PersonalisedOfferSyncService
import com.zalrelio.zalrelio.testsupport.offTheHour
import com.zalrelio.util.IOUtils
import java.util.Date
import kotlinx.coroutines.runBlocking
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
import stubserver.handlers.HomeHandler
import stubserver.handlers.NetworkHandler
import testsupport.FakeAndroidKeyStore
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.DefaultOAuthManager
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasDefaultSettings
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * Personalised offers as the app joins them (AppModule's PersonalisedOfferSyncService over
 * PersonalisedOfferModule's repository and condition): the signed-in customer's offers for the
 * home store are fetched from the user back end, matched with the stored offers and kept with
 * their buying probability; the condition's gates (sign-in, A/B flag, home store, one day).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PersonalisedOfferSyncTest {

    /**
     * The Robolectric application context, set in setUp and passed to every singleton and module
     * provider.
     */
    private lateinit var app: Application
    /**
     * Stub server handler holding personalised offers per customer and store.
     */
    private lateinit var home: HomeHandler
    /**
     * One module instance builds the repository, condition and fetcher for all helpers, so they
     * share its configuration.
     */
    private val module = PersonalisedOfferModule()

    /** The A/B decision of the personalised-offers slider; the app's datafiles roll it out to nobody. */
    private var sliderOn = true
    /**
     * Kotlin delegation keeps every other remote config call on the real instance; only
     * getAbKeyResult is replaced, and it returns true just for the slider key and only while
     * sliderOn is true.
     */
    private val remoteConfig = object : RemoteConfigRepository by RemoteConfigRepositoryImpl.getInstance(
        ApplicationProvider.getApplicationContext()) {
        override fun getAbKeyResult(abKey: AbKey, abTool: AbTool) = abKey == AbKey.OE_PERSONALIZED_OFFERS_SLIDER && sliderOn
    }

    @Before
    fun setUp() {
        // These account classes keep static singletons that survive between tests in one JVM; any
        // static field of the class's own type or named instance_ is nulled, so the next
        // getInstance builds a fresh one with this test's settings.
        listOf(AuthController_::class.java, DefaultOAuthManager::class.java, DefaultAuthConfig::class.java,
            CidaasDefaultSettings::class.java).forEach { type ->
            type.declaredFields.filter { it.type == type || it.name == "instance_" }.forEach {
                it.isAccessible = true
                it.set(null, null)
            }
        }
        // Robolectric has no Android key store provider, so the fake one is installed before any
        // account class is created.
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        // NetworkHandler serves the store's offers; the HomeHandler kept in home serves the
        // personalised ones.
        val data = NetworkHandler().register()
        home = HomeHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            // User back end calls go to the same stub server as the service calls.
            userBaseUrl = StubServer.baseUrl()
            cidaasClientId = "app-client"
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // The user id "user-1" is the customer the personalised offers are keyed by in the tests.
        AccountKitHandler().install().addUser(
            AccountKitHandler.User("anna@example.org", "secret", "user-1", "Anna", "Berg", "anna@example.org"))
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CidaasDefaultSettings.getInstance(app).apply {
            // The stub base URL ends in a slash, as the login path appended to it below shows, and
            // it is stored here without that slash.
            baseUrl = StubServer.baseUrl().trimEnd('/')
            clientId = "app-client"
            setAppScheme("com.example.app")
        }
        // Sign-in runs only after all account settings are in place, because the login URL is
        // built from them.
        signIn()
        // The personalised offer mapper is added before any repository is built over
        // RestApiFactory.
        ApiHolder_.getInstance_(app).addApiMapper(PersonalisedOfferApiMapper(app, CoreConfig_.getInstance_(app)))
        // the home store's offers, saved as the app's offers call saves them
        data.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk"))
        // Seeded offers: K1 is Milk, K2 is Butter and K3 is Bread, all in the current cycle.
        data.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter"))
        data.putOffer("DE0001", "current", "Bakery", mapOf("offerId" to "o-3", "klNr" to "K3", "title" to "Bread"))
        SettingsPersister_.getInstance_(app).setHomeStore("DE0001", "74172")
        StoreDataCacheProxy.homeStoreId = "DE0001"
        NetworkFacade_.getInstance_(app)
        // Runs the offers call once, so K1 to K3 are stored locally before any personalised offer
        // is matched against them.
        runBlocking { CoreFacade_.getInstance_(app).getOffersCall!!.get()() }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // Static home store cleared so it does not leak into later tests.
        StoreDataCacheProxy.homeStoreId = null
    }

    @Test
    fun `the signed-in customer's personalised offers are fetched, matched with the store's offers and kept`() {
        home.putPersonalisedOffer("user-1", "DE0001", "K2", 0.4)
        home.putPersonalisedOffer("user-1", "DE0001", "K1", 0.9)
        home.putPersonalisedOffer("user-1", "DE0001", "K9", 0.8) // no such offer in the store
        home.putPersonalisedOffer("user-2", "DE0001", "K3", 0.7) // another customer's

        offTheHour()
        syncService().fetchPersonalisedOffers()

        // K9 has no stored offer and K3 belongs to user-2, so only two entries are kept.
        val kept = waitForOffers { it.size == 2 }
        // The expectation is descending buying probability: K1 at 0.9 comes before K2 at 0.4,
        // although K2 was seeded first.
        assertEquals(listOf("K1" to 0.9, "K2" to 0.4), kept.map { it.klNr to it.buyingProbability })
        // Titles come from the matched store offers, not from the personalised entries.
        assertEquals(listOf("Milk", "Butter"), kept.map { it.title })
        // The last-sync time must have been written within the past minute.
        assertTrue(Date().time - SettingsPersister_.getInstance_(app).getLastPersonalisedOfferSync()!!.time < 60_000)
    }

    @Test
    fun `nothing is fetched without sign-in, with the slider off, without a home store or within a day of the last sync`() {
        offTheHour()
        val condition = condition()
        // Date(0) is far more than a day in the past, so with every other gate open a sync is
        // needed.
        SettingsPersister_.getInstance_(app).setLastPersonalisedOfferSync(Date(0))
        assertTrue(condition.syncNeeded(app))

        sliderOn = false
        // Each gate is tested alone: after each false answer its setting is restored before the
        // next gate is tried.
        assertFalse(condition.syncNeeded(app))
        sliderOn = true
        StoreDataCacheProxy.homeStoreId = null
        assertFalse(condition.syncNeeded(app))
        StoreDataCacheProxy.homeStoreId = "DE0001"
        // 23 hours ago is inside the one-day window, so no sync; 25 hours ago is past it, so a
        // sync is needed again.
        SettingsPersister_.getInstance_(app).setLastPersonalisedOfferSync(Date(System.currentTimeMillis() - 23 * 3600_000L))
        assertFalse(condition.syncNeeded(app))
        SettingsPersister_.getInstance_(app).setLastPersonalisedOfferSync(Date(System.currentTimeMillis() - 25 * 3600_000L))
        assertTrue(condition.syncNeeded(app))
        // Logging out comes last, because the test does not sign in again afterwards.
        AuthController_.getInstance_(app).logout()
        assertFalse(condition.syncNeeded(app))
    }

    @Test
    fun `a refused fetch removes the kept offers and marks them as never synced`() {
        // K3 is Bread, so one stored offer matches.
        home.putPersonalisedOffer("user-1", "DE0001", "K3", 0.5)
        val repository = repository()
        repository.fetchPersonalisedOffers()
        // This waits for the single kept offer, so the refused fetch below has something to
        // remove.
        waitForOffers { it.size == 1 }

        // the session's token is no longer accepted: the back end answers 401
        AuthController_.getInstance_(app).logout()
        repository.fetchPersonalisedOffers()

        waitForOffers { it.isEmpty() }
        // Time 0 is the same never-synced mark used in the condition test, where it lets the
        // one-day gate pass.
        waitFor { SettingsPersister_.getInstance_(app).getLastPersonalisedOfferSync()?.time == 0L }
    }

    private fun repository() =
        module.providePersonalisedOfferRepository(app, RestApiFactory_.getInstance_(app), CblOfferFetcher_.getInstance_(app))

    private fun condition(): PersonalisedOfferSyncCondition =
        module.providePersonalisedOfferSyncCondition(AuthController_.getInstance_(app), remoteConfig)

    private fun syncService() = PersonalisedOfferSyncService(app, repository(), condition())

    /**
     * Reads the stored personalised offers through the module's fetcher, repeating the read until
     * done accepts the result, and returns the last read.
     */
    private fun waitForOffers(done: (List<com.zalrelio.common.model.CblProductEntity>) -> Boolean) =
        module.provideCblPersonalisedOfferFetcher(app).let { fetcher ->
            var offers = runBlocking { fetcher.execute() }
            waitFor {
                offers = runBlocking { fetcher.execute() }
                done(offers)
            }
            offers
        }

    private fun waitFor(condition: () -> Boolean) {
        // Five-second cap; when it is passed, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the paused main looper runs whatever the code under test has posted to it,
            // and the short sleep lets other threads progress between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs the customer in through the sign-in page the app builds, as SignedInCallsTest does. */
    private fun signIn() {
        // The login page is fetched first, then the form is posted with fields copied from that
        // page's URL.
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
        // Only the request matters here; the response is discarded and closed.
        http.newCall(Request.Builder().url(loginUrl).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        // client_id, redirect_uri, code_challenge and state are carried over from the login URL;
        // !! fails at once if the builder left one out.
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, authorize.getQueryParameter(it)!!) }
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        // The code and state taken from the redirect go to the auth controller, which leaves the
        // customer signed in for the calls that follow.
        AuthController_.getInstance_(app).handleAuthCode(IOUtils.fetchToken(redirect)!!, IOUtils.fetchState(redirect)!!)
    }
}
