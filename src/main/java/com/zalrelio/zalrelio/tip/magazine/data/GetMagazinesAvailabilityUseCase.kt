package com.zalrelio.zalrelio.tip.magazine.data

import com.zalrelio.core.common.api.XtraFeaturesManager
import javax.inject.Inject

/**
 * Use Case to check if magazines are available
 * Magazines are not available when xtra features are enabled
 */
class GetMagazinesAvailabilityUseCase @Inject constructor(
    private val magazineRepository: MagazineRepositoryImpl,
    private val xtraFeaturesManager: XtraFeaturesManager
) {
    operator fun invoke(): Boolean {
        // This reads the current state only, so it stays false until the fetcher first emits a
        // non-empty list.
        return !xtraFeaturesManager.isXtraFeatureEnabled() && magazineRepository.magazineStateFlow.value.isNotEmpty()
    }
}
