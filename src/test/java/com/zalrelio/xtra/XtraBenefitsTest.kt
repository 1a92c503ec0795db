/*
 * Builds the xtra benefits and products repositories by hand, over a stub back end (XtraHandler)
 * and the Couchbase-backed coupon store, then checks what the use cases read from them. setUp
 * signs in, seeds user-1 with 120 points and two partner benefits at 50 and 300 points, and saves
 * the matching loyalty customer. It then registers the API mapper before building the API and the
 * repository. Results arrive through flows filled on Dispatchers.IO, so each read waits with
 * firstWith, which fails after 60 seconds. tearDown clears the benefits repository's data and
 * stops the stub server.
 */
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
import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.xtra.data.di.XtraLocalModule
import com.zalrelio.xtra.data.di.XtraNetworkModule
import com.zalrelio.xtra.data.mapper.BenefitMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper
import com.zalrelio.xtra.data.repository.XtraBenefitsRepositoryImpl
import com.zalrelio.xtra.data.service.CouponModificationServiceImpl
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.usecase.benefits.GetBenefitsUseCase
import com.zalrelio.xtra.domain.usecase.benefits.ModifyPartnerCouponActivationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.XtraHandler
import com.zalrelio.xtra.domain.usecase.benefits.GetPartnerCouponByIdUseCase
import com.zalrelio.xtra.domain.usecase.benefits.PartnerCouponNotFoundException
import org.junit.Assert.assertThrows
import com.zalrelio.xtra.domain.usecase.GetProductCategoriesUseCase
import com.zalrelio.xtra.data.di.XtraDataModule

/**
 * The customer's more benefits (partner coupons) as the benefits tab gets them (GetBenefitsUseCase over
 * XtraBenefitsRepositoryImpl): fetched into the xtra store, locked while the points don't cover them,
 * and one bought with points reveals its code.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class XtraBenefitsTest {

    private lateinit var app: Application
    private lateinit var backEnd: XtraHandler
    private lateinit var repository: XtraBenefitsRepositoryImpl

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CrmSignIn.start(app)
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        backEnd = XtraHandler().register()
        // 120 points cover the 50-point Cinema benefit but not the 300-point Spa one, which
        // decides the lock states checked below.
        backEnd.putCustomer("user-1", points = 120)
        backEnd.putPartnerBenefit("user-1", "p-1", "Cinema", loyaltyPoints = 50)
        backEnd.putPartnerBenefit("user-1", "p-2", "Spa", loyaltyPoints = 300)
        // The stored customer is published to the app a moment later.
        CrmSignIn.saveCustomer(app, """{"contactId":"c-1","loyaltyAccount":{"cardnumber":"4001","extendedCardnumber":"94001","points":120.0}}""")
        // The mapper is registered before provideXtraApi builds the API on the next line.
        ApiHolder_.getInstance_(app).addApiMapper(XtraApiMapper(XtraNetworkModule.provideXtraHeaderInterceptor(StoreDataCacheWrapper_.getInstance_(app)), app))
        val api = XtraNetworkModule.provideXtraApi(app)
        // A keeper whose context is the test application, for WonCouponUtil.
        val keeper = object : CouponsKeeper() { override var context: Context = app }
        // As XtraDataModule.provideXtraBenefitsRepository builds it.
        repository = XtraBenefitsRepositoryImpl(
            api, databaseClient(), Dispatchers.IO, BenefitMapper(GenericItemMapper(WonCouponUtil(keeper))),
            CouponModificationServiceImpl(api, NO_MARKETPLACE, StoreDataCacheWrapper_.getInstance_(app)),
            LoyaltyCustomerManager_.getInstance_(app),
        )
    }

    @After
    fun tearDown() {
        // Clears the shared coupon store so benefits stored here do not show up in the next test.
        runBlocking { repository.clearAllData() }
        StubServer.stop()
    }

    @Test
    fun `partner benefits are shown with their lock state, one bought with points reveals its code`() {
        // Waits until both benefits are stored; an earlier emission may hold fewer.
        val benefits = runBlocking { GetBenefitsUseCase(repository)().firstWith { it.partnerCoupons.size == 2 } }
            .partnerCoupons.associateBy { it.id }
        assertEquals("Cinema", benefits.getValue("p-1").partnerName)
        assertFalse(benefits.getValue("p-1").isLocked)
        assertTrue(benefits.getValue("p-2").isLocked)

        // Buying p-1 with points succeeds.
        assertTrue(runBlocking { ModifyPartnerCouponActivationUseCase(repository)("p-1") })

        // The back end took 50 points off 120, leaving 70.
        assertEquals(70, backEnd.customers.getValue("user-1").points)
        // Waits for the stored list to show a benefit as activated, since the purchase reaches the
        // store asynchronously.
        val bought = runBlocking { GetBenefitsUseCase(repository)().firstWith { list -> list.partnerCoupons.any { it.isActivated() } } }
            .partnerCoupons.first { it.id == "p-1" }
        // The revealed code is the one the back end assigned to p-1.
        assertEquals(backEnd.customers.getValue("user-1").partnerBenefits.getValue("p-1")["couponCode"], bought.code)
        // Also waits until the loyalty customer shows the new 70 points.
        runBlocking { LoyaltyCustomerManager_.getInstance_(app).loyaltyCustomerFlow.firstWith { it?.points == 70 } }
    }

    @Test
    fun `a benefit the points don't cover is refused`() {
        runBlocking { GetBenefitsUseCase(repository)().firstWith { it.partnerCoupons.size == 2 } }

        // 300 points exceed the 120 held, so the purchase is refused and the balance stays at 120.
        assertFalse(runBlocking { ModifyPartnerCouponActivationUseCase(repository)("p-2") })
        assertEquals(120, backEnd.customers.getValue("user-1").points)
    }

    @Test
    fun `a partner benefit's detail is read by its id, an unknown id is not found`() {
        runBlocking { GetBenefitsUseCase(repository)().firstWith { it.partnerCoupons.size == 2 } }

        // The detail is read from the store filled above by id; it keeps the lock state the list
        // had.
        val detail = runBlocking { GetPartnerCouponByIdUseCase(repository)("p-2").first() }
        assertEquals("Spa", detail.partnerName)
        assertTrue(detail.isLocked)
        // An id that was never stored ends in PartnerCouponNotFoundException rather than an empty
        // result.
        assertThrows(PartnerCouponNotFoundException::class.java) {
            runBlocking { GetPartnerCouponByIdUseCase(repository)("p-9").first() }
        }
    }

    @Test
    fun `the products tab lists the products by category with their lock state, a refused fetch the stored ones`() {
        // With 120 points, pr-1 at 50 is unlocked and pr-2 at 500 is locked; pr-3 keeps the
        // handler's default points.
        backEnd.putProduct("user-1", "c-1", "Drinks", "pr-1", loyaltyPoints = 50)
        backEnd.putProduct("user-1", "c-1", "Drinks", "pr-2", loyaltyPoints = 500)
        backEnd.putProduct("user-1", "c-2", "Snacks", "pr-3")
        // As XtraDataModule provides the product repository.
        val api = XtraNetworkModule.provideXtraApi(app)
        val genericItemMapper = XtraDataModule.provideGenericItemMapper(WonCouponUtil(object : CouponsKeeper() { override var context: Context = app }))
        val products = XtraDataModule.provideXtraProductRepository(
            api, databaseClient(), Dispatchers.IO, XtraDataModule.provideProductMapper(genericItemMapper), genericItemMapper,
            XtraDataModule.provideCouponModificationService(api, NO_MARKETPLACE, StoreDataCacheWrapper_.getInstance_(app)),
            LoyaltyCustomerManager_.getInstance_(app),
        )

        // Takes the first emission, whatever it holds.
        val tab = runBlocking { GetProductCategoriesUseCase(products)().firstWith { true } }
        assertEquals(listOf("Drinks", "Snacks"), tab.productCategories.map { it.categoryName })
        val drinks = tab.productCategories.first().products.associateBy { it.id }
        assertFalse(drinks.getValue("pr-1").isLocked)
        assertTrue(drinks.getValue("pr-2").isLocked)

        // Without the customer the back end refuses the fetch; the tab must still list the three
        // products stored by the first fetch.
        backEnd.customers.remove("user-1")
        val stored = runBlocking {
            GetProductCategoriesUseCase(products)().firstWith { info -> info.productCategories.sumOf { it.products.size } == 3 }
        }
        assertEquals(listOf("Drinks", "Snacks"), stored.productCategories.map { it.categoryName })
        // Cleared here because tearDown clears only the benefits repository.
        runBlocking { products.clearAllData() }
    }

    /**
     * Builds the coupon database client with all its fetchers over one persistence manager, as
     * XtraLocalModule provides them.
     */
    private fun databaseClient() = CblPersistenceManager_.getInstance_(app).let {
        XtraLocalModule.provideXtraCouponDatabaseClient(
            it, XtraLocalModule.provideXtraCouponFetcher(it), XtraLocalModule.provideActivatedXtraCouponFetcher(it),
            XtraLocalModule.provideActivatedXtraProductFetcher(it), XtraLocalModule.provideActivatedXtraBrandCouponFetcher(it),
            XtraLocalModule.provideStoreCouponsFetcher(it), XtraLocalModule.provideMarketplaceCouponsFetcher(it),
            XtraLocalModule.provideXtraPartnerCouponFetcher(it), XtraLocalModule.provideXtraBrandCouponFetcher(it),
            XtraLocalModule.provideXtraProductFetcher(it), XtraLocalModule.provideProductCategoryFetcher(it), Dispatchers.IO,
        )
    }

    /**
     * first(predicate) skips emissions until one matches, within 60 seconds.
     */
    private suspend fun <T> Flow<T>.firstWith(predicate: (T) -> Boolean): T = withTimeout(60_000) { first(predicate) }

    private companion object {
        /**
         * Throws when called, so any marketplace coupon modification reached by these tests fails
         * them.
         */
        val NO_MARKETPLACE = object : MarketplaceCouponsRepository {
            override suspend fun modifyCoupons(status: String, couponNumber: String?, exchangeRuleNumber: String?) =
                error("no marketplace coupon is modified here")
        }
    }
}
