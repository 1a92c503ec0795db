/*
 * Reads the JSON stored under a fixed key and parses it into StartChargingInfo with Gson, yielding
 * null whenever reading or parsing throws.
 */
package dorvatix.usecase

import dorvatix.model2.StartChargingInfo
import dorvatix.repository.GsonStorage

class GetStartChargingInfoUseCase(private val startChargingInfoRepository: GsonStorage) {
    fun getStartChargingInfo(): StartChargingInfo? = runCatching {
        val json = startChargingInfoRepository.storage.getString("emobility_remote_start_info")
        startChargingInfoRepository.gson.fromJson(json, StartChargingInfo::class.java)
    }.getOrNull()
}
