/*
 * Wires the SDK by hand from its own modules and classes into the object graph that the tests
 * share. It uses one database, one OkHttp client, one authorization interceptor, one network
 * configuration pointed at the stub, and one coroutine scope. Kotlin initializes properties in
 * declaration order. So the database, the stub install and the network pieces must come before the
 * repositories and use cases that take them. The view-model factories build a new view model on
 * every call over the same graph. close cancels the scope, closes the database and resets the stub
 * handler.
 */
package com.elviren.selfscan.shared

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.elviren.selfscan.shared.cart.data.CartStateRepository
import com.elviren.selfscan.shared.cart.domain.BuildCartRequestUseCase
import com.elviren.selfscan.shared.cart.domain.CreateCartItemUseCase
import com.elviren.selfscan.shared.cart.domain.CreateCartUseCase
import com.elviren.selfscan.shared.cart.domain.GetCalculatedCartUseCase
import com.elviren.selfscan.shared.cart.domain.GetCartStateUseCase
import com.elviren.selfscan.shared.cart.domain.GetCartUseCase
import com.elviren.selfscan.shared.cart.domain.GetProductEntityFromLocalCartByItemNrUseCase
import com.elviren.selfscan.shared.cart.domain.SubscribeToRemoteCartUseCase
import com.elviren.selfscan.shared.cart.domain.UpdateCartStateUseCase
import com.elviren.selfscan.shared.cart.domain.UpdateLocalCartUseCase
import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper
import com.elviren.selfscan.shared.cart.domain.mapper.DepositMapper
import com.elviren.selfscan.shared.cart.domain.mapper.GrantedCouponMapper
import com.elviren.selfscan.shared.cart.domain.mapper.PromotionMapper
import com.elviren.selfscan.shared.cart.domain.mapper.TotalMapper
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.cartdata.data.RemoteCartRepository
import com.elviren.selfscan.shared.cartdata.domain.GetCartMetadataUseCase
import com.elviren.selfscan.shared.cartdata.domain.PromotionRefreshManager
import com.elviren.selfscan.shared.configuration.BuildInfo
import com.elviren.selfscan.shared.configuration.NetworkConfiguration
import com.elviren.selfscan.shared.configuration.ShoppingTripConfig
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.core.common.time.DateTimeConverter
import com.elviren.selfscan.shared.core.common.time.TimeProvider
import com.elviren.selfscan.shared.core.database.SelfscanSharedDatabase
import com.elviren.selfscan.shared.core.database.di.DaoModule
import com.elviren.selfscan.shared.core.database.di.DatabaseModule
import com.elviren.selfscan.shared.core.database.domain.TransactionRunner
import com.elviren.selfscan.shared.core.network.di.NetworkModule
import com.elviren.selfscan.shared.core.network.domain.IsDeviceOfflineUseCase
import com.elviren.selfscan.shared.eot.EotViewModel
import com.elviren.selfscan.shared.eot.data.OrderRepository
import com.elviren.selfscan.shared.eot.domain.BuildOrderAdditionalDataUseCase
import com.elviren.selfscan.shared.eot.domain.BuildOrderRequestUseCase
import com.elviren.selfscan.shared.eot.domain.CreateOrderUseCase
import com.elviren.selfscan.shared.eot.domain.GetOrderIdUseCase
import com.elviren.selfscan.shared.eot.domain.GetQrCodeDataUseCase
import com.elviren.selfscan.shared.eot.domain.OrderFacade
import com.elviren.selfscan.shared.eot.domain.SetOrderIdUseCase
import com.elviren.selfscan.shared.eot.domain.UpdateOrderUseCase
import com.elviren.selfscan.shared.eot.qrcode.ShowAdditionalDataType
import com.elviren.selfscan.shared.error.ErrorResponseMapper
import com.elviren.selfscan.shared.events.eot.EndOfTripEventPublisher
import com.elviren.selfscan.shared.events.scanner.ScannerEventPublisher
import com.elviren.selfscan.shared.product.data.ProductLocalRepository
import com.elviren.selfscan.shared.product.data.ProductRemoteRepository
import com.elviren.selfscan.shared.product.domain.CreateSpecialProductUseCase
import com.elviren.selfscan.shared.product.domain.GetProductDetailsUseCase
import com.elviren.selfscan.shared.product.domain.GetProductUseCase
import com.elviren.selfscan.shared.product.domain.ProductMapper
import com.elviren.selfscan.shared.product.domain.download.DownloadProductsUseCase
import com.elviren.selfscan.shared.product.domain.download.GetProductDownloadEtagUseCase
import com.elviren.selfscan.shared.product.domain.download.ProductSyncManager
import com.elviren.selfscan.shared.product.domain.download.SaveProductsUseCase
import com.elviren.selfscan.shared.reporting.data.DeletionReportRepository
import com.elviren.selfscan.shared.reporting.data.ReportingRepository
import com.elviren.selfscan.shared.reporting.domain.ExtendReportingPayloadUseCase
import com.elviren.selfscan.shared.reporting.domain.GetDeletedItemsReportUseCase
import com.elviren.selfscan.shared.reporting.domain.RecordDeletedItemUseCase
import com.elviren.selfscan.shared.reporting.domain.SendReportUseCase
import com.elviren.selfscan.shared.serialization.JsonModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import stubserver.handlers.SelfscanHandler

/**
 * The SDK joined the way the host app's dependency graph joins it (the SDK's own modules), with
 * its base URL pointed at the stub back end. Test-only wiring.
 */
class SelfscanTestSdk(
    val tripConfig: ShoppingTripConfig = ShoppingTripConfig("de", "1234", "CUST-42", "Erika Muster", tripId = "TRIP-1"),
) {
    /**
     * The application context comes from the Robolectric test runner.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same Json instance serves the database module and every network API.
     */
    val json = JsonModule.provideNetworkJson()
    val io = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings. Work runs on
     * Default, away from the main looper, which is why tests poll.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val database: SelfscanSharedDatabase = run {
        // Any file left under this name is deleted before the database opens, so each SDK instance
        // starts from empty tables.
        context.deleteDatabase("selfscan-shared-database")
        DatabaseModule.provideSitDatabase(json, context)
    }

    /**
     * Always returns the config passed to the constructor, which lets a test inject a trip without
     * a customer name.
     */
    val tripConfigProvider = object : ShoppingTripConfigProvider {
        override suspend fun getShoppingTripConfig() = tripConfig
    }

    private val network = NetworkModule()
    /**
     * install registers the stub's handlers and returns the base URL used as the endpoint. The
     * lambda supplies the Authorization header for each request.
     */
    private val networkConfig = NetworkConfiguration(SelfscanHandler.install()) { mapOf("Authorization" to "Bearer test") }
    private val okHttp: OkHttpClient = network.provideOkHttpClient(BuildInfo("com.elviren.selfscan.test", false, "1"))
    /**
     * One authorization interceptor is shared by every API built below.
     */
    private val auth: Interceptor = network.provideAuthorizationInterceptor(networkConfig)

    val timeProvider = TimeProvider()
    val errorResponseMapper = ErrorResponseMapper(json)

    val cartDao = DaoModule.provideCartDao(database)
    val localCartRepository = LocalCartRepository(cartDao, timeProvider)
    /**
     * Remote cart calls run on IO and refresh promotions using the shared time provider.
     */
    val remoteCartRepository = RemoteCartRepository(
        network.provideCartApi(networkConfig, json, okHttp, auth), errorResponseMapper, io, PromotionRefreshManager(timeProvider),
    )

    val productMapper = ProductMapper()
    val cartMapper = CartMapper(PromotionMapper(), productMapper, DepositMapper(), TotalMapper(), GrantedCouponMapper())
    /**
     * TransactionRunner wraps the same database the DAOs come from.
     */
    val productLocalRepository = ProductLocalRepository(
        io, TransactionRunner(database), DaoModule.provideProductDao(database), DaoModule.provideProductDownloadMetadataDao(database),
    )
    val productRemoteRepository = ProductRemoteRepository(
        network.provideProductDownloadApi(networkConfig, json, okHttp, auth),
        network.provideProductApi(networkConfig, json, okHttp, auth),
        errorResponseMapper,
        io,
    )
    /**
     * Given both repositories, the use case answers from the local store first and calls the back
     * end when the local store misses, as the product test shows.
     */
    val getProductUseCase = GetProductUseCase(productRemoteRepository, productLocalRepository, productMapper)
    val productSyncManager = ProductSyncManager(
        GetProductDownloadEtagUseCase(productLocalRepository),
        DownloadProductsUseCase(productRemoteRepository),
        productMapper,
        SaveProductsUseCase(productLocalRepository),
    )

    /**
     * This single repository is shared by GetCartStateUseCase and by the UpdateCartStateUseCase
     * given to both the subscription and the submit use case. State written by either is therefore
     * read by the view model.
     */
    val cartStateRepository = CartStateRepository()
    val getCartStateUseCase = GetCartStateUseCase(cartStateRepository)
    val isDeviceOfflineUseCase = IsDeviceOfflineUseCase()
    val getCartUseCase = GetCartUseCase(localCartRepository, cartMapper)
    internal val createCartUseCase = CreateCartUseCase(localCartRepository)
    val buildCartRequestUseCase = BuildCartRequestUseCase(tripConfigProvider, localCartRepository)
    /**
     * Takes the SDK scope, so its work stops when close cancels that scope.
     */
    val getCalculatedCartUseCase = GetCalculatedCartUseCase(remoteCartRepository, isDeviceOfflineUseCase, scope)
    /**
     * One local-cart updater is shared by the remote subscription and the submit use case.
     */
    val updateLocalCartUseCase = UpdateLocalCartUseCase(
        localCartRepository,
        CreateCartItemUseCase(cartMapper, GetProductEntityFromLocalCartByItemNrUseCase(localCartRepository)),
        cartMapper,
    )
    val subscribeToRemoteCartUseCase = SubscribeToRemoteCartUseCase(
        getCalculatedCartUseCase,
        tripConfigProvider,
        localCartRepository,
        GetProductDetailsUseCase(getProductUseCase, CreateSpecialProductUseCase()),
        updateLocalCartUseCase,
        UpdateCartStateUseCase(cartStateRepository),
    )

    val deletionReportRepository = DeletionReportRepository(DaoModule.provideDeletionReportDao(database))
    /**
     * Reads the local cart alongside the deletion report.
     */
    val recordDeletedItemUseCase = RecordDeletedItemUseCase(deletionReportRepository, localCartRepository)
    val getDeletedItemsReportUseCase = GetDeletedItemsReportUseCase(deletionReportRepository)
    val getCartMetadataUseCase = GetCartMetadataUseCase(localCartRepository)
    val reportingRepository = ReportingRepository(
        network.provideReportingApi(networkConfig, json, okHttp, auth), DaoModule.provideReportingDao(database), io,
    )
    /**
     * Reports are extended with cart metadata and timed with the shared time provider.
     */
    val sendReportUseCase = SendReportUseCase(
        reportingRepository, tripConfigProvider, ExtendReportingPayloadUseCase(getCartMetadataUseCase), timeProvider,
    )

    /**
     * The order repository is private, so the tests reach it only through the facade.
     */
    private val orderRepository = OrderRepository(network.provideOrderApi(networkConfig, json, okHttp, auth), io)
    val getOrderIdUseCase = GetOrderIdUseCase(localCartRepository)
    /**
     * Keeps the order id in the local cart: the first send creates an order and later sends update
     * the same one.
     */
    val orderFacade = OrderFacade(
        getOrderIdUseCase, SetOrderIdUseCase(localCartRepository), CreateOrderUseCase(orderRepository), UpdateOrderUseCase(orderRepository),
    )
    /**
     * Builds the order from the local cart plus additional data taken from the deletion report and
     * the cart metadata.
     */
    val buildOrderRequestUseCase = BuildOrderRequestUseCase(
        localCartRepository, BuildOrderAdditionalDataUseCase(getDeletedItemsReportUseCase, getCartMetadataUseCase, DateTimeConverter()),
    )
    /**
     * One scanner publisher is shared by the end-of-trip and cart view models.
     */
    val scannerEventPublisher = ScannerEventPublisher()
    val endOfTripEventPublisher = EndOfTripEventPublisher()

    /**
     * Returns a new view model on each call, over the shared graph.
     */
    fun eotViewModel(type: ShowAdditionalDataType) = EotViewModel(
        type, tripConfigProvider, orderFacade, GetQrCodeDataUseCase(), buildOrderRequestUseCase,
        scannerEventPublisher, endOfTripEventPublisher,
    )

    val cartEventPublisher = com.elviren.selfscan.shared.events.cart.CartEventPublisher()
    /**
     * Tests feed scans into this bridge, which the cart view model receives.
     */
    val barcodeScanner = com.elviren.selfscan.shared.core.barcode.BarcodeScannerBridge()
    /**
     * Private, so it is reachable only through the cart view model.
     */
    private val submitCartUseCase = com.elviren.selfscan.shared.cart.domain.SubmitCartUseCase(
        getCartUseCase, getCalculatedCartUseCase, getProductUseCase, updateLocalCartUseCase, io,
        GetProductDetailsUseCase(getProductUseCase, CreateSpecialProductUseCase()),
        tripConfigProvider,
        UpdateCartStateUseCase(cartStateRepository),
        com.elviren.selfscan.shared.cart.domain.mapper.ChoiceMapper(),
    )

    /** The cart screen's view model as the host app's graph builds it; it subscribes to the remote cart itself. */
    fun cartViewModel() = com.elviren.selfscan.shared.cart.CartViewModel(
        getCartUseCase,
        buildCartRequestUseCase,
        submitCartUseCase,
        barcodeScanner,
        com.elviren.selfscan.shared.cart.domain.mapper.CartApiErrorToActionMapper(),
        cartEventPublisher,
        com.elviren.selfscan.shared.configuration.domain.GetDebugOptionsUseCase(BuildInfo("com.elviren.selfscan.test", false, "1")),
        scannerEventPublisher,
        com.elviren.selfscan.shared.cart.domain.GetNextExpandedItemIdUseCase(),
        com.elviren.selfscan.shared.crate.domain.GetCratesUseCase(
            tripConfigProvider,
            com.elviren.selfscan.shared.crate.data.CrateRepository(network.provideCrateApi(networkConfig, json, okHttp, auth)),
            com.elviren.selfscan.shared.crate.domain.CrateMapper(),
        ),
        com.elviren.selfscan.shared.cart.domain.GetNumberOfCratesInCartUseCase(),
        isDeviceOfflineUseCase,
        getCartStateUseCase,
        subscribeToRemoteCartUseCase,
        getCalculatedCartUseCase,
        com.elviren.selfscan.shared.cart.domain.ObserveBannerStateUseCase(getCartUseCase),
        com.elviren.selfscan.shared.cart.domain.ClearAllPricesUseCase(localCartRepository),
        recordDeletedItemUseCase,
    )

    /**
     * Clears the cart, the deletion report and the reporting data, in that argument order.
     */
    val resetDataUseCase = com.elviren.selfscan.shared.external.domain.ResetDataUseCase(
        com.elviren.selfscan.shared.cart.domain.ClearCartUseCase(localCartRepository),
        com.elviren.selfscan.shared.reporting.domain.ClearDeletionReportUseCase(deletionReportRepository),
        com.elviren.selfscan.shared.reporting.domain.ClearReportingUseCase(reportingRepository),
    )
    /**
     * This is the checkout path a host can call without the end-of-trip screen.
     */
    val buildAndSendOrderUseCase = com.elviren.selfscan.shared.external.domain.BuildAndSendOrderUseCase(
        tripConfigProvider, buildOrderRequestUseCase, orderFacade,
    )

    /**
     * The scope is cancelled first so running coroutines stop before the database closes. The
     * handler reset clears the stub's recorded state for the next test.
     */
    fun close() {
        scope.cancel()
        database.close()
        SelfscanHandler.reset()
    }
}
