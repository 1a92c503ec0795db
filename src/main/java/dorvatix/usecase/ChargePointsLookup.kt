/*
 * Reserves one connector of one charge point and returns the data source's result as is.
 */
package dorvatix.usecase

import dorvatix.chargelog.EMobilityService2

class ChargePointsLookup(
    private val chargePointsDataSource: EMobilityService2,
) : PairService {

    override suspend fun submitPair(
        chargePointId: String,
        connectorId: String
    ): Result<Any> {
        return chargePointsDataSource.reserveCharge(
            chargePointId = chargePointId,
            connectorId = connectorId,
        )
    }
}
