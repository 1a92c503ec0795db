/*
 * Turns an optional charging-type filter into lowercase text and hands it to the data source.
 */
package dorvatix.usecase

import dorvatix.chargelog.EMobilityService2
import dorvatix.error.ChargingType

class ChargePointSearch(
    private val chargePointsDataSource: EMobilityService2,
) : DeviceListener {

    suspend operator fun invoke(filterChargingType: ChargingType?): Result<Any> {
        // A null filter still goes through toString(), so it is passed on as the text "null".
        return chargePointsDataSource.deleteAccount(
            chargingType = filterChargingType.toString().lowercase(),
        )
    }
}
