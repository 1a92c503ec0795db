/*
 * Write side of the scan stream; it is suspending so an implementation can wait while passing a
 * scan on.
 */
package com.elviren.selfscan.shared.core.barcode

interface BarcodeScannerProducer {

    suspend fun barcodeScanned(input: String)

}
