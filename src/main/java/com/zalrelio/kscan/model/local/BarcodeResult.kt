/*
 * Pairs a decoder status with the text read from a barcode.
 */
package com.zalrelio.kscan.model.local

import com.quasavex.CDResult

data class BarcodeResult(
    val status: CDResult.CDDecodeStatus,
    val barcodeData: String
)
