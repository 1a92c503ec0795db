/*
 * Removes stored start-charging info; runCatching swallows any exception the removal throws.
 */
package dorvatix.chargepoints

import dorvatix.consent.LocalConfigStore

internal class ClearChargingInfoUseCase(
    private val startChargingInfoRepository: LocalConfigStore
) {

    fun clearChargingInfo() {
        runCatching { startChargingInfoRepository.localStorage.remove() }
    }

}
