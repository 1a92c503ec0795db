/*
 * Runs the Xtra coupon flow end to end under Robolectric against a stub back end. setUp seeds one
 * customer and five coupons in the stub, signs the same customer in locally, registers the Xtra
 * API mapper and then builds the repository by hand from the network, local and mapper modules.
 * Each test reads coupons through GetCouponsUseCase and waits on its flow until the expected count
 * arrives. It then acts through use cases or the repository and checks the stub's state, the local
 * store or the customer flow. The singletons fetched by getInstance_ and the coupon store outlive
 * a test, so tearDown clears the stored data before the stub server stops.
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
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.xtra.data.service.CouponModificationServiceImpl
import com.zalrelio.xtra.domain.di.XtraDomainModule
import com.zalrelio.xtra.domain.usecase.GetLoyaltyPointsUseCase
import com.zalrelio.xtra.data.di.XtraLocalModule
import com.zalrelio.xtra.data.di.XtraNetworkModule
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.mapper.CouponMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.remote.mapper.XtraApiMapper
import com.zalrelio.xtra.data.repository.XtraCouponRepositoryImpl
import com.zalrelio.xtra.data.util.WonCouponUtil
import com.zalrelio.xtra.domain.usecase.CouponToOverwriteUseCase
import com.zalrelio.xtra.domain.usecase.GetCouponsUseCase
import com.zalrelio.xtra.domain.usecase.RefreshCouponsUseCase
import kotlinx.coroutines.Dispatchers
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
import android.os.Looper
import com.zalrelio.common.auth.LoginNotificationProvider_
import com.zalrelio.xtra.data.di.XtraDataModule
import com.zalrelio.xtra.data.mapper.BenefitMapper
import com.zalrelio.xtra.data.observer.XtraLogoutObserver
import com.zalrelio.xtra.domain.usecase.ClearAllXtraDataUseCase
import com.zalrelio.xtra.domain.usecase.RefreshAllXtraDataUseCase
import kotlinx.coroutines.delay
import org.robolectric.Shadows.shadowOf
import com.zalrelio.uicore.util.LocalePriceFormatter
import com.zalrelio.xtra.presentation.ui.coupon.utils.XtraCouponPriceFormatter

/**
 * The Xtra coupons of the signed-in customer as the coupons tab gets them (GetCouponsUseCase over
 * XtraCouponRepositoryImpl): fetched from the Xtra back end into the xtra store, store and
 * marketplace coupons apart, locked while the customer's points don't cover them, refreshed, and
 * activated (one bought with points costs them).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class XtraCouponsTest {

    /**
     * The Robolectric application, passed as the context to every singleton fetched here.
     */
    private lateinit var app: Application
    /**
     * Tests change this handler's customers map directly to alter what the next fetch, refresh or
     * activation sees.
     */
    private lateinit var backEnd: XtraHandler
    /**
     * Holds the won coupon ids that WonCouponUtil reads; the wheel-of-fortune test writes into it
     * before fetching.
     */
    private lateinit var keeper: CouponsKeeper
    private lateinit var repository: XtraCouponRepositoryImpl

    @Before
    fun setUp() {
        // Sign-in is started before the config, the stub and the stored customer are touched.
        app = ApplicationProvider.getApplicationContext()
        CrmSignIn.start(app)
        // The app's settings carry its version; the Xtra API sends it with each call.
        CoreConfig_.getInstance_(app).appVersionName = "5.1.0"
        backEnd = XtraHandler().register()
        // With 120 points, s-1 (0 points) and b-1 (50) are affordable and s-2 (500) is not; s-old
        // never shows up in a fetch, as the first test's four keys show.
        backEnd.putCustomer("user-1", points = 120)
        backEnd.putCoupon("user-1", "s-1", loyaltyPoints = 0)
        backEnd.putCoupon("user-1", "s-2", loyaltyPoints = 500)
        backEnd.putCoupon("user-1", "m-1", channel = "MARKETPLACE")
        backEnd.putCoupon("user-1", "s-old", daysValid = -2)
        backEnd.putCoupon("user-1", "b-1", loyaltyPoints = 50)
        // The stored customer is published to the app a moment later.
        CrmSignIn.saveCustomer(app, """{"contactId":"c-1","loyaltyAccount":{"cardnumber":"4001","extendedCardnumber":"94001","points":120.0}}""")
        // As the app's ApiHolderInitializer registers the Xtra API, and XtraNetworkModule creates it.
        ApiHolder_.getInstance_(app).addApiMapper(XtraApiMapper(XtraNetworkModule.provideXtraHeaderInterceptor(StoreDataCacheWrapper_.getInstance_(app)), app))
        // An anonymous subclass only supplies the context that CouponsKeeper needs.
        keeper = object : CouponsKeeper() { override var context: Context = app }
        // A single WonCouponUtil feeds both mappers, so coupon and item mapping agree on which
        // coupons are won.
        val wonCouponUtil = WonCouponUtil(keeper)
        val genericItemMapper = GenericItemMapper(wonCouponUtil)
        // Built as the DI modules would build it, over a coupon store shared with storedIds.
        repository = XtraCouponRepositoryImpl(
            XtraNetworkModule.provideXtraApi(app), databaseClient(), Dispatchers.IO,
            // as XtraDataModule.provideCouponModificationService builds it; store coupons never reach the marketplace
            CouponModificationServiceImpl(XtraNetworkModule.provideXtraApi(app), NO_MARKETPLACE, StoreDataCacheWrapper_.getInstance_(app)),
            CouponMapper(wonCouponUtil, genericItemMapper), genericItemMapper, LoyaltyCustomerManager_.getInstance_(app),
        )
    }

    @After
    fun tearDown() {
        // Clearing runs before the stub stops, so nothing stored leaks into the next test, whose
        // fetch would otherwise start from stale coupons.
        runBlocking { repository.clearAllData() }
        StubServer.stop()
    }

    @Test
    fun `the customer's coupons are fetched, stored and shown with their lock state`() {
        // Waits for the emission holding four coupons rather than taking the first, which need not
        // contain the fetched list yet.
        val coupons = runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }.coupons.associateBy { it.id }

        assertEquals(setOf("s-1", "s-2", "b-1", "m-1"), coupons.keys)
        assertEquals("MARKETPLACE", coupons.getValue("m-1").channel)
        assertEquals(setOf("s-1", "s-2", "b-1"), coupons.values.filter { it.channel == "STORE" }.map { it.id }.toSet())
        // 120 points don't cover the 500 that s-2 costs
        assertTrue(coupons.getValue("s-2").isLocked)
        // The points still missing: 500 − 120 = 380.
        assertEquals(380, coupons.getValue("s-2").pointsNeeded)
        assertFalse(coupons.getValue("s-1").isLocked)
        // The stub's rule number for s-1, the same one the already-active test passes to
        // modifyCouponActivation.
        assertEquals("rule-s-1", coupons.getValue("s-1").exchangeRuleNumber)
    }

    @Test
    fun `activating a coupon marks it active, one bought with points costs them`() {
        val coupons = runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }.coupons.associateBy { it.id }
        // The use case checks the coupon's cost against the points that GetLoyaltyPointsUseCase
        // reads from the local customer.
        val modify = XtraDomainModule.provideModifyXtraCouponUseCase(repository, GetLoyaltyPointsUseCase(LoyaltyCustomerManager_.getInstance_(app)),
            XtraDomainModule.provideXtraCouponActivationEventPublisher())

        assertTrue(runBlocking { modify(coupons.getValue("s-1")) })
        // Status 1 is the back end's mark for an active coupon.
        assertEquals(1, backEnd.customers.getValue("user-1").coupons.getValue("s-1")["status"])
        assertEquals(listOf("s-1"), runBlocking { repository.getActivatedCoupons().firstWith { it.isNotEmpty() } }.map { it.id })

        assertTrue(runBlocking { modify(coupons.getValue("b-1")) })
        // b-1 costs 50, so 120 − 50 = 70 at the back end.
        assertEquals(70, backEnd.customers.getValue("user-1").points)
        // The local customer flow must also reach 70; firstWith fails after 60 seconds if it never
        // does.
        runBlocking { LoyaltyCustomerManager_.getInstance_(app).loyaltyCustomerFlow.firstWith { it?.points == 70 } }
    }

    @Test
    fun `asking to activate a coupon that is already active keeps it active at the back end`() {
        // s-1 is set active at the back end before the fetch, so the stored coupon arrives already
        // active.
        backEnd.customers.getValue("user-1").coupons.getValue("s-1")["status"] = 1
        runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }

        // Asking to activate again returns true and leaves status 1 rather than flipping it.
        assertTrue(runBlocking { repository.modifyCouponActivation("s-1", true, "rule-s-1", "STORE") })
        assertEquals(1, backEnd.customers.getValue("user-1").coupons.getValue("s-1")["status"])
    }

    @Test
    fun `a coupon the points don't cover is refused and stays inactive`() {
        val coupons = runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }.coupons.associateBy { it.id }
        val modify = XtraDomainModule.provideModifyXtraCouponUseCase(repository, GetLoyaltyPointsUseCase(LoyaltyCustomerManager_.getInstance_(app)),
            XtraDomainModule.provideXtraCouponActivationEventPublisher())

        // 500 > 120, so the use case refuses. The checks below show nothing reached the back end:
        // status stays 0 and the points stay 120.
        assertFalse(runBlocking { modify(coupons.getValue("s-2")) })
        assertEquals(0, backEnd.customers.getValue("user-1").coupons.getValue("s-2")["status"])
        assertEquals(120, backEnd.customers.getValue("user-1").points)
        // first() is enough here, because nothing is expected to arrive later.
        assertFalse(runBlocking { repository.getActivatedCoupons().first() }.any { it.id == "s-2" })
    }

    @Test
    fun `a refresh replaces the stored coupons, a refused one keeps them`() {
        // The first fetch stores s-1, s-2, b-1 and m-1 before the stub changes.
        runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }
        backEnd.customers.getValue("user-1").coupons.remove("s-2")
        backEnd.putCoupon("user-1", "s-3")

        runBlocking { RefreshCouponsUseCase(repository)() }
        // The refresh replaced the stored set: s-2 is gone and s-3 is in.
        assertEquals(setOf("s-1", "s-3", "b-1", "m-1"), runBlocking { storedIds() })

        // Without the customer, the back end refuses the refresh, and the stored set stays the one
        // from before.
        backEnd.customers.remove("user-1")
        runBlocking { RefreshCouponsUseCase(repository)() }
        assertEquals(setOf("s-1", "s-3", "b-1", "m-1"), runBlocking { storedIds() })
    }

    @Test
    fun `a coupon the wheel of fortune handed out shows as won`() {
        // Saved before the fetch so that mapping marks s-1 as won; s-2 is not saved and stays
        // unmarked.
        keeper.saveCoupon("s-1", CouponsKeeper.WOF_WON_COUPONS_KEY)

        val coupons = runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }.coupons.associateBy { it.id }

        assertTrue(coupons.getValue("s-1").isWonFromWof)
        assertFalse(coupons.getValue("s-2").isWonFromWof)
    }

    @Test
    fun `a coupon's money discount is shown to the cent`() {
        // A money face value of 1999 in cents.
        backEnd.customers.getValue("user-1").coupons.getValue("s-1").putAll(mapOf("facevalue" to 1999, "facevalueType" to "CURRENCY"))
        val coupon = runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 4 } }.coupons.single { it.id == "s-1" }

        // 1999 cents are 19.99, not 19.98
        assertEquals("-" + LocalePriceFormatter.formatPricePerLocale(1999, "CURRENCY", app, true, "EUR"), XtraCouponPriceFormatter(app).formatFaceValue(coupon))
    }

    @Test
    fun `activating a marketplace coupon overwrites the one already active, a store coupon never does`() {
        // m-1 is active before the fetch and m-2 is added, which makes five coupons.
        backEnd.customers.getValue("user-1").coupons.getValue("m-1")["status"] = 1
        backEnd.putCoupon("user-1", "m-2", channel = "MARKETPLACE")
        val coupons = runBlocking { GetCouponsUseCase(repository)().firstWith { it.coupons.size == 5 } }.coupons.associateBy { it.id }
        val overwrite = CouponToOverwriteUseCase(repository)

        // Waits until the store lists m-1 as active, so that the overwrite check sees it.
        runBlocking { repository.getActivatedCoupons().firstWith { list -> list.any { it.id == "m-1" } } }
        // m-2 would replace the active marketplace coupon m-1. m-1 itself replaces nothing, and
        // s-1 is a store coupon, so neither counts as an overwrite.
        assertTrue(runBlocking { overwrite(coupons.getValue("m-2")) })
        assertFalse(runBlocking { overwrite(coupons.getValue("m-1")) })
        assertFalse(runBlocking { overwrite(coupons.getValue("s-1")) })
    }

    @Test
    fun `a logout clears the customer's Xtra data, a login fetches it again`() {
        // The observer as Dagger builds it (XtraModuleInitializer starts it): its use cases over the repositories that
        // XtraDataModule provides.
        val api = XtraNetworkModule.provideXtraApi(app)
        // Benefits and products share this client and customer manager with the coupon repository,
        // so a clear or refresh covers all three.
        val client = databaseClient()
        val customers = LoyaltyCustomerManager_.getInstance_(app)
        val service = XtraDataModule.provideCouponModificationService(api, NO_MARKETPLACE, StoreDataCacheWrapper_.getInstance_(app))
        val genericItemMapper = XtraDataModule.provideGenericItemMapper(WonCouponUtil(keeper))
        val benefits = XtraDataModule.provideXtraBenefitsRepository(api, client, Dispatchers.IO, BenefitMapper(genericItemMapper), service, customers)
        val products = XtraDataModule.provideXtraProductRepository(
            api, client, Dispatchers.IO, XtraDataModule.provideProductMapper(genericItemMapper), genericItemMapper, service, customers)
        val notifications = LoginNotificationProvider_.getInstance_(app)
        // The observer gets factories, not use case instances, built over the three repositories.
        val observer = XtraLogoutObserver(
            { ClearAllXtraDataUseCase(repository, benefits, products, Dispatchers.IO) },
            { RefreshAllXtraDataUseCase(repository, benefits, products) },
            notifications,
        )
        observer.startObserving()
        // The main looper is paused, so it is idled to run what startObserving posted.
        shadowOf(Looper.getMainLooper()).idle()

        // Counts the requests made so far, so that the wait below looks only at requests sent
        // after this login.
        val requestsBefore = StubServer.received.size
        notifications.sendSuccessfulLogin(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The login's refresh refills the store with the four fetchable coupons.
        awaitStored(setOf("s-1", "s-2", "b-1", "m-1"))
        // The login's refresh goes on after the coupons (benefits, products, slider products): its last request is
        // awaited, so that none of its requests runs on into the next test, whose sign-in resets the sign-in singletons
        // (a request's bearer header made after the reset would rebuild them on this test's context).
        runBlocking { withTimeout(60_000) { while (StubServer.received.drop(requestsBefore).none { it.path.endsWith("/slider/products") }) delay(50) } }

        notifications.sendSuccessfulLogout()
        shadowOf(Looper.getMainLooper()).idle()
        // The logout's clear empties the coupon store.
        awaitStored(emptySet())
        observer.stopObserving()
        // Idled again so that stopping the observer takes effect before tearDown.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls every 50 ms. withTimeout ends it after 60 seconds with a TimeoutCancellationException,
     * which fails the test.
     */
    private fun awaitStored(ids: Set<String>) = runBlocking {
        withTimeout(60_000) { while (storedIds() != ids) delay(50) }
    }

    /**
     * Reads the coupon store directly through a fetcher over the same persistence manager,
     * independent of the repository's flows.
     */
    private suspend fun storedIds(): Set<String> = XtraLocalModule.provideXtraCouponFetcher(cbl()).execute().map { it.id }.toSet()

    private fun cbl() = CblPersistenceManager_.getInstance_(app)

    /**
     * Every fetcher is built over one persistence manager, so the client, storedIds and tearDown
     * see the same data.
     */
    private fun databaseClient(): XtraCouponDatabaseClient = cbl().let {
        XtraLocalModule.provideXtraCouponDatabaseClient(
            it, XtraLocalModule.provideXtraCouponFetcher(it), XtraLocalModule.provideActivatedXtraCouponFetcher(it),
            XtraLocalModule.provideActivatedXtraProductFetcher(it), XtraLocalModule.provideActivatedXtraBrandCouponFetcher(it),
            XtraLocalModule.provideStoreCouponsFetcher(it), XtraLocalModule.provideMarketplaceCouponsFetcher(it),
            XtraLocalModule.provideXtraPartnerCouponFetcher(it), XtraLocalModule.provideXtraBrandCouponFetcher(it),
            XtraLocalModule.provideXtraProductFetcher(it), XtraLocalModule.provideProductCategoryFetcher(it), Dispatchers.IO,
        )
    }

    /**
     * The first value that matches, bounded at 60 seconds, so a flow that never matches fails the
     * test instead of hanging it.
     */
    private suspend fun <T> kotlinx.coroutines.flow.Flow<T>.firstWith(predicate: (T) -> Boolean): T =
        withTimeout(60_000) { first(predicate) }

    private companion object {
        /**
         * Any call to it throws IllegalStateException, so a passing test shows that no marketplace
         * modification went through the service.
         */
        val NO_MARKETPLACE = object : MarketplaceCouponsRepository {
            override suspend fun modifyCoupons(status: String, couponNumber: String?, exchangeRuleNumber: String?) =
                error("no marketplace coupon is modified here")
        }
    }
}
