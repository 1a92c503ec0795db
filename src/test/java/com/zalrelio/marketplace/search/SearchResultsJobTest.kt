/*
 * Builds SearchResultsV2ViewModel by hand from the modules and singletons its factory would use,
 * and drives it with events without any fragment or web view. setUp fixes the device id, the home
 * store country "DE" and CoreConfig's URLs against the stub server; tearDown clears the country
 * and stops the server. The test dispatches OnCreate, a product click, a page view and a cart
 * click. It reads state at once where the view model sets it synchronously, and polls effects
 * through awaitOnMain where they arrive later.
 */
package com.zalrelio.marketplace.search

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.performance.FirebasePerformanceManager_
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.config.MarketingConfigManager_
import com.zalrelio.config.PreferencesConfigManager_
import com.zalrelio.config.StatisticsConfigManager_
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.marketplace.cart.network.CartModule
import com.zalrelio.marketplace.common.di.CommonModule
import com.zalrelio.marketplace.common.session.data.SessionRepositoryImpl
import com.zalrelio.marketplace.common.session.domain.GetCookieConsentUseCase
import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.performance.tracing.di.PerformanceTracingModule
import com.zalrelio.common.remoteconfig.RemoteConfigRepositoryImpl
import com.zalrelio.marketplace.search.domain.SearchDomainModule
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsV2ViewModel
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEffect
import com.zalrelio.marketplace.search.ui.viewmodel.SearchResultsWebViewEvent
import com.zalrelio.marketplace.util.JsonUtil
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.web.GetWebViewHeadersUseCase
import com.zalrelio.marketplace.web.WebModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.logging.RemoteLogger_
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import zalrelio.com.accountkit.oauth.AuthController_
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The marketplace search results (MarketplaceSearchResultsV2Fragment's view model, opened from the search screen by
 * NavGraphDirections.actionLaunchSearchResults with the typed term): the results page of the home store's
 * marketplace site for the term; a product tapped on the page opens its product detail with its unit and category;
 * the page's title becomes the term shown; the cart icon opens the web cart.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SearchResultsJobTest {

    private lateinit var app: Application

    /**
     * PR flavor, shared by the API mapper, the view model and its header use case.
     */
    private val flavor = object : GetBuildFlavorUseCase {
        override fun invoke() = BuildFlavor.PR
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // Read through GetHomeStoreCountryCodeUseCase into the base web URL; "DE" becomes the
        // "de/" path segment in the asserted URL.
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        CoreConfig_.getInstance_(app).apply {
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            mpBaseWebUrl = "https://marketplace.test/"
        }
    }

    @After
    fun tearDown() {
        // Reset so the country set on the StoreDataCacheProxy singleton does not carry into other
        // tests.
        StoreDataCacheProxy.homeStoreCountryCode = null
        StubServer.stop()
    }

    /**
     * Idles the paused main looper and polls every 25 ms, up to 2400 tries, throwing
     * IllegalStateException if nothing non-null came.
     */
    private fun <T> awaitOnMain(read: () -> T?): T {
        repeat(2400) { // up to a minute
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("nothing came")
    }

    /** The view model as its Hilt factory builds it (SearchDomainModule, CookieObserverModule, WebModule ...). */
    private fun viewModel(): SearchResultsV2ViewModel {
        val config = CoreConfig_.getInstance_(app)
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val logger = RemoteLogger_.getInstance_(app)
        val userAgent = WebModule().provideUserAgentBuilder(app)
        val hmac = AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl)
        val network = NetworkModule()
        // The HMAC-signed marketplace mapper is added each time a view model is built, before the
        // cart count use case asks for the API.
        ApiHolder_.getInstance_(app).addApiMapper(
            network.provideMarketplaceMapper(app, flavor, network.provideHMACInterceptor(hmac, userAgent, app.contentResolver, SettingsWrapper)),
        )
        // Built with the app's singletons for session, consent config managers, token manager and
        // analytics, on Dispatchers.Main, so its coroutine work runs only when the looper is
        // idled.
        val setCookie = SetCookieUseCase(
            app.contentResolver, SessionRepositoryImpl.getInstance(app), CookieManager.getInstance(), logger, baseWebUrl,
            GetCookieConsentUseCase(
                PreferencesConfigManager_.getInstance_(app), MarketingConfigManager_.getInstance_(app), StatisticsConfigManager_.getInstance_(app),
            ),
            CidaasTokenManager(AuthController_.getInstance_(app), RemoteLogger(), UserInfoRepository_.getInstance_(app), Gson()),
            SettingsWrapper, CommonModule().provideSharedPreferences(app), FirebaseAnalytics.getInstance(app), Dispatchers.Main, config,
        )
        val tracing = PerformanceTracingModule()
        return SearchResultsV2ViewModel(
            Analytics.getInstance(app), logger, FirebasePerformanceManager_.getInstance_(app),
            GetCartCountUseCase(CartModule().provideCartRepository(network.provideMarketplaceApi(app))),
            SearchDomainModule().provideGetSearchURLUseCase(baseWebUrl), flavor, GetWebViewHeadersUseCase(flavor), setCookie,
            tracing.provideSearchWebViewTracing(tracing.provideFirebasePerformance(), tracing.provideTraceDurationStore()),
            tracing.provideSearchKickOffTracing(tracing.provideFirebasePerformance(), tracing.provideTraceDurationStore()),
            JsonUtil(Gson()), hmac, userAgent, IsMpHomeWebViewUseCase(RemoteConfigRepositoryImpl.getInstance(app)),
        )
    }

    @Test
    fun theTermsResultsPageOpensAndATappedProductOpensItsDetail() {
        val viewModel = viewModel()
        // The collector appends effects whenever the looper is idled; the test filters this list
        // after each wait.
        val effects = CopyOnWriteArrayList<SearchResultsWebViewEffect>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.effects.collect { effects += it } }
        // Lets the launched collector reach its collect call before the first event is dispatched.
        shadowOf(Looper.getMainLooper()).idle()

        // OnCreate sets the URL and the term in state without waiting: the base web URL plus
        // "de/s/?search_value=" plus "lamp" gives the URL asserted below.
        viewModel.dispatchEvent(SearchResultsWebViewEvent.OnCreate(SearchWebViewType.SearchResult("lamp")))
        val opened = viewModel.state.value
        assertEquals("https://marketplace.test/de/s/?search_value=lamp", opened.url)
        assertEquals("lamp", opened.searchTerm)

        // The JSON carries the product id, its unit id and the category id; the effect's arguments
        // are expected as productId "p-1", offerId "o-1" and lastCategoryId 12.
        viewModel.dispatchEvent(
            SearchResultsWebViewEvent.OnProductClicked(
                """{"product":{"id":"p-1","unit":{"idUnit":"o-1"}},"category":{"id":12}}""",
            ),
        )
        val detail = awaitOnMain { effects.filterIsInstance<SearchResultsWebViewEffect.NavigateToProductDetail>().firstOrNull() }
        val arguments = detail.navDirections.arguments
        assertEquals(R.id.actionLaunchProductDetails, detail.navDirections.actionId)
        assertEquals("p-1", arguments.getString("productId"))
        assertEquals("o-1", arguments.getString("offerId"))
        assertEquals(12, arguments.getInt("lastCategoryId"))

        // The page title "lamps" replaces the term "lamp" in state, but not at once, so it is
        // polled.
        viewModel.dispatchEvent(SearchResultsWebViewEvent.OnPageViewed("""{"page":{"title":"lamps"}}"""))
        awaitOnMain { viewModel.state.value.searchTerm.takeIf { it == "lamps" } }

        viewModel.dispatchEvent(SearchResultsWebViewEvent.OnCartClicked)
        // A cart click is expected to emit a Navigate effect to checkout with navigateToCart true.
        val cart = awaitOnMain { effects.filterIsInstance<SearchResultsWebViewEffect.Navigate>().firstOrNull() }
        assertEquals(R.id.actionLaunchCheckout, cart.navDirections.actionId)
        assertEquals(true, cart.navDirections.arguments.getBoolean("navigateToCart"))
    }
}
