/*
 * Lists payment methods, each with a wire string. Gson uses that string through @SerializedName,
 * and firstOrNull uses it to look a method up from plain text.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class PaymentMethods(val value: String) {
    @SerializedName("apBarcode") AP_BARCODE("apBarcode"),
    @SerializedName("barcode") BARCODE("barcode"),
    @SerializedName("qrcode") QR_CODE("qrcode"),
    @SerializedName("apQrcode") AP_QR_CODE("apQrcode"),
    @SerializedName("miniApp") MINI_APP("miniApp"),
    @SerializedName("nfc") NFC("nfc"),
    @SerializedName("userScan") USER_SCAN("userScan"),
    @SerializedName("apUserScan") AP_USER_SCAN("apUserScan");

    companion object {
        /**
         * Checks entries in declaration order with an exact, case-sensitive match, so "qrcode"
         * gives QR_CODE but "QRCODE" gives null.
         */
        fun firstOrNull(value: String): PaymentMethods? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
