/*
 * Tests the end of a trip against the stub back end. Carts are built through the use cases
 * directly, not through the cart view model, with the remote-cart subscription running. Orders are
 * then sent either by the end-of-trip view model or by the host-facing use case. Each test must
 * call start first, because start is what creates the SDK. The checks read the orders and data
 * that the stub's SelfscanHandler records.
 */
package com.elviren.selfscan.shared

import android.os.Looper
import com.elviren.selfscan.shared.configuration.ShoppingTripConfig
import com.elviren.selfscan.shared.eot.EotUiState
import com.elviren.selfscan.shared.eot.EotViewModel
import com.elviren.selfscan.shared.eot.qrcode.ShowAdditionalDataType
import com.elviren.selfscan.shared.eot.qrcode.ZxingQrEncoder
import com.elviren.selfscan.shared.reporting.domain.DeletionType
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.SelfscanHandler

/**
 * Checkout: the end-of-trip view model sends the cart as an order and shows the QR code that
 * carries customer and order id.
 */
@RunWith(RobolectricTestRunner::class)
class SelfscanCheckoutTest {
    private lateinit var sdk: SelfscanTestSdk

    /**
     * Creates the local cart before launching the subscription. UNDISPATCHED starts the
     * subscription on this thread, so it is running before the first scan.
     */
    private fun start(config: ShoppingTripConfig? = null) {
        sdk = if (config == null) SelfscanTestSdk() else SelfscanTestSdk(config)
        runBlocking { sdk.createCartUseCase() }
        sdk.scope.launch(start = CoroutineStart.UNDISPATCHED) { sdk.subscribeToRemoteCartUseCase() }
    }

    @After
    fun tearDown() = sdk.close()

    /**
     * Sends a calculation request with the barcode added, then waits up to 60 s until the total
     * pieces in the local cart equal count. The count is cumulative: the second single scan passes
     * 2.
     */
    private fun scan(barcode: String, count: Int) = runBlocking {
        sdk.getCalculatedCartUseCase(sdk.buildCartRequestUseCase.add(barcode))
        withTimeout(60_000) { sdk.getCartUseCase().filterNotNull().first { c -> c.items.sumOf { it.quantity } == count } }
    }

    private fun EotViewModel.awaitState(): EotUiState {
        // the state is shared while the screen collects it
        val screen = sdk.scope.launch { uiState.collect { } }
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = uiState.value
            // Returns the first state that is no longer Loading. After 60 s it returns whatever
            // state is current, and the caller's cast then fails.
            if (state !is EotUiState.Loading) return state.also { screen.cancel() }
            Thread.sleep(20)
        }
        return uiState.value.also { screen.cancel() }
    }

    /**
     * Encodes the content with the app's encoder, renders the module matrix into pixels and reads
     * it back with ZXing's reader. The round trip shows the content survives as a scannable code.
     */
    private fun decode(content: String): String {
        val matrix = ZxingQrEncoder().encode(content)!!
        // Modules are laid out row by row: with width 25, i = 30 maps to x = 30 % 25 = 5 and y =
        // 30 / 25 = 1. A module of 1 becomes black, anything else white.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width).toInt() == 1) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(matrix.width, matrix.height, pixels)))
        return QRCodeReader().decode(bitmap).text
    }

    @Test
    fun endOfTripSendsCartAsOrderAndShowsItsQrCode() {
        start()
        scan("4000000000011", 1)
        scan("4000000000035", 2)
        // Records a quantity decrease for butter, which appears in the order's removedItems.
        runBlocking { sdk.recordDeletedItemUseCase("4000000000035", DeletionType.QUANTITY_DECREASED) }

        val viewModel = sdk.eotViewModel(ShowAdditionalDataType.CUSTOMER_ID_AND_NAME)
        viewModel.loadOrder()
        val content = viewModel.awaitState() as EotUiState.Content

        val orderId = SelfscanHandler.orders.keys.single()
        // The QR content holds the customer id and the new order id, separated by ';'.
        assertEquals("KQR00003:CUST-42;$orderId", content.qrCodeContent)
        assertEquals("Erika Muster", content.customerName)
        assertEquals(content.qrCodeContent, decode(content.qrCodeContent))
        assertEquals(orderId, runBlocking { sdk.getOrderIdUseCase() })

        val order = SelfscanHandler.orders.getValue(orderId)
        val scanData = order.getValue("scanData").jsonObject
        assertEquals("CUST-42", scanData.getValue("loyaltyId").jsonPrimitive.content)
        // The expected list shows the items go out newest first.
        assertEquals(listOf("4000000000035", "4000000000011"), scanData.getValue("items").jsonArray.map { it.jsonObject.getValue("barcode").jsonPrimitive.content })
        val removed = order.getValue("additionalData").jsonObject.getValue("removedItems").jsonArray.single().jsonObject
        assertEquals("4000000000035", removed.getValue("barcode").jsonPrimitive.content)

        // a second visit updates the same order with the cart as it is then
        scan("4000000000028", 3)
        // Loading again on the same view model updates the existing order instead of creating a
        // second one.
        viewModel.loadOrder()
        val again = viewModel.awaitState() as EotUiState.Content
        assertEquals(content.qrCodeContent, again.qrCodeContent)
        assertEquals(1, SelfscanHandler.orders.size)
        // The update carries the cart as it is now, with three items.
        assertEquals(3, SelfscanHandler.orders.getValue(orderId).getValue("scanData").jsonObject.getValue("items").jsonArray.size)
    }

    @Test
    fun missingCustomerNameIsAnErrorAndSendsNoOrder() {
        // A null customer name cannot fill the CUSTOMER_ID_AND_NAME display.
        start(ShoppingTripConfig("de", "1234", "CUST-42", customerName = null))
        scan("4000000000011", 1)
        val viewModel = sdk.eotViewModel(ShowAdditionalDataType.CUSTOMER_ID_AND_NAME)
        viewModel.loadOrder()
        assertTrue(viewModel.awaitState() is EotUiState.Error)
        // The error is raised before any order is sent.
        assertTrue(SelfscanHandler.orders.isEmpty())
    }

    @Test
    fun hostCheckoutSendsOrderAndResetEndsTheTrip() {
        start()
        scan("4000000000011", 1)
        runBlocking { sdk.recordDeletedItemUseCase("4000000000011", DeletionType.QUANTITY_DECREASED) }
        // This is the host-facing checkout path, with no view model; it returns the id of the
        // order it sent.
        val orderId = runBlocking { sdk.buildAndSendOrderUseCase() }
        assertEquals(setOf(orderId), SelfscanHandler.orders.keys)

        // Reset clears the cart, the deletion report and the reporting data.
        runBlocking { sdk.resetDataUseCase() }
        runBlocking {
            assertEquals(null, sdk.getCartUseCase().first())
            assertTrue(sdk.getDeletedItemsReportUseCase().isEmpty())
            // the next trip's first order is a new one
            sdk.createCartUseCase()
            // After the reset and a new cart, no order id is stored, so the next checkout creates
            // a new order.
            assertEquals(null, sdk.getOrderIdUseCase())
        }
    }
}
