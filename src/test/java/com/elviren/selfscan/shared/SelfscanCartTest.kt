/*
 * Cart tests over a SelfscanTestSdk whose prices come from the SelfscanHandler stub. setUp creates
 * the cart and then starts the remote cart subscription in sdk.scope. submit sends a request made
 * by buildCartRequestUseCase to getCalculatedCartUseCase and then waits on the cart flow, because
 * the priced cart arrives through the subscription and not as the call's result. Deletions are
 * recorded before the matching request, and the report is read at the end. The last two tests call
 * the mappers and the error mapper directly.
 */
package com.elviren.selfscan.shared

import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.domain.mapper.PromotionMapper
import com.elviren.selfscan.shared.cart.domain.mapper.TotalMapper
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cart.model.Deposit
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.TotalType
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartTotalData
import com.elviren.selfscan.shared.core.network.model.cart.PromotionData
import com.elviren.selfscan.shared.error.ApiError
import com.elviren.selfscan.shared.error.ApiErrorType
import com.elviren.selfscan.shared.error.ApiException
import com.elviren.selfscan.shared.reporting.domain.DeletionType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.math.BigDecimal
import java.net.NoRouteToHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.handlers.SelfscanHandler

/**
 * Scanning, quantities, removal and totals: the cart request built from the local cart, priced by
 * the back end, and stored back through the remote cart subscription.
 */
@RunWith(RobolectricTestRunner::class)
class SelfscanCartTest {
    private lateinit var sdk: SelfscanTestSdk

    @Before
    fun setUp() {
        sdk = SelfscanTestSdk()
        // The cart is created before the subscription starts and before any request.
        runBlocking { sdk.createCartUseCase() }
        // UNDISPATCHED runs the subscription on this thread up to its first suspension, so it is
        // in place before setUp returns.
        sdk.scope.launch(start = CoroutineStart.UNDISPATCHED) { sdk.subscribeToRemoteCartUseCase() }
    }

    @After
    fun tearDown() = sdk.close()

    /**
     * The flow can first emit the previous cart, so first(until) skips emissions until the change
     * shows; withTimeout throws after 60 s.
     */
    private fun submit(request: CartRequest, until: (Cart) -> Boolean): Cart = runBlocking {
        sdk.getCalculatedCartUseCase(request)
        withTimeout(60_000) { sdk.getCartUseCase().filterNotNull().first(until) }
    }

    /**
     * single() fails if the barcode is missing or listed twice, so it also checks that a rescan
     * adds no second line.
     */
    private fun Cart.item(barcode: String) = items.single { it.barcode == barcode }

    private val milk = "4000000000011"
    private val cola = "4000000000028"
    private val butter = "4000000000035"

    @Test
    fun scannedProductIsAddedWithServerPricesAndRescanRaisesQuantity() {
        var cart = submit(runBlocking { sdk.buildCartRequestUseCase.add(milk) }) { it.items.isNotEmpty() }
        assertEquals("Milk 1 l", cart.item(milk).description)
        assertEquals(Price.Data(Amount("1.19")), cart.item(milk).unitPrice)

        // The rescan raises the quantity to 2 on the same line: 2 x 1.19 = 2.38, for the line and
        // for the cart.
        cart = submit(runBlocking { sdk.buildCartRequestUseCase.add(milk) }) { it.items.firstOrNull()?.quantity == 2 }
        assertEquals(1, cart.items.size)
        assertEquals(Price.Data(Amount("2.38")), cart.item(milk).totalPrice)
        assertEquals(Price.Data(Amount("2.38")), cart.total)
        // the request carries one line per piece
        assertEquals(2, (SelfscanHandler.cartRequests.last()["items"] as kotlinx.serialization.json.JsonArray).size)
    }

    @Test
    fun quantityChangesAndRemovalUpdateCartAndDeletionReport() {
        submit(runBlocking { sdk.buildCartRequestUseCase.add(milk) }) { it.items.size == 1 }
        var cart = submit(runBlocking { sdk.buildCartRequestUseCase.add(butter) }) { it.items.size == 2 }
        // the newest scan is listed first
        assertEquals(listOf(butter, milk), cart.items.map { it.barcode })

        // increase has the same effect as a rescan: quantity 2 and a total of 2.38.
        cart = submit(runBlocking { sdk.buildCartRequestUseCase.increase(milk) }) { it.item(milk).quantity == 2 }
        assertEquals(Price.Data(Amount("2.38")), cart.item(milk).totalPrice)

        // Recorded while butter still has quantity 1; decreasing it to 0 drops the line.
        runBlocking { sdk.recordDeletedItemUseCase(butter, DeletionType.QUANTITY_DECREASED) }
        cart = submit(runBlocking { sdk.buildCartRequestUseCase.decrease(butter) }) { it.items.size == 1 }
        assertEquals(listOf(milk), cart.items.map { it.barcode })

        // 5 x 1.19 = 5.95.
        cart = submit(runBlocking { sdk.buildCartRequestUseCase.updateQuantity(milk, 5) }) { it.item(milk).quantity == 5 }
        assertEquals(Price.Data(Amount("5.95")), cart.total)

        runBlocking { sdk.recordDeletedItemUseCase(milk, DeletionType.DELETED) }
        // remove takes the line's id, not its barcode; the wait holds until no items are left and
        // the total is Price.None.
        cart = submit(runBlocking { sdk.buildCartRequestUseCase.remove(cart.item(milk).id) }) { it.items.isEmpty() && it.total == Price.None }
        assertEquals(Price.None, cart.total)

        val deleted = runBlocking { sdk.getDeletedItemsReportUseCase() }.associate { it.barcode to it.quantity }
        // Here each barcode is reported with the quantity it had when recorded: butter 1, milk 5.
        assertEquals(mapOf(butter to 1, milk to 5), deleted)
    }

    @Test
    fun totalsCarryCustomerSavingsPromotionAndDeposit() {
        // Two butters in one scan, then one cola.
        submit(runBlocking { sdk.buildCartRequestUseCase.add(butter, quantity = 2) }) { it.items.size == 1 }
        val cart = submit(runBlocking { sdk.buildCartRequestUseCase.add(cola) }) { it.items.size == 2 }

        assertEquals(Price.Data(Amount("5.32")), cart.total)
        // single() also checks that customer savings is the only total line.
        val savings = cart.totals.single()
        assertEquals(TotalType.CUSTOMER_SAVINGS, savings.type)
        assertEquals(Amount("1.00"), savings.amount)

        val promotion = cart.item(butter).promotionModel!!
        assertEquals(PromotionColor.RED, promotion.color)
        assertEquals(Amount("1.00"), promotion.savings)
        assertEquals(Amount("4.58"), promotion.oldTotalPrice)
        assertEquals(Deposit.Data(Amount("0.25")), cart.item(cola).deposit)
        assertEquals(Deposit.None, cart.item(butter).deposit)
    }

    @Test
    fun absentAmountsFromTheBackEndAreNotStoredAsText() {
        // a savings total without an amount is no saving at all
        val total = TotalMapper().run { mapToModel(mapToEntity(CartTotalData(savings = null, type = "CUSTOMER_SAVINGS"))) }
        assertNull(total)

        val promotion = PromotionMapper().mapPromotionToEntity(
            PromotionData("ZWBW", "RED", "Aktion", BigDecimal("2.00"), oldTotalPrice = BigDecimal("3.00"), savings = BigDecimal("1.00")),
        )!!
        // The promotion entity's newUnitPrice must not be the text "null".
        assertNotEquals("null", promotion.newUnitPrice)
    }

    @Test
    fun unreachableHostIsANetworkErrorNotAnApiError() {
        // NoRouteToHostException is a SocketException
        assertNull(sdk.errorResponseMapper.mapToApiError(NoRouteToHostException("no route")))
    }
}
