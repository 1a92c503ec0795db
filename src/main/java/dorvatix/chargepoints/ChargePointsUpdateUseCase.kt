package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.domain.model.Contract

/**
 * Fetches the contract for a connector, with an optional promotion (ChargePointsUpdateUseCaseImpl).
 */
interface ChargePointsUpdateUseCase {
    suspend fun updateChargePoint(tokenId: String, pin: String?): Result<Contract>
}
