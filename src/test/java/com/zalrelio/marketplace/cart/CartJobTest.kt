package com.zalrelio.marketplace.cart

import android.app.Application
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
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.cart.network.CartModule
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
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The cart job behind the cart badge: offers added through the marketplace API (as the app registers it, with the
 * session's cookie) land in the session's cart at the back end, and the count shown is the sum of the available
 * units; an offer the back end does not know fails and the count shows 0.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CartJobTest {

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
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    @After
    fun tearDown() = StubServer.stop()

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

    @Test
    fun addedOffersFillTheSessionsCartAndTheCount() {
        backEnd.putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        onMain { SessionStateHolder.getInstance().updateState(SessionState.AnonymousSession("mp-session-7")) }
        val cart = CartModule().provideCartRepository(NetworkModule().provideMarketplaceApi(app))

        assertTrue(onMain { cart.addToCart("o-1", 2) }.isSuccess)
        assertTrue(onMain { cart.addToCart("o-1", 1) }.isSuccess)

        assertEquals(3, cart.getCartCount().value)
        assertEquals(mapOf("o-1" to 3), backEnd.carts["mp-session-7"])

        assertTrue(onMain { cart.addToCart("o-9", 1) }.isFailure)
        assertEquals(0, cart.getCartCount().value)
        onMain { cart.fetch() }
        assertEquals(3, cart.getCartCount().value)
    }
}
