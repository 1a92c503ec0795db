/*
 * Exposes the preference repository's streams through two invoke overloads and adds no logic of
 * its own.
 */
package dorvatix.usecase

import dorvatix.repository.PreferenceSource

class ChargePointsFlowUseCase(
    private val chargePointsRepository: PreferenceSource,
) : FlowRepository {
    /**
     * The flag goes to watch unchanged.
     */
    override operator fun invoke(forceReload: Boolean) =
        chargePointsRepository.watch(forceReload)

    override operator fun invoke() =
        chargePointsRepository.settingsFlow()
}
