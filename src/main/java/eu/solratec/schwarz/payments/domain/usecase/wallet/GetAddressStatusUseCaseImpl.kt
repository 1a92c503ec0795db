/*
 * Turns the outcome of fetching one address into an AddressStatus and optional text. A fetched
 * address is checked against the session's country code, and the order of the when branches
 * decides which status wins.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasource
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

internal class GetAddressStatusUseCaseImpl(
    private val addressDataSource: UniqueAccountAddressDatasource,
    private val sessionDataProvider: SchwarzPaySessionDataProvider
) : GetAddressStatusUseCase {
    override suspend fun getAddressStatus(addressId: String): Pair<AddressStatus, String?> {
        val addressResult = addressDataSource.getAddress(addressId)

        // A 404 from the service means no address has been set up yet
        val isException404 =
            addressResult.exceptionOrNull()?.let { it as? ServiceError }?.statusCode == 404
        // Null when the fetch failed, because ?. then skips the check and getCountryCode is never
        // read; otherwise it holds the country check's verdict.
        val isDataPresent = addressResult.getOrNull()?.isValidForCountry(
            countryCode = sessionDataProvider.getCountryCode()
        )

        // Branches are tried in order: a 404 wins first, a valid address returns CONFIGURED with
        // its toString() text, an invalid one gives NO_CONFIGURED, and any other failure, such as
        // a 500, falls through to ERROR.
        return when {
            isException404 -> AddressStatus.NO_CONFIGURED to null
            isDataPresent == true -> AddressStatus.CONFIGURED to addressResult.getOrNull()?.toString()
            isDataPresent == false -> AddressStatus.NO_CONFIGURED to null
            else -> AddressStatus.ERROR to null
        }
    }

}
