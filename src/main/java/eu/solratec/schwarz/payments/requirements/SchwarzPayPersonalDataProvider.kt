package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: the signed-in customer's id and phone number.
 */
interface SchwarzPayPersonalDataProvider {
    suspend fun getClientId(): String

    suspend fun getUserPhone(): String
}
