/*
 * Starts a remote charging session by forwarding the fields of a StartChargingInfo to the charge
 * point data source.
 */
package dorvatix.chargepoints

import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.model.StartChargingInfo

public class StartChargingUseCase(
    private val chargePointsDataSource: EMobilityRepositoryImpl
) : WritableMarker {
    /**
     * Makes one remoteStart call with named arguments and returns its Result as is, so failures
     * reach the caller without retry or mapping. promotionId may be null and is passed through as
     * it is.
     */
    suspend fun startCharging(
        startChargingInfo: StartChargingInfo
    ): Result<Any?> {


        val response = chargePointsDataSource.remoteStart(
            chargeLogId = startChargingInfo.connectorId,
            chargePrice = startChargingInfo.cardTagId,
            chargePointId = startChargingInfo.chargePointId,
            lockNumber = startChargingInfo.rateShortDescription,
            mediumId = startChargingInfo.rateDescription,
            preAuthData = startChargingInfo.preAuthData,
            reservationCode = startChargingInfo.promotionId,
        )

        return response
    }
}
