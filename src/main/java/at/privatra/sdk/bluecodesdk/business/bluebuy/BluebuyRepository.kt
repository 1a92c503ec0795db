/*
 * Declares the contract for finding, connecting to and paying at vending machines. Commands are
 * suspend functions except approvePayment and cancelPayment, and they return nothing. Their
 * outcomes arrive later as Event values on the event flow.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCVendingMachine
import kotlinx.coroutines.flow.Flow

internal interface BluebuyRepository {
    val event: Flow<Event>

    /**
     * Each subclass carries the machine or error type its step produces, while disconnection
     * carries no data and so is a single object.
     */
    sealed class Event {
        class DidFindVendingMachine(
            val vendingMachine: BCVendingMachine,
        ) : Event()

        class DidConnectToVendingMachine(
            val vendingMachine: BCVendingMachine,
        ) : Event()

        object DidDisconnectFromVendingMachine : Event()
        class DidReceiveVendingMachinePaymentRequest(
            val vendingMachine: BCVendingMachine,
        ) : Event()

        // The error is nullable, so a result may arrive with no error type.
        class DidReceiveVendingMachinePaymentResult(
            val error: VendingMachineErrorTypes?,
        ) : Event()

        class DidReceiveVendingMachineError(
            val error: VendingMachineErrorTypes,
        ) : Event()
    }

    suspend fun startScanForVendingMachines()

    suspend fun stopScanForVendingMachines()

    suspend fun connect(
        ssid: String,
        barcode: String,
    )

    suspend fun disconnect()

    suspend fun didSelectProduct(productId: String)

    fun approvePayment(paymentId: String)

    fun cancelPayment()
}
