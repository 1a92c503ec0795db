/*
 * Fetches POI lists by station or charge point id and saves each successful list as the user's
 * favorites. A failed Result is returned unchanged and leaves the favorites untouched.
 */
package dorvatix.repository

import dorvatix.chargelog.EMobilityService2

class SessionRepository2(
    private val dataSource: EMobilityService2,
    private val userConfigurationRepository: UserConfigSource
) : AuthRepository {
    /**
     * A new wrapper is built on each access, and it always reads the configuration state, so
     * favorites saved by login or register appear in it.
     */
    override val session: ListExtractingFlow
        get() = ListExtractingFlow(userConfigurationRepository.state)

    override suspend fun login(stationId: String): Result<List<Poi>> {
        return dataSource.getStation(stationId).also { result ->
            result.onSuccess { userConfigurationRepository.updateFavorites(it) }
        }
    }

    override suspend fun register(chargePointId: String): Result<List<Poi>> {
        return dataSource.getChargePoint(chargePointId).also { result ->
            result.onSuccess { userConfigurationRepository.updateFavorites(it) }
        }
    }
}
