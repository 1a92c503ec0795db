/*
 * Lists vending machine error kinds, which Gson reads and writes by their camelCase SerializedName
 * rather than the constant name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class VendingMachineErrorTypes {
    @SerializedName("bluetoothDisabled")
    BLUETOOTH_DISABLED,

    @SerializedName("bluetoothConnectionFailed")
    BLUETOOTH_CONNECTION_FAILED,

    @SerializedName("paymentFailed")
    PAYMENT_FAILED,

    @SerializedName("paymentError")
    PAYMENT_ERROR,

    @SerializedName("error")
    ERROR,

    @SerializedName("internetSessionExpired")
    INTERNET_SESSION_EXPIRED,

    @SerializedName("internetConnectionError")
    INTERNET_CONNECTION_ERROR,

    /**
     * Gson's enum adapter turns an unlisted JSON string into null, not UNKNOWN_ERROR.
     */
    @SerializedName("unknownError")
    UNKNOWN_ERROR,
}
