/*
 * Turns callbacks from the Bluetooth vending-machine library into events on one coroutine flow. It
 * also drives scan, connect, product selection and payment against the machine that is currently
 * selected. On construction it registers itself as the manager callback. Each discovered machine
 * gets its connection and product callbacks pointed back here. Connect looks a machine up by ssid,
 * then waits until didConnect stores it in selectedMachine. Disconnect and product-drop callbacks
 * call reset, so after either one a new scan and connect are needed before further calls have a
 * machine to act on.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.business.models.BCUiBluetoothNotAvailableError
import at.privatra.sdk.bluecodesdk.business.models.BCUiVendingMachineNotFoundError
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCBluetoothManager
import at.privatra.sdk.bluetooth.BCVendingMachine
import at.privatra.sdk.bluetooth.BCVendingMachineProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds

internal class BluebuyRepositoryImpl(
    private val bluetoothManager: BCBluetoothManager,
    private val coroutineScope: CoroutineScope
) : BluebuyRepository,
    BCBluetoothManager.BCBluetoothManagerCallback,
    BCVendingMachine.BCVendingMachineConnectionCallback,
    BCVendingMachine.BCVendingMachineProductCallback,
    KoinComponent {

    /**
     * Has no replay or buffer, so events emitted while nothing collects are lost, and emit
     * suspends until every active collector has taken the value. This is why the non-suspending
     * callbacks launch their emissions in coroutineScope.
     */
    private val mutableEvent =
        MutableSharedFlow<BluebuyRepository.Event>()
    override val event: Flow<BluebuyRepository.Event> = mutableEvent
    /**
     * Always replaced by a new list, never mutated in place. Connect searches this list by ssid.
     */
    private var vendingMachines = listOf<BCVendingMachine>()
    /**
     * Kept as a StateFlow so connect can suspend on it until didConnect stores the matching
     * machine.
     */
    private val selectedMachine: MutableStateFlow<BCVendingMachine?> =
        MutableStateFlow<BCVendingMachine?>(null)

    init {
        bluetoothManager.setCallback(this)
    }

    /**
     * Emits the disconnect event only if a machine was selected, then clears both the selection
     * and the machine list.
     */
    private fun reset() {
        if (selectedMachine.value != null) {
            coroutineScope.launch {
                mutableEvent.emit(BluebuyRepository.Event.DidDisconnectFromVendingMachine)
            }
        }
        selectedMachine.value = null
        vendingMachines = listOf()
    }

    override fun approvePayment(barcode: String) {
        // Finalizes with the selected machine's own token. If no machine is selected, a
        // connection-failure error is emitted instead.
        selectedMachine.value?.let { it.finalizePayment(it.getToken(), barcode) }
            ?: coroutineScope.launch {
                mutableEvent.emit(
                    BluebuyRepository.Event.DidReceiveVendingMachineError(
                        VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
                    )
                )
            }
    }

    /**
     * A clean disconnect emits no error. With an exception, a known machine maps to PAYMENT_FAILED
     * and a null machine to BLUETOOTH_CONNECTION_FAILED. Reset runs in every case.
     */
    override fun didDisconnect(vendingMachine: BCVendingMachine?, exception: Exception?) {
        exception?.let {
            coroutineScope.launch {
                mutableEvent.emit(
                    BluebuyRepository.Event.DidReceiveVendingMachineError(
                        if (vendingMachine != null) {
                            VendingMachineErrorTypes.PAYMENT_FAILED
                        } else {
                            VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
                        }
                    )
                )
            }
        }
        reset()
    }

    /**
     * The result carries null on success and PAYMENT_FAILED on any exception. State is reset
     * afterwards.
     */
    override fun didDropProduct(vendingMachine: BCVendingMachine?, exception: Exception?) {
        coroutineScope.launch {
            mutableEvent.emit(
                BluebuyRepository.Event.DidReceiveVendingMachinePaymentResult(
                    exception?.let {
                        VendingMachineErrorTypes.PAYMENT_FAILED
                    }
                )
            )
        }
        reset()
    }

    override fun didFindVendingMachine(vendingMachine: BCVendingMachine?) {
        vendingMachine?.let {
            val list = vendingMachines.toMutableList()
            // The duplicate check relies on BCVendingMachine equality, so only machines not seen
            // before get callbacks and a found event.
            if (!list.contains(it)) {
                it.setConnectionCallback(this)
                it.setProductCallback(this)
                list.add(it)
                vendingMachines = list
                coroutineScope.launch {
                    mutableEvent.emit(BluebuyRepository.Event.DidFindVendingMachine(it))
                }
            }
        }
    }

    /**
     * Replaces the whole list with the non-null machines and emits nothing. A null list keeps the
     * current list, and the exception is ignored.
     */
    override fun didFinishScanForVendingMachines(
        machines: List<BCVendingMachine?>?,
        exception: Exception?
    ) {
        machines?.let {
            it.forEach {
                it?.setConnectionCallback(this)
                it?.setProductCallback(this)
            }
            vendingMachines = machines.filterNotNull()
        }
    }

    override suspend fun didSelectProduct(productId: String) {
        // The check is true only when a machine is selected, its product list is non-null and some
        // product's unique id, as a string, equals productId. A null id compares as the text
        // "null". In every other case the error is emitted directly, suspending the caller.
        if (selectedMachine.value?.let { machine ->
                machine.getProducts()?.let {
                    it.firstOrNull {
                        it?.getUniqueId().toString() == productId
                    }
                }?.let {
                    machine.didSelectProduct(it)
                    true
                }
            } != true
        ) {
            mutableEvent.emit(
                BluebuyRepository.Event.DidReceiveVendingMachineError(
                    VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
                )
            )
        }
    }

    override suspend fun disconnect() {
        selectedMachine.value?.disconnect()
    }

    override suspend fun startScanForVendingMachines() {
        // Checked before reset, so on hardware without Bluetooth the current selection and list
        // are left untouched.
        if (!bluetoothManager.hardwareSupportsBluetooth()) {
            throw BCUiBluetoothNotAvailableError
        }
        // Clears machines from earlier scans so that connect cannot pick a stale entry.
        reset()
        bluetoothManager.startScanForVendingMachines()
    }

    override suspend fun stopScanForVendingMachines() {
        bluetoothManager.stopScanForVendingMachines()
    }

    override fun cancelPayment() {
        // Runs on the IO dispatcher and cancels the payment before disconnecting.
        coroutineScope.launch(Dispatchers.IO) {
            selectedMachine.value?.cancelPayment()
            selectedMachine.value?.disconnect()
        }
    }

    override suspend fun connect(ssid: String, code: String) {
        withContext(Dispatchers.IO) {
            try {
                // An unknown ssid, an exception from connect and the 30-second timeout all end in
                // the same connection-error event.
                val machine =
                    vendingMachines.find { it.getSsid() == ssid } ?: throw BCUiVendingMachineNotFoundError
                machine.connect(code)
                // wait for vending machine connection to be established or timeout exception
                // if there is no response from connected machine for the specified duration, emit an error
                withTimeout(30.seconds.inWholeMilliseconds) {
                    // Completes as soon as selectedMachine holds a machine with the same ssid,
                    // including one that was already selected before this call.
                    selectedMachine.first { it?.getSsid() == machine.getSsid() }
                }
            } catch (e: Exception) {
                mutableEvent.emit(
                    BluebuyRepository.Event.DidReceiveVendingMachineError(
                        VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
                    )
                )
            }
        }
    }

    /**
     * The selection is set inside the launched coroutine, so connect's wait resumes only after
     * that coroutine runs.
     */
    override fun didConnect(vendingMachine: BCVendingMachine?, exception: Exception?) {
        coroutineScope.launch {
            if (exception != null || vendingMachine == null) {
                mutableEvent.emit(
                    BluebuyRepository.Event.DidReceiveVendingMachineError(
                        VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED
                    )
                )
            } else {
                selectedMachine.value = vendingMachine
                mutableEvent.emit(
                    BluebuyRepository.Event.DidConnectToVendingMachine(vendingMachine)
                )
            }
        }
    }

    override fun onBluetoothPermissionMissing(missingPermissions: Array<String>?) {
        coroutineScope.launch {
            mutableEvent.emit(
                BluebuyRepository.Event.DidReceiveVendingMachineError(
                    VendingMachineErrorTypes.BLUETOOTH_DISABLED
                )
            )
        }
    }

    /**
     * A payment request with a null machine and no exception emits nothing.
     */
    override fun requestPayment(vendingMachine: BCVendingMachine?, exception: Exception?) {
        coroutineScope.launch {
            if (exception != null) {
                mutableEvent.emit(
                    BluebuyRepository.Event.DidReceiveVendingMachineError(
                        VendingMachineErrorTypes.PAYMENT_ERROR
                    )
                )
            } else {
                vendingMachine?.let {
                    mutableEvent.emit(
                        BluebuyRepository.Event.DidReceiveVendingMachinePaymentRequest(it)
                    )
                }
            }
        }
    }
}
