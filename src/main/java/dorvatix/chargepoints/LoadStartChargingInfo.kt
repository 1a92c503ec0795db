/*
 * Reads the stored start-charging info as JSON from local storage and parses it with the store's
 * own Gson instance.
 */
package dorvatix.chargepoints

import dorvatix.consent.LocalConfigStore
import dorvatix.model.StartChargingInfo

class LoadStartChargingInfo(private val startChargingInfoRepository: LocalConfigStore) {
    /**
     * runCatching catches any exception thrown while reading or parsing, so callers get null
     * instead of a failure.
     */
    fun loadStartChargingInfo(): StartChargingInfo? = runCatching {
        val json = startChargingInfoRepository.localStorage.getValue("emobility_remote_start_info")
        startChargingInfoRepository.gson.fromJson(json, StartChargingInfo::class.java)
    }.getOrNull()
}
