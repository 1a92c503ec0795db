/*
 * Reports whether self-scanning is available by returning the status provider's selected-store
 * flag, read fresh on each call.
 */
package com.zalrelio.mss

import com.zalrelio.common.facade.StoreFeatureStatusProvider

internal class KScanAvailableUseCase(
        private val storeFeatureStatusProvider: StoreFeatureStatusProvider
) {
    fun invoke(): Boolean {
        return storeFeatureStatusProvider.isSelfScanningStoreSelected
    }
}
