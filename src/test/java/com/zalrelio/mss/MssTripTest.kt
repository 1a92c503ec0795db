/*
 * Runs the self-scanning use cases against the in-process basket service that MssHandler installs,
 * with real persistence, analytics and network setup. setUp points the core config at the handler,
 * puts the home store into StoreDataCacheProxy, rebuilds the facade singleton and builds
 * StartBasketUseCase, which every later use case receives. Each test signs a loyalty customer in
 * through the facade, starts a basket and drives the add, update, delete or finish use case. It
 * then checks both the handler's kept basket and the app's side in persistence and BasketProvider.
 * tearDown clears the handler, the listeners on the app-wide HomeStoreChangeManager and the static
 * store fields, so no state carries over into the next test.
 */
package com.zalrelio.mss

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.facade.MSSFacade_
import com.zalrelio.mss.networking.MSSFailedRequestsManager
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.networking.MSSAPIMapper
import com.zalrelio.mss.networking.NetworkingModule
import com.zalrelio.mss.ui.basket.MSSBasketViewModel
import com.zalrelio.mss.usecases.AddToBasketUseCase
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.mss.usecases.DeleteItemFromBasketUseCase
import com.zalrelio.mss.usecases.FinishBasketUseCase
import com.zalrelio.mss.usecases.PersistBasketUseCase
import com.zalrelio.mss.usecases.StartBasketUseCase
import com.zalrelio.mss.usecases.UpdateItemQuantityUseCase
import com.zalrelio.network.api.base.ApiHolder_
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import zalrelio.com.accountkit.DefaultAuthConfig
import stubserver.handlers.MssHandler
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.analytics.AnalyticsHelper
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.KlLoyaltyCustomerManager
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig

/**
 * A self-scanning trip through the app's own basket service (MssHandler): check-in at the home
 * store, the basket's quantities, removals and totals, and the checkout with the end-of-trip code.
 * The use cases are built the way MSSModule and NetworkingModule provide them (NetworkingModule's own
 * provider for the repository).
 */
@RunWith(RobolectricTestRunner::class)
class MssTripTest {

    /**
     * The Robolectric application, used for system services and for every generated singleton's
     * getInstance_.
     */
    private lateinit var app: Application
    /**
     * Built over the shared HomeStoreChangeManager singleton, which is why tearDown removes it
     * from that manager's listeners.
     */
    private lateinit var persistence: MSSPersistenceManager
    /**
     * Holds the current basket as a flow; the tests read its first value to see what the use cases
     * left behind.
     */
    private lateinit var basketProvider: BasketProvider
    /**
     * Shared by every use case the tests build, since each one takes it as a constructor argument.
     */
    private lateinit var startBasket: StartBasketUseCase
    private lateinit var facade: MSSFacade

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Gives Robolectric's active network the internet capability, so anything asking
        // ConnectivityManager sees the device as online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // CouchbaseLite.init has to run before either persistence config below opens a database
        // through its connector.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        CoreConfig_.getInstance_(app).apply {
            // install() returns the handler's base URL, so self-scanning requests go to
            // MssHandler, whose baskets map the tests inspect.
            selfScanningBaseUrl = MssHandler.install()
            mockoonServerActive = false
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
        // The value the analytics settings facade returns, and the store id the first test passes
        // to startBasket.
        StoreDataCacheProxy.homeStoreId = "DE1234"
        // the app hands analytics the home store and starts it
        AnalyticsFacade_.getInstance_(app).apply {
            setSettingsFacade(object : SettingsFacade {
                override fun getHomeStoreCity(): String? = null
                override fun getHomeStoreId(): String? = StoreDataCacheProxy.homeStoreId
                override fun getHomeStoreZip(): String? = null
            })
            setStoreDataCacheFacade(object : StoreDataCacheFacade {
                override fun getHomeStoreCountry(): String? = "Germany"
                // Reads the proxy on every call, so the country code assigned further down still
                // reaches analytics even though it is set after this facade.
                override fun getHomeStoreCountryCode(): String? = StoreDataCacheProxy.homeStoreCountryCode
                override fun isLoyaltyProgramEnabled(): Boolean = true
            })
        }
        // Starts the analytics controller with placeholder ids; every MSSAnalyticsHelper the tests
        // build wraps this same controller.
        AnalyticsEventController_.getInstance_(app).init(app, "app-id", false, "1.0", "test")
        // the account store the bearer header reads (nobody is signed in: the header stays empty)
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        StoreDataCacheProxy.homeStoreCountryCode = "DE"

        val homeStoreChangeManager = HomeStoreChangeManager_.getInstance_(app)
        persistence = MSSPersistenceManager(homeStoreChangeManager)
        // a fresh install: no basket kept from before
        persistence.deleteBasketId()
        ApiHolder_.getInstance_(app).addApiMapper(MSSAPIMapper(app, persistence))
        basketProvider = BasketProvider(homeStoreChangeManager, ReminderToAddCrateSharedPrefsWrapper(app))
        // a fresh app: the facade singleton holds no loyalty customer provider yet
        MSSFacade_::class.java.getDeclaredField("instance_").apply { isAccessible = true }.set(null, null)
        facade = MSSFacade_.getInstance_(app)
        // The repository comes from NetworkingModule's provider, so requests go through the same
        // mapper and base URL the app uses.
        startBasket = StartBasketUseCase(NetworkingModule().provideMSSRepository(app), persistence, facade, persistBasket())
    }

    @After
    fun tearDown() {
        // Empties the handler's baskets; the refused-start test relies on this when it asserts
        // that the map is empty.
        MssHandler.reset()
        // the app's home store listeners live as long as the app: drop this test's ones
        HomeStoreChangeManager_.getInstance_(app).apply {
            removeListener(persistence)
            removeListener(basketProvider)
        }
        // the page visits of these trips leave their channel in the analytics singleton: start the next test fresh
        AnalyticsHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        StoreDataCacheProxy.homeStoreId = null
        StoreDataCacheProxy.homeStoreCountryCode = null
    }

    /**
     * Each call builds a new PersistBasketUseCase, but all of them share persistence and
     * basketProvider, so a result from any use case ends up in the same provider.
     */
    private fun persistBasket() = PersistBasketUseCase(
        persistence, MSSAnalyticsHelper(AnalyticsEventController_.getInstance_(app)), basketProvider,
    )

    private fun repository() = NetworkingModule().provideMSSRepository(app)

    /**
     * Only the QR card number varies; the first test checks that the handler stores it as the
     * basket's customerId, and checkout puts it into the QR code.
     */
    private fun signIn(qrCardNumber: String) {
        val customer = object : KlLoyaltyCustomerManager {
            override val contentPartnershipStatus: String? = null
            override val digitalReceiptStatus: Boolean? = null
            override val loyaltyCustomerCardNumber = "card"
            override val loyaltyCustomerContactId = "contact"
            override val loyaltyCustomerExtendedCardNumber = "extended"
            override val loyaltyCustomerFirstName = "Erika"
            override val loyaltyCustomerLastName = "Muster"
            override val loyaltyCustomerPoints = 10
            override val loyaltyCustomerQrCardNumber = qrCardNumber
            override fun deleteLoyaltyCustomer() = Unit
            override fun isLoyaltyCustomerActive() = true
        }
        // The provider lambda returns the same customer object on every call.
        facade.addLoyaltyManagerProvider { customer }
    }

    /**
     * Unwraps a Result.Success; any other result fails the test with that result in the message,
     * so an unexpected Result.Error shows its contents.
     */
    private fun <T> success(result: Result<T>): T = (result as? Result.Success)?.data ?: error("expected success, got $result")

    @Test
    fun `a trip starts at the home store for the signed-in loyalty customer`() = runBlocking {
        signIn("QR-4711")

        val started = success(startBasket(StoreDataCacheProxy.homeStoreId!!))

        // getValue throws if the handler holds no basket under the returned id, so this also
        // checks that the basket was created on the service side.
        val kept = MssHandler.baskets.getValue(started.basketId!!)
        assertEquals("QR-4711", kept.customerId)
        assertEquals("DE1234", kept.storeId)
        assertEquals(started.basketId, persistence.savedBasketId)
        assertEquals(started.basketId, basketProvider.basket.first()!!.basketId)
        // A freshly started basket is stored with a total amount of 0.
        assertEquals(0, persistence.basketQuantity!!.basketTotalAmount)
    }

    @Test
    fun `without a loyalty customer no trip is started`() = runBlocking {
        val result = startBasket("DE1234")

        // With no loyalty customer provider on the facade, the start fails with error code 44, the
        // handler holds no basket and no basket id is saved.
        assertEquals(44, (result as Result.Error).error.errorCode)
        assertTrue(MssHandler.baskets.isEmpty())
        assertNull(persistence.savedBasketId)
    }

    @Test
    fun `the basket counts quantities, drops removed items and totals the prices`() = runBlocking {
        signIn("QR-4711")
        success(startBasket("DE1234"))
        val add = AddToBasketUseCase(repository(), persistence, startBasket, persistBasket())
        // The butter and cola barcodes; addedItemView gives the id and barcode the later update
        // and delete calls need.
        val butter = success(add("4000000000035", null)).addedItemView!!
        val cola = success(add("4000000000028", null)).addedItemView!!

        // Sets butter to 3, which with the single cola gives a total quantity of 4.
        val updated = success(UpdateItemQuantityUseCase(repository(), persistence, startBasket, persistBasket())(butter.id!!, 3))
        assertEquals(4, updated.basketView!!.totalQuantity)
        // butter 3 x 2.29 less 3 x 0.50 offer, cola 1.49 plus 0.25 deposit
        assertEquals(5.37 + 1.49 + 0.25, updated.basketView!!.price!!.netPrice!!, 0.001)
        // The single price after the offer: 2.29 − 0.50 = 1.79.
        assertEquals(1.79, updated.basketView!!.items!!.first { it.id == butter.id }.singlePrice!!, 0.001)

        // Deleting takes both the item id and its barcode.
        val afterRemove = success(DeleteItemFromBasketUseCase(repository(), persistence, startBasket, persistBasket())(cola.id!!, cola.barcode!!))
        val basket = basketProvider.basket.first()!!
        assertEquals(listOf(butter.id), basket.itemsInBasket!!.map { it.id })
        // Only the 3 butters remain, and the net price falls back to the butter line alone, 5.37.
        assertEquals(3, basket.quantity)
        assertEquals(5.37, afterRemove.basketView!!.price!!.netPrice!!, 0.001)
        assertEquals(3, persistence.basketQuantity!!.basketTotalAmount)
    }

    @Test
    fun `an unknown barcode is refused with the back end's message and leaves the basket as it was`() = runBlocking {
        signIn("QR-4711")
        success(startBasket("DE1234"))
        val add = AddToBasketUseCase(repository(), persistence, startBasket, persistBasket())

        // The handler answers an unknown barcode with 422 and resultMessage "UnknownItem"; the
        // provider's basket keeps quantity 0.
        val error = (add("9999999999999", null) as Result.Error).error

        assertEquals(422, error.errorCode)
        assertEquals("UnknownItem", error.response!!.resultMessage)
        assertEquals(0, basketProvider.basket.first()!!.quantity)
    }

    @Test
    fun `checkout hands the basket to the till whose end-of-trip code was scanned`() = runBlocking {
        signIn("QR-4711")
        val basketId = success(startBasket("DE1234")).basketId!!
        val add = AddToBasketUseCase(repository(), persistence, startBasket, persistBasket())
        success(add("4000000000011", null))
        success(add("4000000000059", null))
        // The checkout use case takes basketProvider directly rather than the start use case, and
        // it gets its own failed-requests manager.
        val finish = FinishBasketUseCase(repository(), persistence, basketProvider, MSSFailedRequestsManager())

        success(finish("EOT-0815"))

        val basket = basketProvider.basket.first()!!
        assertTrue(basket.isFinished)
        // The checkout code is the scanned end-of-trip code, a colon, the customer's QR card
        // number, a semicolon and the basket id.
        assertEquals("EOT-0815:QR-4711;$basketId", basket.checkoutQRCode)
        // the razor blades carry a security tag: the till asks for a rescan
        assertEquals(true, basket.isRescan)
        // The service side also marks the basket as Finished.
        assertEquals("Finished", MssHandler.baskets.getValue(basketId).state)
    }

    @Test
    fun `once the basket is at the till the basket screen cannot remove its items`() = runBlocking {
        signIn("QR-4711")
        success(startBasket("DE1234"))
        val add = AddToBasketUseCase(repository(), persistence, startBasket, persistBasket())
        val cola = success(add("4000000000028", null)).addedItemView!!
        // Finishes the basket first, so the delete below is made on a basket that is already at
        // the till.
        success(FinishBasketUseCase(repository(), persistence, basketProvider, MSSFailedRequestsManager())("EOT-0815"))
        // The view model is built from the same use cases the earlier tests drive directly.
        val viewModel = MSSBasketViewModel(
            MSSAnalyticsHelper(AnalyticsEventController_.getInstance_(app)), basketProvider, add,
            UpdateItemQuantityUseCase(repository(), persistence, startBasket, persistBasket()),
            DeleteItemFromBasketUseCase(repository(), persistence, startBasket, persistBasket()), StoreDataCacheProxy,
        )

        var refused: MSSErrorData? = null
        viewModel.deleteItem(cola.id!!, cola.barcode!!, onSuccess = {}, onError = { refused = it })
        // deleteItem reports through the onError callback asynchronously, so this loop drains the
        // main looper every 10 ms until the error arrives or 60 seconds pass.
        val until = System.currentTimeMillis() + 60_000
        while (refused == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // the back end's refusal reaches the screen under its own code
        assertEquals(46, refused!!.errorCode)
        // The handler still holds the cola line, so the refused delete left the basket unchanged.
        assertEquals(listOf(cola.id), MssHandler.baskets.values.single().lines.map { it.id })
    }
}
