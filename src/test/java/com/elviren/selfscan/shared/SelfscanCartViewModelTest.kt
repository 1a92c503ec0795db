/*
 * Tests the cart view model end to end under Robolectric against the stub back end. Each test
 * either scans a barcode through the SDK's scanner bridge or sends a UI action. It then polls the
 * main looper until the view model's state shows the expected cart, totals, savings or events.
 * setUp builds a fresh SDK and starts the cart publish-event collector before it creates the view
 * model, so published events are captured from the first scan. It also keeps a collector on
 * uiState so the state stays live the way it does while the screen is shown. tearDown closes the
 * SDK, which cancels every coroutine launched on its scope.
 */
package com.elviren.selfscan.shared

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.toArgb
import com.elviren.selfscan.shared.cart.BannerState
import com.elviren.selfscan.shared.cart.CartEvent
import com.elviren.selfscan.shared.cart.CartUiAction
import com.elviren.selfscan.shared.cart.CartViewModel
import com.elviren.selfscan.shared.cart.components.CartSavings
import com.elviren.selfscan.shared.cart.components.RenderCartSavings
import com.elviren.selfscan.shared.cart.components.Unknown
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.MultipackChoice
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.TotalType
import com.elviren.selfscan.shared.events.cart.CartPublishEvent
import com.elviren.selfscan.shared.ui.common.SelfscanColors
import com.elviren.selfscan.shared.ui.events.consumeAll
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The cart screen's view model: scans from the host's scanner bridge and the screen's actions
 * change the cart, which comes back priced in the screen's state.
 */
@RunWith(RobolectricTestRunner::class)
class SelfscanCartViewModelTest {
    /**
     * A new SDK is built for each test in setUp and closed in tearDown.
     */
    private lateinit var sdk: SelfscanTestSdk
    private lateinit var viewModel: CartViewModel
    /**
     * The collector appends from the SDK's Default-dispatcher scope while the test thread reads in
     * idleUntil, so a copy-on-write list lets both sides work without locking.
     */
    private val published = CopyOnWriteArrayList<CartPublishEvent>()

    /**
     * The assertions rely on the stub pricing one milk at 1.19, so four pieces total 4 × 1.19 =
     * 4.76.
     */
    private val milk = "4000000000011"
    /**
     * Two butters produce a single 1.00 customer saving in the test below.
     */
    private val butter = "4000000000035"

    @Before
    fun setUp() {
        sdk = SelfscanTestSdk()
        // UNDISPATCHED runs the launch body on this thread up to its first suspension inside
        // collect, so the subscription exists before the view model is built and before any scan.
        sdk.scope.launch(start = CoroutineStart.UNDISPATCHED) { sdk.cartEventPublisher.events.collect { published += it } }
        // The view model is built only after the publisher collector is in place.
        viewModel = sdk.cartViewModel()
        // the screen collects the state while it is shown
        sdk.scope.launch { viewModel.uiState.collect { } }
        // A condition that is always true gives exactly one main-looper idle pass, which runs work
        // posted while the view model was being built.
        idleUntil { true }
    }

    @After
    fun tearDown() = sdk.close()

    /**
     * Drains the main looper, checks the condition, then sleeps 20 ms, for up to 60 s. Because the
     * loop is do-while, the condition is checked at least once. On timeout it throws with the
     * current ui state to help diagnosis.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Coroutines on Default and IO run on real threads that the paused looper does not
            // drive, so the sleep gives them time to finish.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
        throw AssertionError("timed out; state: ${viewModel.uiState.value}")
    }

    /**
     * Blocks only until the bridge's suspending barcodeScanned returns; the resulting cart change
     * arrives later, so callers follow it with idleUntil.
     */
    private fun scan(barcode: String) = runBlocking { sdk.barcodeScanner.barcodeScanned(barcode) }

    /**
     * Returns null while there is no cart or no row with that barcode, so a comparison such as ==
     * 1 simply keeps polling.
     */
    private fun quantityOf(barcode: String) = viewModel.uiState.value.cart?.items?.firstOrNull { it.barcode == barcode }?.quantity

    @Test
    fun scanAddsItemShowsBannerAndPublishesScan() {
        scan(milk)
        // Quantity and total are awaited together so the assertions below read a state whose cart
        // is already priced.
        idleUntil { quantityOf(milk) == 1 && viewModel.uiState.value.cartTotalSum == Price.Data(Amount("1.19")) }
        assertEquals(BannerState.ItemAdded, viewModel.uiState.value.bannerState)
        assertEquals(1, viewModel.uiState.value.cartItemsCount)
        // the newly added item is the expanded row
        assertEquals(viewModel.uiState.value.cart!!.items.single().id, viewModel.uiState.value.expandedItemId)
        // Event publication is waited for separately because it may land after the state change.
        idleUntil { CartPublishEvent.BARCODE_SCANNED in published }
    }

    @Test
    fun quantityButtonsSheetAndSwipeChangeTheCart() {
        scan(milk)
        idleUntil { quantityOf(milk) == 1 }
        // Each action is awaited before the next, so the quantity goes 1 → 2 → 1 in order.
        viewModel.onUiAction(CartUiAction.IncreaseQuantityClicked(milk))
        idleUntil { quantityOf(milk) == 2 }
        viewModel.onUiAction(CartUiAction.DecreaseQuantityItemClicked(milk))
        idleUntil { quantityOf(milk) == 1 }

        val item = viewModel.uiState.value.cart!!.items.single()
        // Passes the current quantity 1 and a copy of the row set to 4; four pieces then total 4 ×
        // 1.19 = 4.76.
        viewModel.onUiAction(CartUiAction.ConfirmBottomSheetQuantitySelection(item.quantity, item.copy(quantity = 4)))
        idleUntil { quantityOf(milk) == 4 && viewModel.uiState.value.cartTotalSum == Price.Data(Amount("4.76")) }

        // The row captured earlier still carries the same id, so the swipe targets that row.
        viewModel.onUiAction(CartUiAction.ItemSwiped(item.id, milk))
        idleUntil { viewModel.uiState.value.cart?.items?.isEmpty() == true }
        // one piece taken off with the minus button, then the remaining four swiped away
        assertEquals(mapOf(milk to 5), runBlocking { sdk.getDeletedItemsReportUseCase() }.associate { it.barcode to it.quantity })
    }

    @Test
    fun savingsOfTheCartAreListedForTheFooter() {
        scan(butter)
        idleUntil { quantityOf(butter) == 1 }
        // the scanner reports the same code once until it reads something else (here: nothing)
        scan("")
        scan(butter)
        // Savings are part of the wait condition because they can fill in after the quantity
        // update.
        idleUntil { quantityOf(butter) == 2 && viewModel.uiState.value.cartSavings.isNotEmpty() }
        assertEquals(
            listOf(CartSavings.Total(TotalType.CUSTOMER_SAVINGS, Amount("1.00"), PromotionColor.BLUE)),
            viewModel.uiState.value.cartSavings,
        )
    }

    /**
     * NATIVE graphics mode makes the view draw real pixels into the bitmap, which the colour check
     * below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRedSavingIsLabelledOnTheLightRedBackground() {
        // A bare ComponentActivity is driven through its lifecycle with setup so it can host
        // Compose content.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RenderCartSavings(listOf(CartSavings.Promotion(PromotionColor.RED, Amount("1.00"), "Deal"))) }
        // The decor view has width 0 until layout runs, and Bitmap.createBitmap rejects a zero
        // width.
        idleUntil { activity.window.decorView.width > 0 }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // getPixels fills the array row by row, width × height ARGB values.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Requires at least one pixel to match the background colour's ARGB value exactly.
        assertTrue(SelfscanColors().discountRedBackground.toArgb() in pixels)
    }

    @Test
    fun unknownBarcodeShowsUnknownDialogAndPublishesError() {
        // The stub does not know this barcode, so the scan fails.
        scan("0000000000000")
        val events = mutableListOf<CartEvent>()
        idleUntil {
            // Events taken by consumeAll in one polling pass are gathered into the list, so an
            // event seen in an earlier pass still counts.
            events += viewModel.events.consumeAll()
            CartEvent.ShowNotificationDialog(Unknown) in events
        }
        idleUntil { CartPublishEvent.BARCODE_SCANNED_ERROR in published }
        // isNullOrEmpty accepts both a missing cart and an empty one.
        assertTrue(viewModel.uiState.value.cart?.items.isNullOrEmpty())
    }

    @Test
    fun productWithChoicesAsksForOneAndAddsTheChosen() {
        // Runs the catalogue download first, so product look-ups during the scan can use local
        // data.
        runBlocking { sdk.productSyncManager.syncProducts("DE", "1234") }
        scan("4000000000066")
        val events = mutableListOf<CartEvent>()
        idleUntil {
            events += viewModel.events.consumeAll()
            events.any { it is CartEvent.OpenBottomMultipackSelection }
        }
        val choices = events.filterIsInstance<CartEvent.OpenBottomMultipackSelection>().single().choices
        // The expected list fixes both which choices are offered and their order.
        assertEquals(listOf("10006", "10007"), choices.map(MultipackChoice::itemNr))
        // Nothing is added to the cart until the customer picks a choice.
        assertTrue(viewModel.uiState.value.cart?.items.isNullOrEmpty())

        viewModel.onUiAction(CartUiAction.ConfirmBottomSheetItemSelection("10007"))
        idleUntil { viewModel.uiState.value.cart?.items?.singleOrNull()?.itemNr == "10007" }
        assertEquals("Water 6 x 1.5 l", viewModel.uiState.value.cart!!.items.single().description)
    }

    @Test
    fun losingTheBackEndShowsOfflineAndClearsPrices() {
        scan(milk)
        idleUntil { viewModel.uiState.value.cartTotalSum == Price.Data(Amount("1.19")) }
        // Stopping the stub makes the next cart request fail. The finally block restarts it so
        // later tests in the same run still have a back end.
        stubserver.StubServer.stop()
        try {
            // The increase is what triggers the request that fails.
            viewModel.onUiAction(CartUiAction.IncreaseQuantityClicked(milk))
            idleUntil {
                // Offline state clears both the cart total and each row's price back to Loading.
                viewModel.uiState.value.isOffline && viewModel.uiState.value.cartTotalSum == Price.Loading &&
                    viewModel.uiState.value.cart!!.items.single().totalPrice == Price.Loading
            }
            // the cart keeps its last confirmed content
            assertEquals(1, quantityOf(milk))
        } finally {
            stubserver.StubServer.start()
        }
    }
}
