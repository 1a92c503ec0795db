/*
 * Calls remove() on the GsonStorage's storage and swallows any exception, so callers never see a
 * failure.
 */
package dorvatix.usecase

import dorvatix.repository.GsonStorage

class ClearStartChargingInfoUseCase(private val startChargingInfoRepository: GsonStorage) {
    fun clearStartChargingInfo() {
        runCatching { startChargingInfoRepository.storage.remove() }
    }
}
