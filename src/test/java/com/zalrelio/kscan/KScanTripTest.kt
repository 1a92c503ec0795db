/*
 * Drives the app's self-scanning pieces against a SelfscanTestSdk whose trip configuration comes
 * from ShoppingTripConfigProviderImpl, the fixed loyalty customer below and the home store put
 * into StoreDataCacheProxy in setUp. Each test builds the real view models and use cases around
 * the SDK's cart, scanner, product sync and order sending, and SelfscanHandler on the stub server
 * answers their requests. State flows are read by polling through idleUntil, which runs the main
 * looper between checks. tearDown undoes every global setting a test makes, so the order the tests
 * run in does not matter.
 */
package com.zalrelio.kscan

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elviren.selfscan.shared.SelfscanTestSdk
import com.elviren.selfscan.shared.cart.CartViewModel
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.localization.DefaultLocalizationProvider
import com.elviren.selfscan.shared.localization.LocalizationManagerImpl
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManagerImpl
import com.elviren.selfscan.shared.ui.common.drawables.ExchangeableDrawable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.quasavex.CDDecoder
import com.quasavex.utils.CDInitProvider
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.kscan.core.cortex.CortexDecoderLibraryInstancesWrapperImpl
import com.zalrelio.kscan.core.cortex.CortexDecoderManagerImpl
import com.zalrelio.kscan.provider.DrawableMapProvider
import com.zalrelio.kscan.provider.ShoppingTripConfigProviderImpl
import com.zalrelio.kscan.provider.TranslationMapProvider
import com.zalrelio.kscan.ui.cart.CartScreenOverlay
import com.zalrelio.kscan.ui.cart.CartScreenViewModel
import com.zalrelio.kscan.ui.cart.camera.KScanCameraViewModel
import com.zalrelio.kscan.usecases.TriggerProductDataDownloadUseCase
import com.zalrelio.kscan.usecases.cart.SetShouldSendShoppingTripStartedEventUseCase
import com.zalrelio.kscan.usecases.cart.preparation.SetShouldShowPreparationOverlayUseCase
import com.zalrelio.kscan.usecases.cart.preparation.ShouldShowPreparationOverlayUseCase
import com.zalrelio.kscan.usecases.cart.reset.ResetCartUseCase
import com.zalrelio.kscan.usecases.cortexDecoder.ActivateLicenseUseCase
import com.zalrelio.kscan.usecases.cortexDecoder.ConfigDecodeSettingsUseCase
import com.zalrelio.kscan.usecases.cortexDecoder.CortexScannerConfigProvider
import com.zalrelio.util.logging.RemoteLogger
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zalrelio.com.accountkit.DefaultAuthConfig
import android.Manifest
import com.zalrelio.common.facade.CountryConfigManagerFacade
import com.zalrelio.common.model.countryConfig.CountryConfigWrapper
import com.zalrelio.kscan.ui.KScanScreens
import com.zalrelio.kscan.ui.KScanViewModel
import com.zalrelio.kscan.ui.permissions.PermissionsScreenVariant
import com.zalrelio.kscan.usecases.GetCartEventsUseCase
import com.zalrelio.kscan.usecases.HasPermissionUseCase
import com.zalrelio.kscan.usecases.cart.reset.SetResetCartTimestampUseCase
import com.zalrelio.kscan.usecases.cart.reset.ShouldResetCartUseCase
import com.zalrelio.kscan.usecases.termsandconditions.GetTermsAndConditionsUrlUseCase
import com.zalrelio.kscan.usecases.termsandconditions.SetShouldShowTermsAndConditionsReminderUseCase
import com.zalrelio.kscan.usecases.termsandconditions.ShouldShowTermsAndConditionsReminderUseCase
import androidx.navigation.NavController
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.kscan.ui.checkout.EndOfTripScreenViewModel
import com.zalrelio.kscan.ui.checkout.EndOfTripState
import com.zalrelio.kscan.ui.checkout.RescanOverlay
import com.zalrelio.kscan.usecases.GetQrCodeDataUseCase
import com.zalrelio.kscan.usecases.PollPaymentStatusUseCase
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory_
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import stubserver.handlers.SelfscanHandler

/**
 * The app side of the self-scanning SDK (kscan): the trip's configuration from the home store and
 * the loyalty customer, the camera scanner handing decoded codes to the SDK's cart, and the cart's
 * onboarding pages in the app's texts and pictures. The SDK runs against SelfscanHandler.
 */
@RunWith(RobolectricTestRunner::class)
class KScanTripTest {

    /**
     * The Robolectric application, set again in each setUp; the preferences, permissions and
     * singletons below all hang off it.
     */
    private lateinit var app: Application
    /**
     * A fresh SDK per test, built after the home store is set and closed in tearDown, so no cart
     * or order carries over between tests.
     */
    private lateinit var sdk: SelfscanTestSdk

    /**
     * The trip's customer: its QR card number becomes the trip's customer id and appears in the
     * end-of-trip code, its first and last names make up the customer name, and its extended card
     * number is the id shown under the code.
     */
    private val customer = object : LoyaltyCustomerManagerFacade {
        override val contentPartnershipStatus: String? = null
        override val digitalReceiptStatus: Boolean? = null
        override val loyaltyCustomerCardNumber = "card"
        override val loyaltyCustomerContactId = "contact"
        override val loyaltyCustomerExtendedCardNumber = "4711-0042"
        override val loyaltyCustomerFirstName = "Erika"
        override val loyaltyCustomerLastName = "Muster"
        override val loyaltyCustomerPoints = 120
        override val loyaltyCustomerQrCardNumber = "QR-4711"
        override fun deleteLoyaltyCustomer() = Unit
        override fun isLoyaltyCustomerActive() = true
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Both home store values must be in place before the config is built on the next line,
        // since the config's country and store come from them.
        StoreDataCacheProxy.homeStoreCountryCode = "de"
        StoreDataCacheProxy.homeStoreId = "DE1234"
        // The config is fetched inside runBlocking, so the SDK exists before any test body runs.
        sdk = SelfscanTestSdk(runBlocking { ShoppingTripConfigProviderImpl(customer).getShoppingTripConfig() })
    }

    @After
    fun tearDown() {
        // Cleared in reverse of what the end-of-trip test turns on: the mock-server switch and the
        // store address, then the SDK, then the home store it was built from.
        CoreConfig_.getInstance_(app).mockoonServerActive = false
        StoreDataCacheProxy.storeEntity = null
        sdk.close()
        StoreDataCacheProxy.homeStoreCountryCode = null
        StoreDataCacheProxy.homeStoreId = null
    }

    /**
     * Polls the condition for up to 60 seconds. Each round first runs the main looper's pending
     * work and then sleeps 20 ms, so the SDK's background threads can post their results. The
     * do-while checks the condition at least once. A timeout reports the last three requests the
     * stub server received.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("timed out; requests: " + StubServer.received.takeLast(3).map { "${it.method} ${it.path}" })
    }

    /** What the camera would hand the decoder: the code rendered as a grayscale frame. */
    private fun cameraFrame(text: String) {
        // Fixed frame size; the width is also passed to the decoder as its fourth integer, since
        // each row is packed at one byte per pixel.
        val width = 400
        val height = 160
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, width, height)
        // Pixel i sits at column i % width and row i / width (i = 401 is column 1, row 1); a bar
        // is 0 and a gap is 255, which gives a black-on-white grayscale frame.
        val pixels = ByteArray(width * height) { i -> if (matrix.get(i % width, i / width)) 0 else 255.toByte() }
        // the camera pipeline's entry of the decoder (the device itself is missing here)
        CDDecoder::class.java.getDeclaredMethod(
            "decodeCameraFrame", ByteBuffer::class.java, Int::class.java, Int::class.java, Int::class.java,
        ).apply { isAccessible = true }.invoke(CDDecoder.shared, ByteBuffer.wrap(pixels), width, height, width)
    }

    @Test
    fun `a trip takes its store and customer from the home store and the loyalty card and loads that store's products`() {
        // The SDK's config as the home store and customer shape it: store "DE1234" gives store id
        // "1234", and the customer id is the QR card number, not the plain card number.
        assertEquals("de", sdk.tripConfig.countryId)
        assertEquals("1234", sdk.tripConfig.storeId)
        assertEquals("QR-4711", sdk.tripConfig.customerId)
        assertEquals("Erika Muster", sdk.tripConfig.customerName)

        // Invokes the download use case directly; it asks the trip config for the store, so the
        // request path carries "de" and "1234".
        runBlocking { TriggerProductDataDownloadUseCase(sdk.tripConfigProvider, sdk.productSyncManager)() }

        assertTrue(StubServer.received.any { it.method == "GET" && it.path.endsWith("/v1/products/de/1234") })
        // The download has filled the local repository: this product and barcode come from the
        // stub's catalogue.
        assertTrue(runBlocking { sdk.productLocalRepository.getProduct("10001", "4000000000011") } != null)
    }

    @Test
    fun `a code the camera sees goes into the cart and the scanner pauses until it is turned on again`() {
        // Creates CDInitProvider under that authority, as the app's start would, before the
        // decoder manager below uses CDDecoder.
        Robolectric.setupContentProvider(CDInitProvider::class.java, "com.zalrelio.zalrelio.cdinitprovider")
        val cart: CartViewModel = sdk.cartViewModel()
        // A collector on the SDK's scope keeps the cart's state updating, so uiState.value can be
        // polled from this thread.
        sdk.scope.launch { cart.uiState.collect { } }
        val decoder = CortexDecoderManagerImpl(CortexDecoderLibraryInstancesWrapperImpl(), app)
        val camera = KScanCameraViewModel(
            ActivateLicenseUseCase(CortexScannerConfigProvider(), decoder, RemoteLogger()),
            ConfigDecodeSettingsUseCase(decoder),
            sdk.barcodeScanner,
            decoder,
        )
        // Starting the camera view works asynchronously, so the frame is fed only after the
        // decoder reports that it is capturing.
        camera.cameraViewIsReady()
        idleUntil { decoder.isCapturingVideo() }

        cameraFrame("4000000000011")

        // The decoded code reaches the cart through sdk.barcodeScanner; the price the stub returns
        // for it then makes the total 1.19.
        idleUntil { cart.uiState.value.cart?.items?.singleOrNull()?.barcode == "4000000000011" }
        idleUntil { cart.uiState.value.cartTotalSum == Price.Data(Amount("1.19")) }
        // After a hit the camera stops scanning, and only toggling the preview freeze turns it on
        // again.
        assertFalse(camera.isCameraScanning().value)
        camera.toggleCameraPreviewFreeze()
        assertTrue(camera.isCameraScanning().value)
        // Releases the camera view and the decoder before the test ends.
        camera.cameraViewIsDestroyed()
        decoder.stop()
    }

    @Test
    fun `the cart's onboarding pages show the app's texts and pictures, and the preparation overlay comes once`() {
        // One preferences helper is shared by every use case here, so a flag that one view model
        // writes is read by the next one.
        val prefs = SharedPreferencesHelper(app)
        val localization = LocalizationManagerImpl(DefaultLocalizationProvider())
        val drawables = DrawableManagerImpl()
        // Each call builds a new view model over the same localization, drawables and preferences,
        // which the second instance at the end relies on.
        fun cartScreen() = CartScreenViewModel(
            localization, drawables, TranslationMapProvider(app), DrawableMapProvider(),
            GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), ShouldShowPreparationOverlayUseCase(prefs),
            FeaturesManager_.getInstance_(app), SetShouldShowPreparationOverlayUseCase(prefs), SettingsPersister_.getInstance_(app),
            ResetCartUseCase(sdk.resetDataUseCase, SetShouldSendShoppingTripStartedEventUseCase(prefs), SetShouldShowPreparationOverlayUseCase(prefs)),
        )

        val first = cartScreen()

        // These values are asserted right after construction, so building the view model is what
        // fills the SDK's localization and drawables with the app's strings and drawable ids.
        assertEquals(app.getString(R.string.mss2_cart_dialog_onboarding_page_1_title), localization.get(TranslatableString.CART_ONBOARDING_DIALOG_PAGE_1_TITLE))
        assertEquals(app.getString(R.string.mss2_cart_dialog_onboarding_page_6_body), localization.get(TranslatableString.CART_ONBOARDING_DIALOG_PAGE_6_BODY))
        assertEquals(R.drawable.onboarding_dialog_page_3, drawables[ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_3_IMAGE])
        // A counted text: the footer title takes the item count, so 5 gives "5 items".
        assertEquals("5 items", localization.get(TranslatableString.CART_FOOTER_TITLE, 5))
        // The preparation overlay shows at first; onPreparationSuccess hides it and records that
        // in the shared preferences, so a new view model starts with no overlay.
        assertEquals(CartScreenOverlay.Preparation, first.overlayState.value)

        first.onPreparationSuccess()

        assertEquals(CartScreenOverlay.None, first.overlayState.value)
        assertEquals(CartScreenOverlay.None, cartScreen().overlayState.value)
    }

    @Test
    fun `the end of trip shows the code of the order sent from the cart, and a rescan at the till brings the rescan overlay`() {
        // Points the app's REST layer at the stub server; tearDown turns the switch off again.
        CoreConfig_.getInstance_(app).apply {
            mockoonServerActive = true
            flavour = "dev"
            mockoonServerIp = StubServer.baseUrl()
        }
        // Registers the farewell's API mapping, so the farewell service's requests can reach the
        // stub.
        ApiHolder_.getInstance_(app).addApiMapper(KScanDzFarewellApiMapper(app))
        // the account store the bearer header reads (nobody is signed in: the header stays empty)
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // The store address is asserted later, joined as "street, zipcode city".
        StoreDataCacheProxy.storeEntity = StoreEntity(mapOf("street" to "Main Street 1", "zipcode" to "12345", "city" to "Neckarsulm"))
        val cart = sdk.cartViewModel()
        sdk.scope.launch { cart.uiState.collect { } }
        // Puts the product in the cart through the SDK's scanner, without the camera.
        runBlocking { sdk.barcodeScanner.barcodeScanned("4000000000011") }
        idleUntil { cart.uiState.value.cart?.items?.size == 1 }
        val farewell = FarewellRepository(Dispatchers.IO, KScanDZFarewellService(CoroutineRestCaller_.getInstance_(app), RestApiFactory_.getInstance_(app)))
        val endOfTrip = EndOfTripScreenViewModel(
            GetQrCodeDataUseCase(), customer, sdk.buildAndSendOrderUseCase, StoreDataCacheProxy,
            PollPaymentStatusUseCase(farewell, sdk.tripConfigProvider),
        )

        // Builds and sends the order from the cart; the stub keeps it under a new id, and exactly
        // one is expected.
        endOfTrip.resetAndReload()

        idleUntil { endOfTrip.uiState.value is EndOfTripState.Checkout }
        val orderId = SelfscanHandler.orders.keys.single()
        val data = (endOfTrip.uiState.value as EndOfTripState.Checkout).data
        // The code joins "KQR00003:", the customer's QR card number, ";" and the order id the stub
        // assigned.
        assertEquals("KQR00003:QR-4711;$orderId", data.qrCode)
        assertEquals("4711-0042", data.customerId)
        assertEquals("Main Street 1, 12345 Neckarsulm", data.storeAddress)

        // The stub marks the order for a rescan; the direct call checks that the repository maps
        // that status to Rescan before the view model's polling has to see it.
        SelfscanHandler.settle(orderId, "RESCAN")
        assertEquals(
            FarewellRepository.KScanDZFarewellResponse.Rescan,
            runBlocking { farewell.getFarewellStatus("de", "1234", orderId) }.getOrThrow(),
        )
        // Each round moves the main looper's clock on by one second, so the payment poll's delays
        // pass without real waiting.
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            endOfTrip.uiState.value is EndOfTripState.Rescan
        }
        assertEquals(RescanOverlay.InitialInfo, (endOfTrip.uiState.value as EndOfTripState.Rescan).overlay)
        // Pauses the screen before the test ends, as leaving the screen would.
        endOfTrip.onPause()
    }

    @Test
    fun `entering self-scanning shows the terms reminder once, then the cart, or the permission the camera still needs`() {
        val prefs = SharedPreferencesHelper(app)
        val features = FeaturesManager_.getInstance_(app)
        // A new entry view model per call. The country config is null and the terms navigation
        // does nothing, since only the chosen screen is checked.
        fun entry() = KScanViewModel(
            ShouldShowTermsAndConditionsReminderUseCase(prefs), SetShouldShowTermsAndConditionsReminderUseCase(prefs),
            SetResetCartTimestampUseCase(prefs),
            GetTermsAndConditionsUrlUseCase(object : CountryConfigManagerFacade {
                override val countryConfigForHomeStore: CountryConfigWrapper? = null
            }),
            object : KScanTermsAndConditionsWebViewNavigation {
                override fun navigate(navController: NavController, url: String) = Unit
            },
            HasPermissionUseCase(app), features, GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy),
            ShouldResetCartUseCase(features, prefs),
            ResetCartUseCase(sdk.resetDataUseCase, SetShouldSendShoppingTripStartedEventUseCase(prefs), SetShouldShowPreparationOverlayUseCase(prefs)),
            GetCartEventsUseCase(sdk.cartEventPublisher), VibrationHelper(app),
            TriggerProductDataDownloadUseCase(sdk.tripConfigProvider, sdk.productSyncManager),
        )
        // Reads the current screen: the flow's first value at the moment of the call.
        fun screenOf(viewModel: KScanViewModel): KScanScreens = runBlocking { viewModel.getCurrentScreen().first() }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)

        val first = entry()
        // Nothing is called on the first view model, so its showing the terms reminder is what
        // records it in the shared preferences; the second entry then goes straight to the cart.
        idleUntil { screenOf(first) != KScanScreens.Loading }
        assertEquals(KScanScreens.TnCReminder, screenOf(first))

        val second = entry()
        idleUntil { screenOf(second) != KScanScreens.Loading }
        assertEquals(KScanScreens.Cart, screenOf(second))
        // On the cart the view model does not handle back itself.
        assertFalse(second.handleBackNavigation())

        // With the camera denied and location still granted, a new entry shows the camera
        // permission screen instead of the cart.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val third = entry()
        idleUntil { screenOf(third) != KScanScreens.Loading }
        assertEquals(KScanScreens.Permissions(PermissionsScreenVariant.CAMERA), screenOf(third))
    }
}
