/*
 * Holds the country configuration store and exposes it publicly only as a CountryRepository.
 */
package dorvatix.chargepoints

import dorvatix.consent.CountryRepository
import dorvatix.factory.CountryConfigurationStore

class CountryConfigurationUseCase(
    countryConfigurationRepository: CountryConfigurationStore
) {
    val countryConfigurationRepository: CountryRepository = countryConfigurationRepository
}
