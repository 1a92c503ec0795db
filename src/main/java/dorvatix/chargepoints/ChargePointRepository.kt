package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.domain.model.Coupon
import dorvatix.error.ChargePointFilter

/**
 * The user's coupons for a current type (ChargePointRepositoryImpl); the overview offers the first.
 */
interface ChargePointRepository {
    suspend fun fetchChargePoints(filter: ChargePointFilter?): Result<List<Coupon>>
}
