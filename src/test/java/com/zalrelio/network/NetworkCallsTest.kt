/*
 * Drives the app's network layer under Robolectric, with a paused main looper, against a stub
 * server that setUp starts and tearDown stops. A NetworkHandler registered on the server holds the
 * back end's countries, offers and stores, which each test puts, and the core config's service
 * base URL points at the server. Results are read from the Result and exception types the callers
 * return, or from saved entities, settings and caches. Work that finishes off the test thread is
 * awaited with waitFor.
 */
package com.zalrelio.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.common.model.countryConfig.CountryConfigResultEntity
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.filter.StoreFilterProvider_
import com.zalrelio.network.api.StoreApi
import com.zalrelio.network.api.StoreApiMapper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.facade.NetworkFacade_
import com.zalrelio.network.fetcher.ProfilePatcher
import com.zalrelio.network.fetcher.SingleStoreFetcherAdapterImpl
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.network.rest.RestApiFactory
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.network.rest.RestCaller
import com.zalrelio.network.rest.RestCaller_
import com.zalrelio.network.rest.RestInvoker
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import stubserver.StubServer
import stubserver.handlers.NetworkHandler
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The network layer's calls as the app joins them: the facade's country config and offers calls,
 * the single store fetch, the store filter over the synced stores, the validators and the error
 * mapping of the rest callers.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NetworkCallsTest {

    private lateinit var app: Application
    private lateinit var backEnd: NetworkHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the internet capability, so code that asks ConnectivityManager
        // about connectivity sees the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server is started before the handler registers with it; register returns the
        // handler, whose put methods and maps then hold the back end's data.
        StubServer.start()
        backEnd = NetworkHandler().register()
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        ApiHolder_.getInstance_(app).addApiMapper(StoreApiMapper(app))
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `the facade's country config call fetches the countries and saves them`() {
        backEnd.putCountry("PL", mapOf("enabled" to false, "url" to "https://pl.example", "seperator" to ","))
        backEnd.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to "."))
        // Only the network facade's instance is created here; the test relies on it to fill the
        // core facade's calls, and the !! below fails if countryConfigCall is still null.
        NetworkFacade_.getInstance_(app)

        val config = runBlocking { CoreFacade_.getInstance_(app).countryConfigCall!!.get()() }

        // PL was put before DE, yet the list is expected as DE then PL; the entity saved under the
        // id countryConfig keeps that order, so enabled reads true for DE and false for PL.
        assertEquals(listOf("DE", "PL"), config!!.countries!!.map { it.country })
        val saved = CountryConfigResultEntity.findById("countryConfig")!!.countries!!
        assertEquals(listOf(true, false), saved.map { it.enabled })
    }

    @Test
    fun `the facade's offers call saves the home store's offers with their cycle`() {
        backEnd.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "title" to "Milk"))
        backEnd.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "", "title" to "no id"))
        backEnd.putOffer("DE0002", "current", "Bakery", mapOf("offerId" to "o-2", "title" to "Bread"))
        // The home store is set before the call: o-1 of DE0001 is expected saved with its title
        // and the current cycle, and DE0002's o-2 is expected not to be saved.
        SettingsPersister_.getInstance_(app).setHomeStore("DE0001", "74172")
        NetworkFacade_.getInstance_(app)

        val offers = runBlocking { CoreFacade_.getInstance_(app).getOffersCall!!.get()() }

        assertTrue(offers != null)
        OfferEntity.findById("o-1")!!.let {
            assertEquals("Milk", it.title)
            assertEquals("current", it.cycleType)
        }
        assertEquals(null, OfferEntity.findById("o-2"))
    }

    @Test
    fun `the store filter keeps the synced stores whose keywords match the search`() {
        StoreDataCache_.getInstance_(app) // set up on the main thread, as the app does at start
        backEnd.putStore("DE0001", mapOf("city" to "Neckarsulm", "searchKeywords" to "neckarsulm rathausstrasse"))
        backEnd.putStore("DE0002", mapOf("city" to "Heilbronn", "searchKeywords" to "heilbronn bahnhofstrasse"))
        backEnd.putStore("DE0003", mapOf("city" to "Heilbronn", "searchKeywords" to "heilbronn marktplatz"))
        // The cache fills after the fetch returns, so the next line polls until it holds exactly
        // the three ids.
        runBlocking { fetchAsync(StoreFetcher(app, SettingsPersister_.getInstance_(app))) }
        waitFor { StoreDataCache_.getInstance_(app).cache.toSet() == setOf("DE0001", "DE0002", "DE0003") }
        val filter = StoreFilterProvider_.getInstance_(app)

        // For Heilbronn Markt, DE0002 and DE0003 both have heilbronn in their keywords, but only
        // DE0003 also has markt (in marktplatz), so it alone is expected; the capitals show
        // matching is expected to ignore case.
        filter.setSearchQuery("Heilbronn Markt")
        // the filter answers off the main thread: wait for the answer to this query, not for any earlier one
        waitFor { filter.data == listOf("DE0003") }

        // A store id as query matches that store alone, and the empty query at the end brings back
        // all three.
        filter.setSearchQuery("DE0001")
        waitFor { filter.data == listOf("DE0001") }
        filter.setSearchQuery("")
        waitFor { filter.data?.size == 3 }
    }

    @Test
    fun `a home store gone from the sync moves to its successor, kept though it opens later`() {
        StoreDataCache_.getInstance_(app)
        val settings = SettingsPersister_.getInstance_(app)
        // The first fetch and setHomeStore make DE0001 the saved home; then the back end drops it
        // and offers DE0002, which names DE0001 as its predecessor and opens later.
        backEnd.putStore("DE0001", mapOf("city" to "Neckarsulm", "zipcode" to "74172"))
        runBlocking { fetchAsync(StoreFetcher(app, settings)) }
        settings.setHomeStore("DE0001", "74172")
        backEnd.stores.remove("DE0001")
        backEnd.putStore("DE0002", mapOf("city" to "Neckarsulm", "zipcode" to "74172", "predecessorStore" to "DE0001", "firstOpen" to "2099-01-01"))

        runBlocking { fetchAsync(StoreFetcher(app, settings)) }

        assertEquals("DE0002", settings.homeStoreId)
        assertEquals("DE0002", StoreEntity.findById("DE0002")?.storeId)
    }

    @Test
    fun `the single store fetch gives the store, and an error for an unknown one`() {
        backEnd.putStore("DE0001", mapOf("city" to "Neckarsulm", "zipcode" to "74172"))
        val adapter = SingleStoreFetcherAdapterImpl(app)

        // The casts fail the test if the known store gives no Success or the unknown one gives no
        // Error; the Error's cause must be a retrofit HttpException with code 404.
        val found = runBlocking { adapter.fetchStore("DE0001") } as Result.Success
        val unknown = runBlocking { adapter.fetchStore("XX9999") } as Result.Error

        assertEquals("Neckarsulm", found.data!!.city)
        assertEquals(404, (unknown.error as HttpException).code())
    }

    @Test
    fun `the profile is not patched while nobody is signed in`() {
        // Counts the requests the server has received so far; the count must not change, which
        // shows the call was refused before any request went out.
        val sent = StubServer.received.size

        val result = runBlocking {
            RestCaller_.getInstance_(app).callApi(ProfilePatcher(app, "DE0001").derivedCall()) { it }
        }

        assertTrue(result is Result.Error)
        assertEquals(sent, StubServer.received.size)
    }

    @Test
    fun `HTTP errors fail with their code and body, a 401 that is not refreshed with 598`() {
        val caller = CoroutineRestCaller_.getInstance_(app)
        val api = RestApiFactory_.getInstance_(app).createClientApi(StoreApi::class.java)

        // The failure is read through exceptionOrNull and must be an HttpUnhandledException that
        // carries the 404 and the body the back end wrote for the unknown store.
        val unknown = runBlocking { caller.invoke { api.getStore("XX9999") } }.exceptionOrNull() as HttpUnhandledException
        assertEquals(404, unknown.httpCode)
        assertTrue(unknown.errorBody!!.contains("unknown store XX9999"))

        val expired = runBlocking {
            // The lambda throws a 401 itself; with no token refresh on failure, the caller is
            // expected to report 598, not 401.
            caller.invokeWithoutTokenRefreshOnFailure<Unit> { throw HttpException(Response.error<Unit>(401, "".toResponseBody())) }
        }.exceptionOrNull() as HttpUnhandledException
        assertEquals(598, expired.httpCode)
    }

    @Test
    fun `a 401 whose session is refreshed answers with the retried call`() {
        // This Authentication goes in as the tag of the 401's request, so it travels with the
        // failed response; getRetrySession returns true.
        val retrying = object : Authentication {
            override fun getRetrySession() = true
            override fun getHeaders(): Map<String, String>? = null
        }
        val expired = Response.error<String>("".toResponseBody(), okhttp3.Response.Builder().code(401).message("Unauthorized")
            .protocol(Protocol.HTTP_1_1).request(Request.Builder().url(StubServer.baseUrl()).tag(retrying).build()).build())
        // The answers are handed out one per call: the 401 first, then the success, so only a
        // caller that calls again after re-establishing the session gets DE0001.
        val answers = ArrayDeque(listOf(expired, Response.success("DE0001")))
        val caller = object : RestCaller() {
            override fun tryReEstablishSession() = true
        }.apply {
            context = app
            restApiFactory = RestApiFactory_.getInstance_(app)
        }

        val result = runBlocking {
            caller.callApi(object : RestInvoker<String> {
                override suspend fun call(factory: RestApiFactory) = answer(answers.removeFirst())
            }) { it }
        }

        assertEquals(Result.Success("DE0001"), result)
    }

    @Test
    fun `a background call that fails leaves later background calls running`() {
        // The suspending form is expected to let the failure out of runBlocking, where runCatching
        // records it; the callback form started afterwards must still deliver its Success.
        val failed = runCatching { runBlocking { doAsync<String>(app) { throw IllegalStateException("no stores") } } }
        var later: Result<String>? = null
        doAsync(app, { "DE0001" }) { later = it }
        waitFor { later != null }

        assertTrue(failed.isFailure)
        assertEquals("DE0001", (later as Result.Success).data)
    }

    /** A call that has already been answered with [response]. */
    private fun <T> answer(response: Response<T>): Call<T> = object : Call<T> {
        // A Call that answers at once: execute returns the response, enqueue hands it straight to
        // the callback, and clone returns this same object.
        override fun execute() = response
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, response)
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone() = this
        override fun request() = response.raw().request
        override fun timeout() = Timeout.NONE
    }

    /**
     * Polls the condition for up to 60 seconds. Each round runs whatever is queued on the paused
     * main looper and then sleeps 20 ms, so work posted back to the main thread can finish; past
     * the deadline, check throws "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
