/*
 * Wraps the raw text of one scan; data class equality compares that content.
 */
package com.elviren.selfscan.shared.core.barcode

data class BarcodeResult(val content: String)
