package com.zalrelio.xtra

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheWrapper_
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_
import com.zalrelio.crm.CrmSignIn
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.xtra.data.auth.XtraAuthGuard
import com.zalrelio.xtra.data.di.XtraLocalModule
import com.zalrelio.xtra.data.di.XtraNetworkModule
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.local.datastore.SliderMetadataDataStore
import com.zalrelio.xtra.data.local.datastore.UserLoyaltyDataStoreProvider
import com.zalrelio.xtra.data.mapper.CouponMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper
import com.zalrelio.xtra.data.repository.XtraCouponSliderRepositoryImpl
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.usecase.slider.GetStoreSliderCouponsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.XtraHandler
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * The store coupons of the home screen's Xtra slider (GetStoreSliderCouponsUseCase over
 * XtraCouponSliderRepositoryImpl): the back end's first coupons stored and shown, the count of the
 * rest kept for the slider's "show more" card.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class XtraSliderTest {

    private lateinit var app: Application
    private lateinit var client: XtraCouponDatabaseClient

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CrmSignIn.start(app)
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        XtraHandler().register().apply {
            putCustomer("user-1", points = 120)
            (1..7).forEach { putCoupon("user-1", "s-$it") }
            putCoupon("user-1", "m-1", channel = "MARKETPLACE")
        }
        ApiHolder_.getInstance_(app).addApiMapper(XtraApiMapper(XtraNetworkModule.provideXtraHeaderInterceptor(StoreDataCacheWrapper_.getInstance_(app)), app))
    }

    @After
    fun tearDown() {
        runBlocking { client.clearAllCoupons() }
        StubServer.stop()
    }

    @Test
    fun `the slider shows the first store coupons and keeps the count of the rest`() {
        val metadata = SliderMetadataDataStore(UserLoyaltyDataStoreProvider(app).sliderMetadataDataStore)
        val keeper = object : CouponsKeeper() { override var context: Context = app }
        val genericItemMapper = GenericItemMapper(WonCouponUtil(keeper))
        val cbl = CblPersistenceManager_.getInstance_(app)
        client = XtraLocalModule.provideXtraCouponDatabaseClient(
            cbl, XtraLocalModule.provideXtraCouponFetcher(cbl), XtraLocalModule.provideActivatedXtraCouponFetcher(cbl),
            XtraLocalModule.provideActivatedXtraProductFetcher(cbl), XtraLocalModule.provideActivatedXtraBrandCouponFetcher(cbl),
            XtraLocalModule.provideStoreCouponsFetcher(cbl), XtraLocalModule.provideMarketplaceCouponsFetcher(cbl),
            XtraLocalModule.provideXtraPartnerCouponFetcher(cbl), XtraLocalModule.provideXtraBrandCouponFetcher(cbl),
            XtraLocalModule.provideXtraProductFetcher(cbl), XtraLocalModule.provideProductCategoryFetcher(cbl), Dispatchers.IO,
        )
        // As XtraDataModule.provideXtraCouponSliderRepository builds it.
        val repository = XtraCouponSliderRepositoryImpl(
            XtraNetworkModule.provideXtraApi(app), client, Dispatchers.IO, CouponMapper(WonCouponUtil(keeper), genericItemMapper), genericItemMapper, metadata,
            XtraAuthGuard(AuthController_.getInstance_(app)), LoyaltyCustomerManager_.getInstance_(app),
        )

        val slider = runBlocking { withTimeout(10_000) { GetStoreSliderCouponsUseCase(repository)().first { it.coupons.size == 5 } } }

        assertEquals((1..5).map { "s-$it" }.toSet(), slider.coupons.map { it.id }.toSet())
        assertEquals(2, runBlocking { metadata.getStoreCouponMoreCount() })
    }
}
