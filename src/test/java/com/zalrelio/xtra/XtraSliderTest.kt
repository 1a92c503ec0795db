/*
 * Tests the home screen's three Xtra sliders against a stub back end. setUp seeds that back end
 * with one customer, seven store coupons, one marketplace coupon and six products, then builds the
 * shared coupon database client. Each test wires its view model by hand from the same providers
 * the DI modules use, dispatches events and then runs the paused main looper through awaitMain
 * until the state is reached. The scope, the database client and the recorded navigation list are
 * shared by the tests, and tearDown resets them after each test.
 */
package com.zalrelio.xtra

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheWrapper_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.marketplace.navigation.GetMpNavDirectionByIntentUseCaseImpl
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import com.zalrelio.xtra.data.auth.XtraAuthGuard
import com.zalrelio.xtra.data.di.XtraDataModule
import com.zalrelio.xtra.data.di.XtraLocalModule
import com.zalrelio.xtra.data.di.XtraNetworkModule
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.local.datastore.SliderMetadataDataStore
import com.zalrelio.xtra.data.local.datastore.UserLoyaltyDataStoreProvider
import com.zalrelio.xtra.data.mapper.CouponMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper
import com.zalrelio.xtra.data.repository.XtraCouponRepositoryImpl
import com.zalrelio.xtra.data.repository.XtraCouponSliderRepositoryImpl
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.di.XtraDomainModule
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.usecase.CouponToOverwriteUseCase
import com.zalrelio.xtra.domain.usecase.GetLoyaltyPointsUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import com.zalrelio.xtra.domain.usecase.slider.GetMarketplaceSliderCouponsUseCase
import com.zalrelio.xtra.domain.usecase.slider.GetStoreSliderCouponsUseCase
import com.zalrelio.xtra.presentation.benefits.coupons.transformer.CouponCardStateTransformer
import com.zalrelio.xtra.presentation.benefits.slider.XtraProductSliderViewModel
import com.zalrelio.xtra.presentation.benefits.slider.model.CouponType
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.marketplace.XtraMarketplaceCouponSliderViewModel
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.model.marketplace.XtraMarketplaceCouponSliderEffect
import com.zalrelio.xtra.presentation.benefits.slider.model.marketplace.XtraMarketplaceCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.model.store.XtraStoreCouponSliderEvent
import com.zalrelio.xtra.presentation.benefits.slider.store.XtraStoreCouponSliderViewModel
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfigResolver
import com.zalrelio.xtra.presentation.ui.coupon.utils.XtraCouponPriceFormatter
import com.zalrelio.xtra.presentation.util.CouponLoadingHelper
import com.zalrelio.xtra.presentation.util.CouponModificationErrorHandler
import com.zalrelio.xtra.presentation.util.CouponModificationHelper
import com.zalrelio.xtra.presentation.util.CouponNavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import stubserver.handlers.XtraHandler
import zalrelio.com.accountkit.oauth.AuthController_
import java.lang.reflect.Proxy

/**
 * The home screen's Xtra sliders (XtraStoreCouponSliderTeaser, XtraMarketplaceCouponSliderTeaser,
 * XtraProductSliderTeaser) through their view models as Hilt builds them: the back end's first coupons or
 * products as cards, the count of the rest for the "show more" card, and where a tap leads.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class XtraSliderTest {

    private lateinit var app: Application
    private lateinit var client: XtraCouponDatabaseClient
    /**
     * Because the looper is paused, anything launched here runs only when awaitMain idles the main
     * looper. The scope is cancelled in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /** The bottom-bar calls the sliders make (method name and arguments). */
    private val navigation = mutableListOf<List<Any?>>()

    /**
     * The stub data and the API mapper are set up before any view model exists, so the first fetch
     * already finds them.
     */
    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CrmSignIn.start(app)
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        // Seven store coupons against a slider of five give a remaining count of 7 − 5 = 2. Six
        // products give 6 − 5 = 1.
        XtraHandler().register().apply {
            putCustomer("user-1", points = 120)
            (1..7).forEach { putCoupon("user-1", "s-$it") }
            // The only marketplace coupon, so the marketplace slider shows one card and no "show
            // more" card.
            putCoupon("user-1", "m-1", channel = "MARKETPLACE")
            (1..6).forEach { putProduct("user-1", "c-1", "Food", "p-$it") }
        }
        // This is registered with ApiHolder before any test calls
        // XtraNetworkModule.provideXtraApi.
        ApiHolder_.getInstance_(app).addApiMapper(XtraApiMapper(XtraNetworkModule.provideXtraHeaderInterceptor(StoreDataCacheWrapper_.getInstance_(app)), app))
        val cbl = CblPersistenceManager_.getInstance_(app)
        // Every fetcher reads the same Couchbase manager. All repositories in the tests write
        // through this one client, and tearDown empties it.
        client = XtraLocalModule.provideXtraCouponDatabaseClient(
            cbl, XtraLocalModule.provideXtraCouponFetcher(cbl), XtraLocalModule.provideActivatedXtraCouponFetcher(cbl),
            XtraLocalModule.provideActivatedXtraProductFetcher(cbl), XtraLocalModule.provideActivatedXtraBrandCouponFetcher(cbl),
            XtraLocalModule.provideStoreCouponsFetcher(cbl), XtraLocalModule.provideMarketplaceCouponsFetcher(cbl),
            XtraLocalModule.provideXtraPartnerCouponFetcher(cbl), XtraLocalModule.provideXtraBrandCouponFetcher(cbl),
            XtraLocalModule.provideXtraProductFetcher(cbl), XtraLocalModule.provideProductCategoryFetcher(cbl), Dispatchers.IO,
        )
    }

    @After
    fun tearDown() {
        // Cancelling first stops the collectors before the coupons are cleared and the stub server
        // stops.
        scope.cancel()
        runBlocking { client.clearAllCoupons() }
        StubServer.stop()
    }

    @Test
    fun `the store slider shows the first store coupons and the count of the rest, a tap opens the coupon in Xtra`() {
        val metadata = SliderMetadataDataStore(UserLoyaltyDataStoreProvider(app).sliderMetadataDataStore)
        // The metadata store given to the loading helper is the same one the wait below reads, so
        // the stored remaining count is visible to the test.
        val viewModel = XtraStoreCouponSliderViewModel(transformer(), modificationHelper(), navigationHelper(), loadingHelper(metadata))
        viewModel.uiState.keepCollected()

        // Loading starts only through this event. The wait below needs both the five cards and the
        // remaining count 2.
        viewModel.dispatchEvent(XtraStoreCouponSliderEvent.Shared(XtraCouponSliderEvent.LoadCoupons))
        // the slider's fetch keeps the back end's count of the rest beside the five it stores
        awaitMain { viewModel.uiState.value.couponCards.size == 5 && runBlocking { metadata.getStoreCouponMoreCount() } == 2 }

        // The comparison uses sets, so the order of the cards is not checked.
        assertEquals((1..5).map { "s-$it" }.toSet(), viewModel.uiState.value.couponCards.map { it.coupon.id }.toSet())

        // The navigation checks below run without idling the looper, so both bottom-bar calls must
        // be recorded before dispatchEvent returns.
        viewModel.dispatchEvent(XtraStoreCouponSliderEvent.Shared(XtraCouponSliderEvent.OnCouponClicked("s-1")))
        viewModel.dispatchEvent(XtraStoreCouponSliderEvent.Shared(XtraCouponSliderEvent.OnCouponMoreClicked(CouponChannelType.STORE)))
        // goToXtra(prize, gcn, couponType, showBottomBar, fromSlider, ...): the coupon, then the store coupons list
        assertEquals(listOf("s-1", true), navigation[0].let { listOf(it[2], it[5]) })
        // Index 0 of each record is the method name, so index 2 is the coupon number, 3 the coupon
        // type and 5 the slider flag. The common facade CouponType is written out in full because
        // the slider's own CouponType is imported.
        assertEquals(listOf(null, com.zalrelio.common.facade.CouponType.Stationary, true), navigation[1].let { listOf(it[2], it[3], it[5]) })
    }

    @Test
    fun `the marketplace slider shows the marketplace coupons and opens a coupon's link in the marketplace`() {
        val metadata = SliderMetadataDataStore(UserLoyaltyDataStoreProvider(app).sliderMetadataDataStore)
        // Unlike the store slider, this view model also takes the marketplace direction use case.
        val viewModel = XtraMarketplaceCouponSliderViewModel(
            transformer(), modificationHelper(), navigationHelper(), loadingHelper(metadata), GetMpNavDirectionByIntentUseCaseImpl,
        )
        viewModel.uiState.keepCollected()
        val effects = mutableListOf<XtraMarketplaceCouponSliderEffect>()
        // Effects are collected on the main scope, so they arrive only while awaitMain idles the
        // looper.
        scope.launch { viewModel.effect.collect { effects += it } }

        viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.Shared(XtraCouponSliderEvent.LoadCoupons))
        awaitMain { viewModel.uiState.value.couponCards.isNotEmpty() }
        assertEquals(listOf("m-1"), viewModel.uiState.value.couponCards.map { it.coupon.id })
        // With a single coupon there is nothing left over for a "show more" card.
        assertEquals(false, viewModel.uiState.value.isShowMoreCardVisible)

        // a link no marketplace screen answers opens the marketplace's home, from the shared home
        viewModel.dispatchEvent(XtraMarketplaceCouponSliderEvent.NavigateToMarketplace(null))
        awaitMain { effects.isNotEmpty() }
        // single() also checks that exactly one effect was emitted.
        assertEquals(
            XtraMarketplaceCouponSliderEffect.NavigateToMarketplace(MarketplaceDirections.HOME(MarketplaceEntryPoint.SharedHome)),
            effects.single(),
        )
    }

    @Test
    fun `the product slider shows the first stored products and the count of the rest`() {
        // This view model reads the product repository directly, with no loading helper.
        val genericItemMapper = GenericItemMapper(WonCouponUtil(keeper()))
        val api = XtraNetworkModule.provideXtraApi(app)
        val products = XtraDataModule.provideXtraProductRepository(
            api, client, Dispatchers.IO, XtraDataModule.provideProductMapper(genericItemMapper), genericItemMapper,
            XtraDataModule.provideCouponModificationService(api, NO_MARKETPLACE, StoreDataCacheWrapper_.getInstance_(app)),
            LoyaltyCustomerManager_.getInstance_(app),
        )
        // As the app's prefetch (XtraDataPrefetcherImpl) fills the store the slider reads.
        runBlocking { products.refreshSliderProducts() }

        // No event is dispatched here. The test waits until the view model reports hasLoaded.
        val viewModel = XtraProductSliderViewModel(products)
        awaitMain { viewModel.uiState.value.hasLoaded }

        // Only the seeded "p-" ids are counted, as a distinct set: five of the six are shown.
        assertEquals(5, viewModel.uiState.value.productCards.map { it.product.id }.filter { it.startsWith("p-") }.toSet().size)
        assertTrue(viewModel.uiState.value.isShowMoreCardVisible)
        // 6 seeded − 5 shown = 1.
        assertEquals(1, viewModel.uiState.value.remainingProductsCount)
    }

    @Test
    fun `a locked coupon bought with points is refused with the not-enough-points message`() {
        // It needs 500 points while the seeded customer has 120.
        val coupon = XtraCoupon(id = "s-2", title = "coupon s-2", requiredPoints = 500, isLocked = true)
        // The helper runs on its own, with the coupon itself as the whole list.
        val result = runBlocking { modificationHelper().modifyActivation(coupon, listOf(coupon), CouponType.STORE) }

        // The expected message is read from the app's resources, so the check follows the string
        // resource.
        val message = app.getString(com.zalrelio.xtra.R.string.error_not_enough_loyalty_points)
        assertEquals(CouponModificationHelper.ModificationResult.Error(XtraCouponSliderEffect.ShowError(message)), result)
    }

    /**
     * The only member overridden is the context, which is set to the test application.
     */
    private fun keeper() = object : CouponsKeeper() { override var context: Context = app }

    private fun transformer() = CouponCardStateTransformer(
        DiscountBadgeConfigResolver(XtraCouponPriceFormatter(app)), XtraFeaturesManagerImpl(app, GetBuildFlavorUseCaseImpl),
    )

    // As XtraDataModule.provideXtraCouponSliderRepository builds it.
    private fun loadingHelper(metadata: SliderMetadataDataStore): CouponLoadingHelper {
        // Each call builds a fresh mapper and a fresh WonCouponUtil, so no mapper state is shared
        // between helpers.
        val genericItemMapper = GenericItemMapper(WonCouponUtil(keeper()))
        // The repository gets the metadata store it is passed, and the test reads that same store.
        val repository = XtraCouponSliderRepositoryImpl(
            XtraNetworkModule.provideXtraApi(app), client, Dispatchers.IO, CouponMapper(WonCouponUtil(keeper()), genericItemMapper),
            genericItemMapper, metadata, XtraAuthGuard(AuthController_.getInstance_(app)), LoyaltyCustomerManager_.getInstance_(app),
        )
        // Both slider use cases share one repository and so one metadata store.
        return CouponLoadingHelper(GetStoreSliderCouponsUseCase(repository), GetMarketplaceSliderCouponsUseCase(repository))
    }

    private fun modificationHelper(): CouponModificationHelper {
        val genericItemMapper = GenericItemMapper(WonCouponUtil(keeper()))
        val api = XtraNetworkModule.provideXtraApi(app)
        // This is the same client the sliders use, with NO_MARKETPLACE behind its modification
        // service.
        val coupons = XtraCouponRepositoryImpl(
            api, client, Dispatchers.IO, XtraDataModule.provideCouponModificationService(api, NO_MARKETPLACE, StoreDataCacheWrapper_.getInstance_(app)),
            CouponMapper(WonCouponUtil(keeper()), genericItemMapper), genericItemMapper, LoyaltyCustomerManager_.getInstance_(app),
        )
        // Modify, overwrite, error handling and refresh all share the one coupon repository.
        return CouponModificationHelper(
            XtraDomainModule.provideModifyXtraCouponUseCase(coupons, GetLoyaltyPointsUseCase(LoyaltyCustomerManager_.getInstance_(app)),
                XtraDomainModule.provideXtraCouponActivationEventPublisher()),
            CouponToOverwriteUseCase(coupons), CouponModificationErrorHandler(app), RefreshCouponsUseCase(coupons),
        )
    }

    /** The app's bottom bar, recording each call. */
    private fun navigationHelper() = CouponNavigationHelper(
        Proxy.newProxyInstance(BottomNavigation::class.java.classLoader, arrayOf(BottomNavigation::class.java)) { _, method, args ->
            navigation += listOf(method.name) + args.orEmpty().toList()
            // The proxy returns null for every method; it only records the name and arguments into
            // navigation.
            null
        } as BottomNavigation,
    )

    /** The teaser collects the state while it shows; so does the test. */
    private fun Flow<*>.keepCollected() {
        // The collector is launched on the main scope, so it runs while the looper is idled and
        // ends when tearDown cancels the scope.
        scope.launch { collect {} }
    }

    /** Runs the main looper until [condition] holds (the view models collect on it); fails after a minute. */
    private fun awaitMain(condition: () -> Boolean) {
        // The deadline is 60 000 ms from the first call.
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            // Idling runs every task queued on the main looper, including the collectors and the
            // view models' main-thread work.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Past the deadline, check throws IllegalStateException with this message and the test
            // fails.
            check(System.currentTimeMillis() < deadline) { "state not reached within a minute" }
            // The short sleep gives the work on Dispatchers.IO time to post its results before the
            // next round.
            Thread.sleep(10)
        }
    }

    private companion object {
        /**
         * Every call to modifyCoupons throws, so any marketplace modification in these tests fails
         * at once.
         */
        val NO_MARKETPLACE = object : MarketplaceCouponsRepository {
            override suspend fun modifyCoupons(status: String, couponNumber: String?, exchangeRuleNumber: String?) =
                error("no marketplace coupon is modified here")
        }
    }
}
