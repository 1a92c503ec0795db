/*
 * Builds the home's marketplace bestseller view model by hand from the module providers and checks
 * the section its view state settles on, with the stub server answering. setUp prepares the
 * document store, device id, home country DE and marketplace URLs. It then adds a marketplace API
 * mapper with the HMAC interceptor to the app-wide ApiHolder_. The test seeds the catalogue stub
 * and sets an anonymous session, and only then builds the view model. Because the looper is
 * paused, every wait drives the main looper itself through awaitOnMain. tearDown clears the home
 * country and stops the stub server.
 */
package com.zalrelio.marketplace.recommendation

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.gson.Gson
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.store.domain.GetLocaleCountryCodeUseCase
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.coupon.data.CouponInfoMapper
import com.zalrelio.marketplace.common.coupon.data.CouponResponseMapper
import com.zalrelio.marketplace.common.coupon.domain.CouponInfoUiMapper
import com.zalrelio.marketplace.common.coupon.domain.CouponUiMapper
import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper
import com.zalrelio.marketplace.common.offer.data.ShippingResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.session.data.SessionRepositoryImpl
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCaseImpl
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.home.network.HomeDataModule
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.marketplace.recommendation.domain.RecommendationDomainModule
import com.zalrelio.marketplace.recommendation.sharedhome.MPSharedHomeViewModel
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionState
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.web.WebModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.ColorUtil
import com.zalrelio.util.logging.RemoteLogger_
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
import stubserver.handlers.MarketplaceCatalogueHandler
import stubserver.StubServer
import testsupport.FakeAndroidKeyStore

/**
 * The home's marketplace bestseller teaser (MPSharedHomeViewModel, which SharedHomeRecosView draws on the home screen):
 * for a home store in a marketplace country and once a marketplace session exists, it shows the bestsellers of the
 * top category the catalogue back end answers (through the API as the app registers it), in the back end's order.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BestsellerTeaserJobTest {

    private lateinit var app: Application
    private lateinit var catalogue: MarketplaceCatalogueHandler

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        app = ApplicationProvider.getApplicationContext()
        // the document store the app configures at start (the HTTP client's headers read the store's settings)
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        // A fixed ANDROID_ID is put into the secure settings that the interceptor below is given
        // through the content resolver and SettingsWrapper.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        // Both the base web URL use case and the recommendation UI mapper read the home country
        // through StoreDataCacheProxy. tearDown resets it to null so the value does not carry over
        // into other tests.
        StoreDataCacheProxy.homeStoreCountryCode = "DE"
        val config = CoreConfig_.getInstance_(app).apply {
            // StubServer.start() returns the base URL the marketplace client calls, so catalogue
            // requests reach the handlers registered on it.
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            mpBaseWebUrl = "https://marketplace.test/"
        }
        // The catalogue handler is registered on the server just started, and the test adds
        // categories and bestsellers to it before the view model requests them.
        catalogue = MarketplaceCatalogueHandler().register()
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val network = NetworkModule()
        val interceptor = network.provideHMACInterceptor(
            AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl),
            WebModule().provideUserAgentBuilder(app),
            app.contentResolver,
            SettingsWrapper,
        )
        // The marketplace API mapper gets a fixed flavor, BuildFlavor.PR, rather than one derived
        // from the test build.
        val flavor = object : GetBuildFlavorUseCase {
            override fun invoke() = BuildFlavor.PR
        }
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    @After
    fun tearDown() {
        StoreDataCacheProxy.homeStoreCountryCode = null
        StubServer.stop()
    }

    /**
     * Polls read up to 2400 times. Each pass first runs the pending main-looper tasks, which under
     * the paused looper is the only way posted work and Main-dispatcher coroutines progress. It
     * then sleeps 25 ms, so 2400 × 25 ms gives about a minute of sleeping in all. It returns the
     * first non-null value read and fails with "nothing came" if none appears.
     */
    private fun <T> awaitOnMain(read: () -> T?): T {
        repeat(2400) { // up to a minute: the stub server answers later on a loaded machine
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("nothing came")
    }

    /** The view model as the app's singleton modules build it (HomeDataModule, RecommendationDomainModule). */
    private fun viewModel(): MPSharedHomeViewModel {
        val resources = app.resources
        val logger = RemoteLogger_.getInstance_(app)
        val sellerMapper = SellerResponseMapper(logger)
        val energyMapper = EnergyMapper(ColorUtil)
        val recommendationMapper = RecommendationMapper(
            categoryMapper = CategoryMapper,
            energyMapper = energyMapper,
            productImageMapper = ProductImageMapper,
            fbkResponseMapper = FbkResponseMapper,
            analyticsItemMapper = AnalyticsItemMapper(CategoryMapper, FbkResponseMapper),
            offerResponseMapper = OfferResponseMapper(sellerMapper, ShippingResponseMapper),
            productResponseMapper = ProductResponseMapper(energyMapper),
            couponResponseMapper = CouponResponseMapper(sellerMapper, CouponInfoMapper),
        )
        val data = HomeDataModule()
        val repository = data.provideBestsellersRepository(
            NetworkModule().provideMarketplaceApi(app), data.provideBestsellersRequestMapper(),
            data.provideBestsellersResponseMapper(recommendationMapper), Gson(), logger,
        )
        val priceMapper = PriceMapper(resources)
        val homeCountry = GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy)
        val domain = RecommendationDomainModule()
        val uiMapper = domain.provideRecommendationUiMapper(
            resources, priceMapper, EnergyUiMapper, domain.provideRecommendationHeightMapper(),
            CouponUiMapper(resources, priceMapper, CouponInfoUiMapper(resources, priceMapper)), homeCountry, GetLocaleCountryCodeUseCase,
        )
        val group = domain.provideGetRecommendationGroupUseCase(
            domain.provideBestSellerUiMapper(resources, uiMapper),
            GetMarketplaceEnabledUseCase.getInstance(),
            GetSessionStatusUseCaseImpl(SessionRepositoryImpl.getInstance(app)),
            Dispatchers.IO,
        )
        return MPSharedHomeViewModel(Analytics.getInstance(app), domain.provideBestSellerProductsUseCase(repository, group), Dispatchers.Main)
    }

    @Test
    fun aMarketplaceSessionBringsTheTopCategorysBestsellers() {
        // A single top category "1"; both bestsellers seeded below belong to it.
        catalogue.categories += MarketplaceCatalogueHandler.Category("1", "all", "All", null, null)
        catalogue.bestsellers += MarketplaceCatalogueHandler.Bestseller("1", "o-1", "p-1", "Garden lamp", 19.99f, "s-1")
        catalogue.bestsellers += MarketplaceCatalogueHandler.Bestseller("1", "o-2", "p-2", "Lamp shade", 9.5f, "s-1")
        var started = false
        // Launched on the Main dispatcher, this runs only when awaitOnMain idles the main looper;
        // started records that updateState has returned.
        CoroutineScope(Dispatchers.Main).launch {
            SessionStateHolder.getInstance().updateState(SessionState.AnonymousSession("mp-session-1"))
            started = true
        }
        // started.takeIf { it } turns false into null, so the wait keeps polling until the
        // launched block has finished.
        awaitOnMain { started.takeIf { it } }
        // The view model is built only after the anonymous session is set, matching the teaser's
        // need for an existing marketplace session.
        val viewModel = viewModel()
        // Loading is skipped, so the wait ends on the first settled section state; the cast below
        // fails if that state is not Content.
        val content = awaitOnMain {
            viewModel.viewState.value?.recommendationSectionState?.takeIf { it != RecommendationSectionState.Loading }
        }

        val section = (content as RecommendationSectionState.Content).recommendations
        // The items keep the catalogue stub's order: "Garden lamp" (o-1) was added before "Lamp
        // shade" (o-2).
        assertEquals(listOf("Garden lamp", "Lamp shade"), section.items.map { it.name })
        assertEquals(listOf("o-1", "o-2"), section.items.map { it.offerId })
        // The last recorded request to the best-seller path must ask for category "1", the only
        // category seeded.
        assertEquals("1", StubServer.received.last { it.path == "/products/recommend/best-seller" }.query["cat_ids[]"])
    }
}
