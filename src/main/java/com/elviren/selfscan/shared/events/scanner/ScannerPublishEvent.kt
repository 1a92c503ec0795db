package com.elviren.selfscan.shared.events.scanner

/**
 * Requests to the host app's scanner: while a sheet, dialog or the end-of-trip screen is open, no
 * scans should reach the cart.
 */
enum class ScannerPublishEvent {
    REQUEST_ENABLE_SCANNER,
    REQUEST_DISABLE_SCANNER,
}
