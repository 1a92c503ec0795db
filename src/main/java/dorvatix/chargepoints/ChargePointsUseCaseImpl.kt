/*
 * Loads a charge point by passing the fiCode to the data source's getInvoice and returning that
 * result directly, without mapping.
 */
package dorvatix.chargepoints

import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2

internal class ChargePointsUseCaseImpl(
    chargePointsDataSource: EMobilityRepositoryImpl
) : ChargePointsUseCase {

    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    override suspend fun loadChargePoint(fiCode: String) =
        chargePointsDataSource.getInvoice(fiCode)
}
