/*
 * Drives the seller detail view model end to end against a local stub server. setUp wires the
 * document store, the core config, the HMAC interceptor and the marketplace API mapper into
 * process-wide singletons. open then builds a fresh view model per seller, collects its state on
 * the main dispatcher and pumps the paused main looper until a state that is no longer loading
 * arrives. The single test puts one seller's offer on the stub, checks that seller's name, country
 * text and shipped-by flag, and then checks that an unknown seller id finishes loading with no
 * name.
 */
package com.zalrelio.marketplace.seller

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
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.common.return_info.data.ReturnPeriodModule
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.seller.ui.SellerDetailState
import com.zalrelio.marketplace.seller.ui.SellerDetailViewEvent
import com.zalrelio.marketplace.seller.ui.SellerDetailsViewModel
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
import org.junit.Assert.assertFalse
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
 * The seller detail behind a product's seller link (SellerDetailsViewModel over SellerModule's repository and
 * mapper, the marketplace API registered as the app does): the seller's name and countries from the back end, the
 * shipped-by flag as the product page passes it; a seller the back end does not know ends the loading with nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SellerDetailJobTest {

    /**
     * Set in setUp; open reads its resources for the view model's mapper and its context for the
     * API and analytics.
     */
    private lateinit var app: Application
    /**
     * Kept so the test can put offers, and with them a known seller, on the stub back end.
     */
    private lateinit var backEnd: MarketplaceHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // the document store the app configures at start (the HTTP client's headers read the store's settings)
        CouchbaseLite.init(app)
        // Comes after CouchbaseLite.init, the same order the app uses: the library is initialised
        // before a connector is built on it.
        CrystalConfig.configure(CrystalConnector(app))
        // A fixed ANDROID_ID in the secure settings, so code reading it through the content
        // resolver handed to the interceptor below gets a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        val config = CoreConfig_.getInstance_(app).apply {
            // StubServer.start returns the base URL, so marketplace calls go to the local stub;
            // tearDown stops it again.
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            // Read by GetBaseWebUrlUseCase below, which the HMAC cookie use case is given.
            mpBaseWebUrl = "https://marketplace.test/"
        }
        // register returns the handler itself, which is how backEnd gets a reference to add offers
        // later.
        backEnd = MarketplaceHandler().register()
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val network = NetworkModule()
        // One interceptor combines the cookie HMAC step, the user agent and the device settings,
        // and is passed into the marketplace mapper below.
        val interceptor = network.provideHMACInterceptor(
            AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl),
            WebModule().provideUserAgentBuilder(app),
            app.contentResolver,
            SettingsWrapper,
        )
        // A fixed flavor, so the mapper is built the same way whatever flavor runs the tests.
        val flavor = object : GetBuildFlavorUseCase {
            override fun invoke() = BuildFlavor.PR
        }
        // Registered with the process-wide ApiHolder_ the same way the app does at start; open
        // builds its API only after this.
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    /**
     * Stops the server started in setUp so the next test starts with its own.
     */
    @After
    fun tearDown() = StubServer.stop()

    /**
     * Each call builds a new module and view model, so the two sellers in the test share no state.
     * It returns the first collected state whose isLoading is false, or throws once the polling
     * loop runs out.
     */
    private fun open(sellerId: String, shippedByUs: Boolean): SellerDetailState {
        val module = SellerModule()
        val viewModel = SellerDetailsViewModel(
            module.provideProductSellerRepository(
                NetworkModule().provideMarketplaceApi(app),
                module.provideSellerMapper(ReturnPeriodModule().provideReturnPeriodMapper()),
                Dispatchers.IO,
            ),
            module.provideSellerDetailMapper(app.resources),
            Analytics.getInstance(app),
        )
        // Written by the collector on the main looper and read by the loop below after each idle.
        var last: SellerDetailState? = null
        // Collection starts before the Init event, so no emitted state is missed; with the looper
        // paused, the collector runs only while the loop below idles it.
        CoroutineScope(Dispatchers.Main).launch { viewModel.getState().collect { last = it } }
        viewModel.dispatchEvent(SellerDetailViewEvent.Init(sellerId, shippedByUs))
        // 2400 rounds with a 25 ms sleep each give the minute: 2400 × 25 ms = 60 s, plus the time
        // the idling itself takes.
        repeat(2400) { // up to a minute: the stub server answers later on a loaded machine
            shadowOf(Looper.getMainLooper()).idle()
            // Loading states are skipped. The first non-loading state ends the wait whether or not
            // it carries a seller, which is what lets the unknown seller return.
            last?.takeIf { !it.isLoading }?.let { return it }
            Thread.sleep(25)
        }
        // Reached only if every round still saw a null or loading state.
        error("the seller detail did not load")
    }

    @Test
    fun sellerDetailShowsTheBackEndsSellerOrNothingForAnUnknownOne() {
        // Offer o-1 for product p-1 is sold by seller s-1, named "Lamp shop" with country code AT.
        // The second assertion below expects AT to come out as "Austria" in sellerInfo.
        backEnd.putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop", "AT")

        // shippedByUs comes from the caller, not the back end, so it reappears unchanged as
        // showFbkInfo.
        val seller = open("s-1", shippedByUs = true)
        assertEquals("Lamp shop", seller.sellerName)
        assertTrue(seller.sellerInfo.orEmpty().contains("Austria"))
        assertTrue(seller.showFbkInfo)

        // s-9 was never put on the handler; loading still has to end, and it ends with a null
        // name.
        val unknown = open("s-9", shippedByUs = false)
        assertNull(unknown.sellerName)
        assertFalse(unknown.showFbkInfo)
    }
}
