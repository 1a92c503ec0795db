/*
 * Gson reads and writes each payment method as the string in its SerializedName annotation, for
 * example QR_CODE as "qrcode".
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCPaymentMethod {

    @SerializedName("apBarcode")
    AP_BARCODE,

    @SerializedName("barcode")
    BARCODE,

    @SerializedName("qrcode")
    QR_CODE,

    @SerializedName("apQrcode")
    AP_QR_CODE,

    @SerializedName("miniApp")
    MINI_APP,

    @SerializedName("nfc")
    NFC,

    @SerializedName("userScan")
    USER_SCAN,

    @SerializedName("apUserScan")
    AP_USER_SCAN
}
