/*
 * Starts a session for one charge point id by passing it straight to the data source.
 */
package dorvatix.usecase

import dorvatix.chargelog.EMobilityService2

class ChargePointFetcher(
    private val chargePointsDataSource: EMobilityService2,
) : SyncListener {

    suspend operator fun invoke(chargePointId: String): Result<Any> {
        return chargePointsDataSource.startSession(chargePointId = chargePointId)
    }
}
