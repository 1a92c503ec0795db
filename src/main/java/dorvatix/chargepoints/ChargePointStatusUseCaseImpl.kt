/*
 * Looks up charge-point status by passing the serial number to the data source's getContracts and
 * returning whatever that call returns.
 */
package dorvatix.chargepoints

import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2

internal class ChargePointStatusUseCaseImpl(
    chargePointsDataSource: EMobilityRepositoryImpl
) : ChargePointStatusUseCase {

    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    override suspend fun getChargePointStatus(serialNumber: String) =
        chargePointsDataSource.getContracts(serialNumber)

}
