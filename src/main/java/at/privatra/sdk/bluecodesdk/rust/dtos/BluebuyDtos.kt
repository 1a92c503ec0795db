package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluetooth.BCVendingMachine
import at.privatra.sdk.bluetooth.BCVendingMachineState

fun BCVendingMachineState.toDto(): VendingMachineStates {
    return when (this) {
        BCVendingMachineState.NOT_CONNECTED -> VendingMachineStates.NOT_CONNECTED
        // A machine still trying to connect is reported as not connected; the DTO has no separate
        // connecting state.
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
 * A missing token or currency becomes an empty string rather than failing, so the request is
 * always built.
 */
fun BCVendingMachine.toPaymentDto(): VendingMachinePaymentRequestDto {
    return VendingMachinePaymentRequestDto(
        this.token ?: "",
        this.merchant,
        this.amount.formatAmount("", this.currency ?: ""),
        this.currency ?: ""
    )
}

/**
 * Returns null when the machine has no state or no ssid; the two leading empty strings are fixed
 * placeholders.
 */
fun BCVendingMachine.toDto(): VendingMachineDto? {
    return VendingMachineDto(
        "",
        "",
        this.merchant,
        this.state?.toDto() ?: return null,
        BluebuyDeviceDto(
            ssid = this.ssid ?: return null,
            name = this.name
        ),
        this.products?.filterNotNull()?.map {
            // Null products are dropped first; the formatted amount and the raw amount and
            // amountDecimal are all kept.
            VendingMachineProductDto(
                it.uniqueId.toString(),
                it.name,
                it.amount.formatAmount(null, this.currency ?: ""),
                it.imageUrl,
                it.amount,
                it.amountDecimal
            )
        }
    )
}

fun VendingMachineErrorTypes.toDto(): VendingMachineErrorDto {
    return VendingMachineErrorDto(this)
}
