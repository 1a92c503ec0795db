/*
 * Contract for looking up an address's status, paired with its text when one is configured.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

internal interface GetAddressStatusUseCase {
    suspend fun getAddressStatus(addressId: String): Pair<AddressStatus, String?>
}
