/*
 * Polls the account's POI list forever and wraps each round's outcome in a Result. A non-empty
 * success replaces the cached list, is published to the shared state flow and is emitted. Later
 * empty or failed rounds emit the last cached list instead. The cache and state flow are shared by
 * every collector of watch and are exposed through settingsFlow.
 */
package dorvatix.repository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import dorvatix.chargelog.EMobilityService2

class PoiRepository(
    private val dataSource: EMobilityService2,
    private val countryConfigurationRepository: ConfigurationSource
) : PreferenceSource {

    // While cond is set (first round only), an empty or failed result ends the flow with an error;
    // later rounds fall back to the cached list.
    override fun watch(flag: Boolean) = flow {
        var cond = flag

        while(true) {
            val result = dataSource.getAccount()

            val error = result.exceptionOrNull()
            if (error == null) {
                val pois = result.getOrThrow()
                if (pois.isEmpty()) {
                    if (cond) {
                        // Publishing an empty list lets settingsFlow observers leave the null "not
                        // loaded" state before the flow ends.
                        poisFlow.emit(emptyList())
                        break
                    }
                    emit(Result.success(cachedPois))
                } else {
                    cachedPois = pois
                    poisFlow.emit(pois)
                    emit(Result.success(cachedPois))
                }
            } else {
                if (cond) {
                    poisFlow.emit(emptyList())
                    emit(Result.failure(PoiLocationException(error)))
                    return@flow
                }
                emit(Result.success(cachedPois))
            }

            cond = false

            // The interval is read again each round, so 30 seconds gives a 30000 ms wait and a
            // changed configuration applies from the next round.
            delay(countryConfigurationRepository.getCountryConfiguration().refreshRates.poiIntervalSeconds * 1000L)
        }

        // Only reached through the break taken on an empty first result.
        emit(Result.failure(PoiLocationException(IllegalStateException("No POI location data"))))
    }

    override fun settingsFlow() = poisFlow

    /**
     * Null means no round has published a list yet.
     */
    private val poisFlow = MutableStateFlow<List<Poi>?>(null)
    private var cachedPois: List<Poi> = emptyList()

}
