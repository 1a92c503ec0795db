package com.elviren.selfscan.shared.core.barcode.di

import com.elviren.selfscan.shared.core.barcode.BarcodeScannerBridge
import com.elviren.selfscan.shared.core.barcode.BarcodeScannerConsumer
import com.elviren.selfscan.shared.core.barcode.BarcodeScannerProducer

object BarcodeModule {

    /**
     * Both providers return the same bridge, so scans produced here reach consumers.
     */
    fun provideBarcodeScannerProducer(bridge: BarcodeScannerBridge): BarcodeScannerProducer = bridge

    /**
     * Internal, so only this module can consume scans.
     */
    internal fun provideBarcodeScannerConsumer(bridge: BarcodeScannerBridge): BarcodeScannerConsumer =
        bridge

}
