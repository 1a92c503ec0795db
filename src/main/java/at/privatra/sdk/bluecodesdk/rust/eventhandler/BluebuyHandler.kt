/*
 * Relays vending-machine activity both ways between JavaScript bridges and a repository. In
 * handle, incoming bridge commands become repository calls, and the bridge that sent the last such
 * command is remembered. A coroutine started at construction collects repository events, converts
 * them to DTOs serialized as JSON, and pushes them to the remembered bridge or, failing that, to
 * the main bridge. The main bridge is only set by init, so init must run before the repository
 * emits anything the handler forwards.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachinePaymentResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toPaymentDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BluebuyHandler(
    blueBuyRepository: BluebuyRepository,
    wrapper: BCWrapper,
    mainCoroutineScope: CoroutineScope
) : EventHandler {

    private lateinit var mainBridge: NativeJsBridge
    /**
     * Null until the first command this handler accepts; after that it keeps the last sender's
     * bridge and is never cleared here, so later events follow that bridge.
     */
    private var activeBridge: NativeJsBridge? = null
    private val repository = blueBuyRepository
    private val bcWrapper = wrapper

    init {
        // The collection runs for as long as mainCoroutineScope is alive, independent of dispose.
        mainCoroutineScope.launch {
            repository.event.collect { event ->
                when (event) {
                    is BluebuyRepository.Event.DidFindVendingMachine -> {
                        // If the machine cannot be converted (toDto yields null), the event is
                        // dropped and no bridge call is made.
                        val vendingMachineDto = event.vendingMachine.toDto()
                        if (vendingMachineDto != null) {
                            val bridge = activeBridge ?: mainBridge
                            // Only the device part of the DTO is sent for a discovery, while a
                            // connect event below sends the whole DTO.
                            NativeJsBridge.didFindVendingMachine(bridge.bridge, vendingMachineDto.device.toJson())
                        }
                    }

                    is BluebuyRepository.Event.DidConnectToVendingMachine -> {
                        val deviceInfoDto = event.vendingMachine.toDto()
                        if (deviceInfoDto != null) {
                            val bridge = activeBridge ?: mainBridge
                            NativeJsBridge.didConnectToVendingMachine(bridge.bridge, deviceInfoDto.toJson())
                        }
                    }

                    // Disconnect carries no data, so it is matched as a single object rather than
                    // by type, and only the bridge is passed.
                    BluebuyRepository.Event.DidDisconnectFromVendingMachine -> {
                        val bridge = activeBridge ?: mainBridge
                        NativeJsBridge.didDisconnectFromVendingMachine(bridge.bridge)
                    }

                    is BluebuyRepository.Event.DidReceiveVendingMachinePaymentRequest -> {
                        val bridge = activeBridge ?: mainBridge
                        val paymentRequestDto = event.vendingMachine.toPaymentDto()
                        NativeJsBridge.didReceiveVendingMachinePaymentRequest(bridge.bridge, paymentRequestDto.toJson())
                    }

                    is BluebuyRepository.Event.DidReceiveVendingMachinePaymentResult -> {
                        val bridge = activeBridge ?: mainBridge
                        NativeJsBridge.didReceiveVendingMachinePaymentResult(
                            bridge.bridge,
                            VendingMachinePaymentResultDto(event.error).toJson()
                        )
                    }

                    is BluebuyRepository.Event.DidReceiveVendingMachineError -> {
                        val bridge = activeBridge ?: mainBridge
                        NativeJsBridge.didReceiveVendingMachineError(bridge.bridge, event.error.toDto().toJson())

                        // After the error is reported, a Bluetooth-disabled error also resends the
                        // host configuration from bcWrapper to the same bridge.
                        if (event.error == VendingMachineErrorTypes.BLUETOOTH_DISABLED) {
                            val bridge = activeBridge ?: mainBridge
                            NativeJsBridge.setSdkHostConfig(bridge.bridge, bcWrapper.sdkHostConfig.toJson())
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Must be called before any repository event arrives; otherwise reading the lateinit
     * mainBridge throws.
     */
    override fun init(mainContext: NativeJsBridge) {
        mainBridge = mainContext
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        val wasHandled = when (event) {
            is BridgeEvent.ConnectToVendingMachine -> {
                // A missing barcode is passed on as an empty string, while ssid is passed
                // unchanged.
                repository.connect(event.payload.ssid, event.payload.barcode.orEmpty())
                true
            }

            is BridgeEvent.StartScanForVendingMachine -> {
                repository.startScanForVendingMachines()
                true
            }

            is BridgeEvent.StopScanForVendingMachine -> {
                repository.stopScanForVendingMachines()
                true
            }

            is BridgeEvent.DisconnectFromVendingMachine -> {
                repository.disconnect()
                true
            }

            is BridgeEvent.DidSelectProductFromVendingMachine -> {
                repository.didSelectProduct(event.payload.uniqueId)
                true
            }

            is BridgeEvent.CancelVendingMachinePayment -> {
                repository.cancelPayment()
                true
            }

            is BridgeEvent.ApproveVendingMachinePayment -> {
                repository.approvePayment(event.payload.barcode)
                true
            }

            else -> false
        }

        // Only accepted commands update activeBridge, so events meant for other handlers never
        // redirect where vending-machine replies go; returning false lets the caller offer the
        // event elsewhere.
        if (wasHandled) {
            activeBridge = localContext
            return true
        }
        return false
    }

    /**
     * Adds nothing beyond the interface default and does not cancel the collecting coroutine.
     */
    override fun dispose() {
        super.dispose()
    }
}
