/*
 * Drives the marketplace account repository and its refund-refresh use case against the stub
 * server inside Robolectric. setUp wires the document store, the core config, the HMAC interceptor
 * and the marketplace API mapper. It also registers a MarketplaceHandler whose sessions and
 * accounts maps the test fills. Each suspend call goes through onMain, which runs it on the main
 * dispatcher and pumps the paused looper until it returns. Fresh repositories share one
 * SharedPreferences file, so a second instance shows what was persisted.
 */
package com.zalrelio.marketplace.account

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.account.data.AccountDataModule
import com.zalrelio.marketplace.account.data.AccountRepository
import com.zalrelio.marketplace.account.domain.AccountDomainModule
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.web.WebModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler

/**
 * The marketplace account behind the profile's refund entry, as the session refreshes it (RefreshAccountUseCase
 * from the account modules, over the marketplace API as the app registers it): a signed-in customer's refund
 * balance comes from the back end and is kept for the next start; signing out drops it; a request the back end
 * refuses keeps the last one.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: MarketplaceHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // the document store the app configures at start (the HTTP client's headers read the store's settings)
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        val config = CoreConfig_.getInstance_(app).apply {
            // StubServer.start returns the base URL that the marketplace API calls are then sent
            // to.
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            mpBaseWebUrl = "https://marketplace.test/"
        }
        backEnd = MarketplaceHandler().register()
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val network = NetworkModule()
        val interceptor = network.provideHMACInterceptor(
            AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl),
            WebModule().provideUserAgentBuilder(app),
            app.contentResolver,
            SettingsWrapper,
        )
        val flavor = object : GetBuildFlavorUseCase {
            override fun invoke() = BuildFlavor.PR
        }
        // The mapper is registered on the shared ApiHolder_ instance in setUp, ahead of any
        // repository the test builds.
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Under the PAUSED looper, coroutines on Dispatchers.Main only advance when the main looper is
     * idled, so the loop idles, checks and sleeps. 2400 rounds of 25 ms give about 60 seconds
     * before it fails with IllegalStateException. runCatching carries a thrown exception back to
     * the test thread through getOrThrow. A null result still arrives, because it is wrapped in a
     * non-null Result.
     */
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.Main).launch { result = runCatching { block() } }
        repeat(2400) { // up to a minute: the stub server answers later on a loaded machine
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it.getOrThrow() }
            Thread.sleep(25)
        }
        error("no answer")
    }

    /**
     * Each call builds a new repository on the same preferences file, which is how the test checks
     * what survives a restart.
     */
    private fun repository(): AccountRepository = AccountDataModule().run {
        provideAccountRepository(
            NetworkModule().provideMarketplaceApi(app),
            app.getSharedPreferences("mp-account-test", Context.MODE_PRIVATE),
            provideAccountResponseMapper(),
            Analytics.getInstance(app),
        )
    }

    private fun refund(repository: AccountRepository) = onMain { repository.getAccount().first()?.refund?.amount }

    @Test
    fun signedInCustomersRefundIsFetchedKeptAndDroppedOnSignOut() {
        backEnd.sessions["mp-session-3"] = "token-a"
        // The pair gives token-a an amount of 12.5 and a true flag; the membershipStatus assertion
        // below expects true.
        backEnd.accounts["token-a"] = 12.5f to true
        onMain { SessionStateHolder.getInstance().updateState(SessionState.LoggedIn("mp-session-3")) }
        val repository = repository()
        val refresh = AccountDomainModule().provideUpdateRefundAvailableUseCase(repository)

        onMain { refresh(true) }
        assertEquals(12.5f, refund(repository))
        assertTrue(onMain { repository.getAccount().first() }!!.membershipStatus)
        // A second repository that reads 12.5 shows the value was written to the preferences, not
        // only held in memory.
        assertEquals(12.5f, refund(repository()))

        backEnd.accounts["token-a"] = 3f to true
        // The back end now holds 3 for token-a, but the session is anonymous; after refresh(true)
        // the repository still reads 12.5.
        onMain { SessionStateHolder.getInstance().updateState(SessionState.AnonymousSession("mp-session-4")) }
        onMain { refresh(true) }
        assertEquals(12.5f, refund(repository))

        // refresh(false) clears the refund: both the existing repository and a newly built one
        // then read null.
        onMain { refresh(false) }
        assertNull(refund(repository))
        assertNull(refund(repository()))
    }
}
