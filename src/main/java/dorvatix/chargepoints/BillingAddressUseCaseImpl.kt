/*
 * Resolves the billing address for the current country, skipping the lookup when the country
 * configuration needs no address, and otherwise turning the repository's Result into a
 * BillingResult.
 */
package dorvatix.chargepoints

import dorvatix.consent.CountryRepository
import dorvatix.consent.DefaultAddressRepository
import dorvatix.consent.LocalDataSource
import dorvatix.factory.CountryConfigurationStore

internal class BillingAddressUseCaseImpl(
    billingAddressRepository: DefaultAddressRepository,
    countryConfigurationRepository: CountryConfigurationStore
) : BillingAddressUseCase {
    private val billingAddressRepository: DefaultAddressRepository = billingAddressRepository
    private val countryConfigurationRepository: CountryRepository = countryConfigurationRepository

    override suspend fun getBillingAddress(): BillingResult {
        // This check runs first, so loadAddress is never called in countries without the address
        // requirement.
        if (!countryConfigurationRepository.countryConfig.hasAddressRequirement) {
            return BillingResult.NotRequired
        }
        return billingAddressRepository.loadAddress()
            .fold(
                onSuccess = { BillingResult.Success(it) },
                onFailure = { BillingResult.Failure(it) }
            )
    }
}
