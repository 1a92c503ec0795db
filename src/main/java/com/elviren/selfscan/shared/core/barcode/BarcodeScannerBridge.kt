/*
 * Connects scanner input to listeners. Producers call barcodeScanned, which wraps the text and
 * emits it on a shared flow, and consumers collect onBarcodeScanned. As one singleton, the bridge
 * backs both interfaces, so both sides share the flow.
 */
package com.elviren.selfscan.shared.core.barcode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BarcodeScannerBridge @Inject constructor() : BarcodeScannerProducer, BarcodeScannerConsumer {
  /**
   * With no replay and no buffer, emit suspends until every current collector takes the value, and
   * a scan emitted with no collector is lost.
   */
  private val _barcodeFlow =
    MutableSharedFlow<BarcodeResult>()

  private val barcodeFlow: SharedFlow<BarcodeResult> = _barcodeFlow.asSharedFlow()

  override suspend fun barcodeScanned(input: String) {
    _barcodeFlow.emit(BarcodeResult(input))
  }

  override fun onBarcodeScanned(): Flow<BarcodeResult> {
    // Each collector checks for repeats before the empty filter runs, so "A", "", "A" reaches it
    // as "A", "A", while "A", "A" arrives as one "A".
    return barcodeFlow.distinctUntilChanged().filterNot {
      it.content.isEmpty()
    } // Empty scan results are dropped.
  }
}
