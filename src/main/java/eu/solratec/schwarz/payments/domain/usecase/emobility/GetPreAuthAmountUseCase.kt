package eu.solratec.schwarz.payments.domain.usecase.emobility

/**
 * Null from getPreAuthAmount means the data source returned no pre-authorization configuration.
 */
interface GetPreAuthAmountUseCase {
    /**
     * @return A preformatted String with the pre-authorization amount and the provided currency
     */
    suspend fun getPreAuthAmount(customer: String): String?
}
