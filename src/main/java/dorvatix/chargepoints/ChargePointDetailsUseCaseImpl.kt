/*
 * Gets charge-point details for an emud by handing it straight to the data source's stopCharging
 * call and returning that call's result unchanged.
 */
package dorvatix.chargepoints

import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2

internal class ChargePointDetailsUseCaseImpl(
    chargePointsDataSource: EMobilityRepositoryImpl
) : ChargePointDetailsUseCase {

    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    override suspend fun getChargePointDetails(emud: String) =
        chargePointsDataSource.stopCharging(emud)

}
