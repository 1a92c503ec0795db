/*
 * Binds both scanner interfaces to BarcodeScannerBridge. Because the bridge is a singleton, each
 * binding returns the same instance, so scans sent through the producer reach whoever collects
 * from the consumer.
 */
package com.elviren.selfscan.shared.core.barcode.di

import com.elviren.selfscan.shared.core.barcode.BarcodeScannerBridge
import com.elviren.selfscan.shared.core.barcode.BarcodeScannerConsumer
import com.elviren.selfscan.shared.core.barcode.BarcodeScannerProducer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BarcodeModule {

    @Provides
    fun provideBarcodeScannerProducer(bridge: BarcodeScannerBridge): BarcodeScannerProducer = bridge

    @Provides
    internal fun provideBarcodeScannerConsumer(bridge: BarcodeScannerBridge): BarcodeScannerConsumer =
        bridge

}
