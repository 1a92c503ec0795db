package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Defines Barcode/QR-Code rendering type
 */
enum class BCUiRenderType {
    BARCODE, // render barcode
    QR_CODE, // render qr code
}
