package dorvatix.chargepoints

/**
 * Loads one charge point's data for the start screen (ChargePointsUseCaseImpl).
 */
interface ChargePointsUseCase {
    suspend fun loadChargePoint(fiCode: String): Result<Unit>
}
