/*
 * Lists the QR code processing outcomes, each read and written by Gson under its annotated name,
 * for example INTERNALWEB as "internalWeb".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class QrCodeResultTypesDto {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("error")
    ERROR,

    @SerializedName("web")
    WEB,

    @SerializedName("internalWeb")
    INTERNALWEB,

    @SerializedName("silent")
    SILENT,

    /**
     * The QRCodeAction conversion never produces this value, NOCARDERROR or NONETWORKERROR.
     */
    @SerializedName("serverError")
    SERVERERROR,

    @SerializedName("noCardError")
    NOCARDERROR,

    @SerializedName("noNetworkError")
    NONETWORKERROR,

    @SerializedName("alipayPlusWebview")
    ALIPAY_PLUS_WEBVIEW
}
