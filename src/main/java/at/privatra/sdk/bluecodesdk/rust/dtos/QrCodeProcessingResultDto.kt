package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * QrCodeProcessingResultDto holds data needed to handle several types of QR codes.
 *
 * @param [qrCodeResult] Enum containing different QR Code processing results
 * @param [title] Nullable String for setting page title
 * @param [webviewUrl] Nullable String url for loading the webview.
 * @param [miniAppId] Nullable String for loading mini-apps.
 * @param [activeBankAccountRequired] Nullable Boolean, indicates if the given QR Code demands an active card for the process.
 * @param [errorCode] Standard code for errors
 * @param [webviewHeaders] Nullable list containing data representing header-value pairs for webview
 * @param [userAgent] Nullable user agent string, can be set for webview
 *
 */
internal data class QrCodeProcessingResultDto(
    @SerializedName("qrCodeResult")
    val qrCodeResult: QrCodeResultTypesDto,
    @SerializedName("title")
    val title: String?,
    @SerializedName("webviewUrl")
    val webviewUrl: String?,
    @SerializedName("miniAppId")
    val miniAppId: String?,
    @SerializedName("activeBankAccountRequired")
    val activeBankAccountRequired: Boolean?,
    @SerializedName("errorCode")
    val errorCode: String?,
    @SerializedName("webviewHeaders")
    val webviewHeaders: List<KeyValuePairDto>?,
    @SerializedName("userAgent")
    val userAgent: String?
)
