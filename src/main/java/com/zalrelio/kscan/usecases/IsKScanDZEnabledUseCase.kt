/*
 * Decides whether the KScanDZ flow is active: the cached store data must mark the store as a
 * KScanDZ store and the feature flag must be enabled.
 */
package com.zalrelio.kscan.usecases

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import javax.inject.Inject

class IsKScanDZEnabledUseCase @Inject constructor(
    val featuresManager: FeaturesManager,
    private val storeDataCache: StoreDataCacheProxy,
) : IsKScanDZEnabledUseCaseI {

    /**
     * Comparing with true treats a null cache value as false, and short-circuiting means the
     * feature flag is queried only when the store check passes.
     */
    override operator fun invoke() =
        storeDataCache.isKScanDZStore == true && featuresManager.isKScanDZEnabled()
}
