/*
 * Loads prefilled address data only when the country configuration requires an address, and maps
 * the outcome into Result2.
 */
package dorvatix.usecase

import dorvatix.repository.PrefilledDataLoader
import dorvatix.settings.CountryConfigStore

class CheckBillingAddressUseCase(
    private val billingAddressRepository: PrefilledDataLoader,
    private val countryConfigurationRepository: CountryConfigStore,
) : RefreshAction {
    override suspend operator fun invoke(): Result2 {
        // Without that requirement the loader is never called and Empty returns.
        if (!countryConfigurationRepository.getCountryConfiguration().hasAddressRequirement) {
            return Result2.Empty
        }

        // Success carries the data, and failure carries the throwable.
        return billingAddressRepository.loadPrefilledData().fold(
            onSuccess = { Result2.Success2(it) },
            onFailure = { Result2.Failure(it) },
        )
    }
}
