package dorvatix.chargepoints

/**
 * Tells whether the country needs a billing address and, if so, loads it (BillingAddressUseCaseImpl).
 */
interface BillingAddressUseCase {
    suspend fun getBillingAddress(): BillingResult
}
