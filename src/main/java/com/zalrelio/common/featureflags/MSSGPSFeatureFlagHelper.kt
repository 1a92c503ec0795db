package com.zalrelio.common.featureflags

import com.zalrelio.common.cache.StoreDataCacheProxy

/**
 * Durations in milliseconds: 6 seconds normally, 2 seconds with the short-timer flag.
 */
private const val GPS_LOCATION_CHECK_TIMER = 6000L
private const val GPS_LOCATION_CHECK_SHORT_TIMER = 2000L

object MSSGPSFeatureFlagHelper {
    private const val GERMANY_CODE = "DE"

    /**
     * Returns the duration for the GPS timer based on the feature flag.
     *
     * @param featuresManager The FeaturesManager instance to check the feature flag.
     */
    fun getGPSTimerDuration(featuresManager: FeaturesManager): Long {
        return if (featuresManager.isMSSTestGPSLocationShortTimerEnabled()) {
            GPS_LOCATION_CHECK_SHORT_TIMER
        } else {
            GPS_LOCATION_CHECK_TIMER
        }
    }

    /**
     * Checks if the MSS GPS flow is enabled for Germany.
     *
     * This method verifies if the home store's country code is "DE" (Germany) and if
     * the feature flag for MSS GPS flow is enabled.
     *
     * @param featuresManager The FeaturesManager instance to check the feature flag.
     * @return True if the MSS GPS flow is enabled and the store is in Germany, false otherwise.
     */
    fun isMSSGPSFlowEnabled(featuresManager: FeaturesManager): Boolean {
        // Requires a non-empty home store country equal to "DE" ignoring case, so "de" also
        // qualifies; a null or empty code always yields false.
        return !StoreDataCacheProxy.homeStoreCountryCode.isNullOrEmpty() &&
                featuresManager.isMSSGPSFlowEnabled() &&
                StoreDataCacheProxy.homeStoreCountryCode.equals(
                    GERMANY_CODE,
                    ignoreCase = true
                )
    }
}
