package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Defines Render view custom slots for barcode/qr-code controls
 * The SDK offers two ways of extending the barcode or QR code display.
 */
enum class BCUiRendererCustomContentType {
    PREFIX, // prefix - added prefix before barcode/qr code
    SUFFIX, // suffix - added suffix under barcode/qr code
}
