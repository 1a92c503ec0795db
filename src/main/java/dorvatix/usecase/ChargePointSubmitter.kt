/*
 * Starts charging remotely by unpacking a StartChargingInfo into the data source call.
 */
package dorvatix.usecase

import dorvatix.chargelog.EMobilityService2
import dorvatix.model2.StartChargingInfo

class ChargePointSubmitter(
    private val chargePointsDataSource: EMobilityService2,
) : ChatListener {

    suspend operator fun invoke(startChargingInfo: StartChargingInfo): Result<Any> {
        // The arguments are positional, so their order must match remoteStart's parameter order,
        // or values of the same type would land in the wrong parameters.
        return chargePointsDataSource.remoteStart(
            startChargingInfo.connectorId,
            startChargingInfo.cardTagId,
            startChargingInfo.chargePointId,
            startChargingInfo.rateShortDescription,
            startChargingInfo.rateDescription,
            startChargingInfo.preAuthData,
            startChargingInfo.promotionId,
        )
    }
}
