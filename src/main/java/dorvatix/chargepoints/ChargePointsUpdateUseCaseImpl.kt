/*
 * Updates a charge point by forwarding the token id and optional PIN to the data source's
 * changePassword; a null PIN is passed on as is.
 */
package dorvatix.chargepoints

import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2

internal class ChargePointsUpdateUseCaseImpl(
    chargePointsDataSource: EMobilityRepositoryImpl
) : ChargePointsUpdateUseCase {

    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    override suspend fun updateChargePoint(tokenId: String, pin: String?) =
        chargePointsDataSource.changePassword(tokenId, pin)

}
