/*
 * Holds the Cortex SDK customer id and licence key as read-only values. The private constructor
 * leaves create as the only way to build one.
 */
package com.zalrelio.kscan.usecases.cortexDecoder

class CortexScannerConfig private constructor(
    val cortexSDKCustomerId: String,
    val cortexSDKLicenseKey: String
) {
    companion object {
        fun create(cortexSDKCustomerId: String, cortexSDKLicenseKey: String): CortexScannerConfig {
            return CortexScannerConfig(cortexSDKCustomerId, cortexSDKLicenseKey)
        }
    }
}
