/*
 * Charge points are fetched by turning the filter into lowercase text and passing it to the data
 * source, whose result is returned unchanged.
 */
package dorvatix.chargepoints

import java.util.Locale

import eu.solratec.schwarz.emobility.domain.model.Coupon as ChargePointEntity
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.error.ChargePointFilter

internal class ChargePointRepositoryImpl(chargePointsDataSource: EMobilityRepositoryImpl) : ChargePointRepository {

    private val dataSource: EMobilityService2 = chargePointsDataSource

    override suspend fun fetchChargePoints(filter: ChargePointFilter?): Result<List<ChargePointEntity>> {
        // A missing filter is passed on as "null"
        return dataSource.getReservations(filter.toString().lowercase(Locale.ROOT))
    }
}
