/*
 * Polls the charge-points service on an interval set by the country configuration. Results reach
 * callers as a stream from observeSession and as a state flow from getCurrentSession. The last
 * non-empty list is cached in pois and re-emitted whenever a later poll is empty or fails.
 */
package dorvatix.consent

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import dorvatix.chargelog.EMobilityService2
import dorvatix.model.ChargePoint

class DefaultPoiRepository(
    private val chargePointsDataSource: EMobilityService2,
    private val countryConfigurationRepository: CountryRepository,
) : ChargeSessionRepository {
    private var pois = emptyList<ChargePoint>()
    private val poisState = MutableStateFlow<List<ChargePoint>?>(null)

    override fun getCurrentSession() = poisState

    // Polls the data source; an empty or failed result on the first attempt ends the flow with an error.
    override fun observeSession(clearOnFirstFailure: Boolean): Flow<Result<List<ChargePoint>>> =
        flow {
            // With clearOnFirstFailure false, empty or failed polls are never fatal. The flag is
            // cleared after the first pass.
            var isFirstUnsuccessful = clearOnFirstFailure
            while (true) {
                chargePointsDataSource.getVehicles()
                    .onSuccess {
                        if (it.isEmpty()) {
                            if (isFirstUnsuccessful) {
                                poisState.emit(emptyList())
                                // Leaving the loop reaches the final emission below, so an empty
                                // first result ends with a "No POI location data" failure.
                                break
                            }
                            emit(Result.success(pois))
                        } else {
                            pois = it
                            poisState.emit(pois)
                            emit(Result.success(pois))
                        }
                    }
                    .onFailure {
                        if (isFirstUnsuccessful) {
                            poisState.emit(emptyList())
                            emit(Result.failure(PoiLocationError(it)))
                            // This returns from the whole flow, unlike the empty case, so only the
                            // wrapped cause is emitted.
                            return@flow
                        }
                        emit(Result.success(pois))
                    }
                isFirstUnsuccessful = false
                // The rate is in seconds: a connectorsStatus of 30 waits 30000 ms between polls.
                delay(countryConfigurationRepository.countryConfig.refreshRates.connectorsStatus * 1000L)
            }
            emit(Result.failure(PoiLocationError(IllegalStateException("No POI location data"))))
        }
}
