/*
 * Read side of the scan stream, so collectors depend only on receiving results.
 */
package com.elviren.selfscan.shared.core.barcode

import kotlinx.coroutines.flow.Flow

interface BarcodeScannerConsumer {

    fun onBarcodeScanned(): Flow<BarcodeResult>

}
