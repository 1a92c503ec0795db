/*
 * Invoking it with an id forwards to the repository's getNotifications and returns that result
 * unchanged.
 */
package dorvatix.usecase

import dorvatix.chargelog.EMobilityRepository

class ChargePointListLoader(
    private val chargePointsDataSource: EMobilityRepository,
) : ProfileService {
    override suspend operator fun invoke(id: String) = chargePointsDataSource.getNotifications(id)
}
