/*
 * Drives the checkout view model through the cart, checkout, a product click and a completed
 * checkout, against the stub server's marketplace handler in a Robolectric test with a paused main
 * looper. setUp fills the process-wide state the network stack reads and sets the home store
 * country to DE. The base web URL use case turns that country into the de/ segment every asserted
 * URL carries, and tearDown clears it and stops the server. The test marks a logged-in session in
 * SessionStateHolder, builds the view model by hand, collects its effects, feeds it events, and
 * polls with awaitOnMain for the state, an effect or the cart count.
 */
package com.zalrelio.marketplace.checkout

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.gson.Gson
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.auth.LoginHandler_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.performance.FirebasePerformanceManager_
import com.zalrelio.common.remoteconfig.RemoteConfigRepositoryImpl
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.cart.network.CartModule
import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEvent
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutEffect
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutEvent
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutState
import com.zalrelio.marketplace.checkout.viewmodel.CheckoutViewModel
import com.zalrelio.marketplace.common.session.data.SessionRepositoryImpl
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCaseImpl
import com.zalrelio.marketplace.common.session.domain.LoginUseCase
import com.zalrelio.marketplace.common.session.domain.RefreshSessionUseCase
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.google_pay.domain.GetGooglePayAvailabilityUseCase
import com.zalrelio.marketplace.google_pay.domain.GetGooglePaymentDataTaskUseCase
import com.zalrelio.marketplace.google_pay.domain.GooglePayResponseToWebViewPayloadUseCase
import com.zalrelio.marketplace.home.usecase.GetUserMarketplaceEligibilityUseCaseImpl
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.performance.data.PerformanceMapper
import com.zalrelio.marketplace.performance.data.PerformanceRepositoryImpl
import com.zalrelio.marketplace.performance.tracing.di.PerformanceTracingModule
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.util.JsonUtil
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.UrlChecker
import com.zalrelio.marketplace.web.GetWebViewHeadersUseCase
import com.zalrelio.marketplace.web.WebModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger_
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.LooperMode
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.MarketplaceHandler
import stubserver.StubServer
import zalrelio.com.accountkit.oauth.DefaultOAuthManager

/**
 * The marketplace checkout (CheckoutWebViewFragment's view model, opened by the cart icons' NavGraphDirections
 * actionLaunchCheckout(navigateToCart = true)): the web cart of the home store's marketplace site opens; a quantity
 * changed in the web cart refetches the app's cart count from the back end; going to checkout with a signed-in
 * session loads the checkout page; a product tapped in the cart opens its product detail; a completed checkout
 * empties the app's cart count.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CheckoutJobTest {

    private lateinit var app: Application
    /**
     * The marketplace handler registered in setUp; the test puts its offer and the session's cart
     * into it.
     */
    private lateinit var backEnd: MarketplaceHandler
    /**
     * Kept as a field because both hmac() and the view model need it. hmac() reads this lateinit
     * field, so calling hmac() before it is set in setUp would throw.
     */
    private lateinit var baseWebUrl: GetBaseWebUrlUseCase

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // the document store the app configures at start (the HTTP client's headers read the store's settings)
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // StoreDataCacheProxy is a shared object, so the country set here outlives the test unless
        // tearDown resets it.
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        val config = CoreConfig_.getInstance_(app).apply {
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            mpBaseWebUrl = "https://marketplace.test/"
        }
        backEnd = MarketplaceHandler().register()
        baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val network = NetworkModule()
        val interceptor = network.provideHMACInterceptor(
            hmac(), WebModule().provideUserAgentBuilder(app), app.contentResolver, SettingsWrapper,
        )
        // flavor is declared below but is a property initializer, so it is already set when the
        // instance is constructed, before setUp runs.
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    @After
    fun tearDown() {
        // Clears the shared country so that later tests start without a home store.
        StoreDataCacheProxy.homeStoreCountryCode = null
        StubServer.stop()
    }

    /**
     * The same PR flavor goes to the mapper, to the web view headers use case and to the view
     * model.
     */
    private val flavor = object : GetBuildFlavorUseCase {
        override fun invoke() = BuildFlavor.PR
    }

    /**
     * Each call builds a new cookie appender, one for the interceptor and one for the view model;
     * both read baseWebUrl.
     */
    private fun hmac() =
        AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl)

    /**
     * Idles the main looper, returns the first non-null read, and otherwise sleeps 25 ms and tries
     * again. After 2400 rounds, about a minute, it throws. Callers turn a check into a nullable
     * value with takeIf: for example, sessionSet.takeIf { it } stays null while the flag is false.
     */
    private fun <T> awaitOnMain(read: () -> T?): T {
        repeat(2400) { // up to a minute: the stub server answers later on a loaded machine
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("nothing came")
    }

    @Test
    fun theWebCartLeadsToCheckoutAndACompletedCheckoutEmptiesTheCart() {
        // The offer o-1 of product p-1 is what the session's cart and the product click payload
        // refer to later.
        backEnd.putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        var sessionSet = false
        // The session update runs as a coroutine on the main dispatcher, and the flag shows that
        // it has finished. The session id mp-session-4 is the key later used for the back end's
        // cart.
        CoroutineScope(Dispatchers.Main).launch {
            SessionStateHolder.getInstance().updateState(SessionState.LoggedIn("mp-session-4"))
            sessionSet = true
        }
        awaitOnMain { sessionSet.takeIf { it } }
        // The view model gets this same repository, so the count it refreshes is the one the test
        // polls with getCartCount().
        val cart = CartModule().provideCartRepository(NetworkModule().provideMarketplaceApi(app))
        val sessionStatus = GetSessionStatusUseCaseImpl(SessionRepositoryImpl.getInstance(app))
        val auth = DefaultOAuthManager.getInstance(app)
        // One refreshSession instance serves both the view model and LoginUseCase.
        val refreshSession = RefreshSessionUseCase(
            SessionRepositoryImpl.getInstance(app),
            GetUserMarketplaceEligibilityUseCaseImpl(auth, UserInfoRepository_.getInstance_(app)),
            LoginHandler_.getInstance_(app),
        )
        // A payments client in the Wallet test environment, which both Google Pay use cases
        // receive.
        val payments = Wallet.getPaymentsClient(
            app, Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build(),
        )
        val tracing = PerformanceTracingModule()
        val viewModel = CheckoutViewModel(
            Analytics.getInstance(app), UrlChecker, RemoteLogger_.getInstance_(app), cart, sessionStatus, baseWebUrl,
            refreshSession, GetWebViewHeadersUseCase(flavor), flavor, GetGooglePayAvailabilityUseCase(payments),
            GetGooglePaymentDataTaskUseCase(payments, Gson()), GooglePayResponseToWebViewPayloadUseCase(),
            LoginUseCase(LoginHandler_.getInstance_(app), auth, refreshSession, sessionStatus),
            PerformanceRepositoryImpl(FirebasePerformanceManager_.getInstance_(app)), PerformanceMapper,
            tracing.provideCheckoutFirstInteractionPointTracing(tracing.provideFirebasePerformance(), tracing.provideTraceDurationStore()),
            tracing.provideCheckoutKickOffTracing(tracing.provideFirebasePerformance(), tracing.provideTraceDurationStore()),
            JsonUtil(Gson()), hmac(), WebModule().provideUserAgentBuilder(app),
            IsMpHomeWebViewUseCase(RemoteConfigRepositoryImpl.getInstance(app)),
        )
        // A copy-on-write list, so the test can iterate the effects while the collector may still
        // append to it.
        val effects = CopyOnWriteArrayList<CheckoutEffect>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.getEffects().collect { effects += it } }
        // One idle lets the collector subscribe before the first event is dispatched.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.dispatchEvent(CheckoutEvent.OnCreate(navigateToCart = true, queryParams = ""))
        val opened = awaitOnMain { viewModel.state.value.takeIf { it.webState == CheckoutState.WebState.CART } }
        assertEquals("https://marketplace.test/de/checkout/cart", opened.url)

        // the web cart changed the session's cart at the back end; the app's count follows
        backEnd.carts["mp-session-4"] = mutableMapOf("o-1" to 2)
        // The quantity event carries an empty JSON payload; the wait ends once the repository's
        // count reads 2, the amount of o-1 put into the session's cart.
        viewModel.dispatchEvent(CheckoutEvent.OnWebViewEvent(CheckoutWebViewEvent.CART_PRODUCT_QUANTITY_CHANGED, "{}"))
        awaitOnMain { cart.getCartCount().value.takeIf { it == 2 } }

        // With the session logged in, going to checkout comes back as a LoadUrl effect for the
        // checkout page rather than as a state change.
        viewModel.dispatchEvent(CheckoutEvent.OnWebViewEvent(CheckoutWebViewEvent.CART_GO_TO_CHECKOUT_CLICKED, "{}"))
        val checkout = awaitOnMain { effects.filterIsInstance<CheckoutEffect.LoadUrl>().firstOrNull() }
        assertEquals("https://marketplace.test/de/checkout", checkout.url)

        viewModel.dispatchEvent(
            CheckoutEvent.OnWebViewEvent(CheckoutWebViewEvent.CART_PRODUCT_CLICKED, """{"productId":"p-1","unitId":"o-1","categoryId":7}"""),
        )
        // The payload's productId, unitId and categoryId become the productId, offerId and
        // lastCategoryId arguments of the product details action; categoryId 7 arrives as an int.
        val detail = awaitOnMain { effects.filterIsInstance<CheckoutEffect.Navigate>().firstOrNull() }.navDirections
        assertEquals(R.id.actionLaunchProductDetails, detail.actionId)
        assertEquals("p-1", detail.arguments.getString("productId"))
        assertEquals("o-1", detail.arguments.getString("offerId"))
        assertEquals(7, detail.arguments.getInt("lastCategoryId"))

        viewModel.dispatchEvent(
            CheckoutEvent.OnWebViewEvent(
                CheckoutWebViewEvent.CONFIRMATION_CHECKOUT_COMPLETED,
                """{"checkout":{"id":"t-1","currency":"EUR","gmv":39.98,"shipping_cost":4.95,"revenue":4.0}}""",
            ),
        )
        // The back end's cart for the session still holds two of o-1, yet the wait ends only once
        // the app's count reads 0 after the completed checkout event.
        awaitOnMain { cart.getCartCount().value.takeIf { it == 0 } }
    }
}
