/*
 * Builds the QR processing result DTO from a token QR code response. The action is translated by
 * toQrCodeResultTypesDto, and webViewHeaders goes through fromJsonArray with KeyValuePairDto as
 * the element class. The other fields are copied across under their DTO names.
 */
@file:JvmName("QrCodeProcessingResultDtoKt")

package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCTokenQRCodeResponse
import at.privatra.sdk.token.BCTokenQRCodeResponse.QRCodeAction
import at.privatra.sdk.token.fromJsonArray

internal fun BCTokenQRCodeResponse.toDto(): QrCodeProcessingResultDto? {
    // If the action is null, the elvis returns null from the whole function, so a response without
    // an action gives no DTO.
    return QrCodeProcessingResultDto(
        qrCodeResult = this.action?.toQrCodeResultTypesDto() ?: return null,
        title = this.title,
        webviewUrl = this.webViewUrl,
        miniAppId = this.miniAppId,
        activeBankAccountRequired = this.activeCardRequired,
        errorCode = this.errorCode,
        webviewHeaders = this.webViewHeaders.fromJsonArray(KeyValuePairDto::class.java),
        userAgent = this.userAgent
    )
}

/**
 * Maps each action one to one, for example WEBVIEW_INTERNAL to INTERNALWEB; this when has no else
 * branch, so every QRCodeAction must be listed.
 */
internal fun QRCodeAction.toQrCodeResultTypesDto(): QrCodeResultTypesDto = when (this) {
    QRCodeAction.WEBVIEW -> QrCodeResultTypesDto.WEB
    QRCodeAction.WEBVIEW_INTERNAL -> QrCodeResultTypesDto.INTERNALWEB
    QRCodeAction.SILENT -> QrCodeResultTypesDto.SILENT
    QRCodeAction.ERROR -> QrCodeResultTypesDto.ERROR
    QRCodeAction.SUCCESS -> QrCodeResultTypesDto.SUCCESS
    QRCodeAction.ALIPAY_PLUS_WEBVIEW -> QrCodeResultTypesDto.ALIPAY_PLUS_WEBVIEW
}
