/*
 * Converts Bluetooth vending-machine objects and their states into the DTO types. toDto builds a
 * VendingMachineDto with its product list, using the state mapping for the state field.
 * toPaymentDto builds the payment request instead.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluetooth.BCVendingMachine
import at.privatra.sdk.bluetooth.BCVendingMachineState

fun BCVendingMachineState.toDto(): VendingMachineStates {
    return when (this) {
        BCVendingMachineState.NOT_CONNECTED -> VendingMachineStates.NOT_CONNECTED
        // TRYING_TO_CONNECT has no DTO value of its own, so it is reported as NOT_CONNECTED.
        BCVendingMachineState.TRYING_TO_CONNECT -> VendingMachineStates.NOT_CONNECTED
        BCVendingMachineState.CONNECTED -> VendingMachineStates.CONNECTED
        BCVendingMachineState.SESSION_STARTED -> VendingMachineStates.SESSION_STARTED
        BCVendingMachineState.APP_PRODUCT_SELECTION -> VendingMachineStates.APP_PRODUCT_SELECTION
        BCVendingMachineState.PRODUCT_SELECTED -> VendingMachineStates.PRODUCT_SELECTED
        BCVendingMachineState.APP_PRODUCT_SELECTED -> VendingMachineStates.APP_PRODUCT_SELECTED
        BCVendingMachineState.PAYMENT_DONE -> VendingMachineStates.PAYMENT_DONE
        BCVendingMachineState.VENDING_COMPLETE -> VendingMachineStates.VENDING_COMPLETE
        BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR -> VendingMachineStates.NOT_CONNECTED_DUE_TO_ERROR
    }
}

/**
 * A missing token or currency becomes an empty string, and the amount is formatted with an empty
 * first argument plus the currency.
 */
fun BCVendingMachine.toPaymentDto(): VendingMachinePaymentRequestDto {
    return VendingMachinePaymentRequestDto(
        this.getToken() ?: "",
        this.getMerchant(),
        this.getAmount().formatAmount("", this.getCurrency() ?: ""),
        this.getCurrency() ?: ""
    )
}

/**
 * Yields null when the machine has no state or no ssid, because the return null inside the
 * argument list ends the whole function. The first two fields are always empty strings.
 */
fun BCVendingMachine.toDto(): VendingMachineDto? {
    return VendingMachineDto(
        "",
        "",
        this.getMerchant(),
        this.getState()?.toDto() ?: return null,
        BluebuyDeviceDto(
            ssid = this.getSsid() ?: return null,
            name = this.getName()
        ),
        this.getProducts()?.filterNotNull()?.map {
            // Each product id is getUniqueId turned into text. A null product list stays null, and
            // null entries in the list are dropped.
            VendingMachineProductDto(
                it.getUniqueId().toString(),
                it.getName(),
                it.getAmount().formatAmount(null, this.getCurrency() ?: ""),
                it.getImageUrl(),
                it.getAmount(),
                it.getAmountDecimal()
            )
        }
    )
}

fun VendingMachineErrorTypes.toDto(): VendingMachineErrorDto {
    return VendingMachineErrorDto(this)
}
