package dorvatix.chargepoints

import java.util.Locale

import dorvatix.chargelog.EMobilityRepository
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.error.ChargePointFilter

internal class ChargePointRepositoryImpl(chargePointsDataSource: EMobilityRepositoryImpl) : ChargePointRepository {

    private val dataSource: EMobilityRepository = chargePointsDataSource

    /**
     * The filter is sent as its lowercased toString(); Locale.ROOT keeps the result independent of
     * the device locale.
     */
    override suspend fun fetchChargePoints(filter: ChargePointFilter?): Result<List<ChargePointEntity>> {
        // A missing filter is passed on as "null"
        return dataSource.getChargePoints(filter.toString().lowercase(Locale.ROOT))
    }
}
