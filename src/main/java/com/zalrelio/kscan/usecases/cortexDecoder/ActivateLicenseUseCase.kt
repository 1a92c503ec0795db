/*
 * Activates the Cortex decoder licence with the customer id and licence key held by
 * CortexScannerConfigProvider.
 */
package com.zalrelio.kscan.usecases.cortexDecoder

import com.zalrelio.kscan.core.cortex.CortexDecoderManager
import com.zalrelio.util.logging.RemoteLogger
import javax.inject.Inject

class ActivateLicenseUseCase @Inject constructor(
    private val cortexScannerConfigProvider: CortexScannerConfigProvider,
    private val cortexDecoder: CortexDecoderManager,
    private val remoteLogger: RemoteLogger

) {
    operator fun invoke() {
        // cacheData throws IllegalStateException if setCacheData has not run yet. That case, like
        // any IllegalStateException from activateLicense, is logged remotely and activation is
        // skipped, so the config must be set first.
        try {
            val data = cortexScannerConfigProvider.cacheData
            cortexDecoder.activateLicense(
                data.cortexSDKCustomerId,
                data.cortexSDKLicenseKey
            )

        } catch (e: IllegalStateException) {
            remoteLogger.logException(e)
            ActivateLicenseUseCase::class.simpleName
        }
    }
}
