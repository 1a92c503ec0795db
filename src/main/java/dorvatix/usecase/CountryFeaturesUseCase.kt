/*
 * Gives the country's buyAndChargeLoop settings only to users flagged as in that loop, and null to
 * everyone else.
 */
package dorvatix.usecase

import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import kotlinx.coroutines.flow.first

class CountryFeaturesUseCase(
    private val countryConfigurationUseCase: CountryConfigHolder,
    private val getUserConfigurationUseCase: GetUserConfigurationUseCase,
) : SessionListener {
    suspend fun getCountryFeatures(): CountryConfiguration.BuyAndChargeLoop? {
        val features = countryConfigurationUseCase.getCountryConfiguration().features.buyAndChargeLoop

        // first() suspends until the user-config state emits once, and only that first value is
        // read.
        val userConfigurationResult = getUserConfigurationUseCase.userConfigurationRepository.getState().first()

        // A null config counts as not in the loop, and a null feature also yields null.
        return if (userConfigurationResult?.isInBuyAndChargeLoop == true && features != null) {
            features
        } else {
            null
        }
    }
}
