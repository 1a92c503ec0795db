/*
 * Holds the Cortex scanner configuration for readers such as ActivateLicenseUseCase. It can be set
 * only once and can be read only after that.
 */
package com.zalrelio.kscan.usecases.cortexDecoder

import javax.inject.Inject

class CortexScannerConfigProvider @Inject constructor() {
    private var cacheDataValue: CortexScannerConfig? = null
    /**
     * Reading before setCacheData throws IllegalStateException instead of returning null.
     */
    val cacheData: CortexScannerConfig
        get() = cacheDataValue ?: throw IllegalStateException("Cache data has not been set yet.")
    
    fun setCacheData(
        cortexSDKCustomerId: String, 
        cortexSDKLicenseKey: String
        ) {
        // A second call throws even with identical values, so the configuration must be set
        // exactly once.
        if (cacheDataValue != null) {
            throw IllegalStateException("Cache data has already been set and cannot be changed.")
        }
        cacheDataValue = CortexScannerConfig.create(cortexSDKCustomerId, cortexSDKLicenseKey)        
    }

}
