package com.elviren.selfscan.shared.events.cart

/**
 * What happened to a scan, for the host app's feedback (e.g. vibration).
 */
enum class CartPublishEvent {
    BARCODE_SCANNED,
    BARCODE_SCANNED_ATTENTION,
    BARCODE_SCANNED_ERROR,
}
