package dorvatix.chargepoints

import dorvatix.model.ChargeInvoice

/**
 * Fetches what a finished charge left behind, by its transaction (ChargePointStatusUseCaseImpl).
 */
interface ChargePointStatusUseCase {
    suspend fun getChargePointStatus(serialNumber: String): Result<ChargeInvoice>
}
