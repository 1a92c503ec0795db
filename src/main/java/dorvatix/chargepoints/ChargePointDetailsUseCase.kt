package dorvatix.chargepoints

/**
 * Loads the details of a charge point (ChargePointDetailsUseCaseImpl).
 */
interface ChargePointDetailsUseCase {
    suspend fun getChargePointDetails(emud: String): Result<Unit>
}
