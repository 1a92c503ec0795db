/*
 * Passes an id straight to the repository's getInvoice and returns whatever that suspend call
 * yields.
 */
package dorvatix.usecase

import dorvatix.chargelog.EMobilityRepository

class ChargePointDetailsLoader(
    private val chargePointsDataSource: EMobilityRepository,
) : ChargeViewModel {
    suspend fun fetchChargePoints(id: String) = chargePointsDataSource.getInvoice(id)
}
