/*
 * Enables the feature only when the remote flag is on and the cached store data allows it. Because
 * && short-circuits, the cache is not read when the flag is off.
 */
package com.zalrelio.zalrelio.homescreen.clickandreserve

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys

class ClickAndReserveEnabledUseCase(
    private val featuresManager: FeaturesManager,
    private val storeDataCache: StoreDataCache
) {

    operator fun invoke(): Boolean = featuresManager.isFeatureEnabled(
        RemoteConfigKeys.CLICK_AND_RESERVE
    ) &&
        storeDataCache.isClickAndReserveAvailable
}
