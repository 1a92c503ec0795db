package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Defines Barcode/QR-Code rendering and display layout
 */

enum class BCUiRenderLayoutType {
    CARD_LAYOUT,
    DEFAULT_LAYOUT,
}
