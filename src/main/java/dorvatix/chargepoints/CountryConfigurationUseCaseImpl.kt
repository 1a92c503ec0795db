/*
 * Returns the country's buy-and-charge loop settings only when the country defines a loop and the
 * user's first emitted configuration marks the user as in the loop; otherwise it returns null.
 */
package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import kotlinx.coroutines.flow.firstOrNull

class CountryConfigurationUseCaseImpl(
    private val countryConfigurationUseCase: CountryConfigurationUseCase,
    private val getUserConfigurationUseCase: UserConfigurationUseCase
) : GetBuyAndChargeLoopUseCase {
    suspend fun getCountryConfiguration(): CountryConfiguration.BuyAndChargeLoop? {
        val countryConfig = countryConfigurationUseCase.countryConfigurationRepository.countryConfig
        val buyAndChargeLoop = countryConfig.features.buyAndChargeLoop
        // The user configuration is always awaited, even when no loop is configured
        val userConfiguration =
            getUserConfigurationUseCase.userConfigurationRepository.getConfigurationFlow().firstOrNull()

        // An empty configuration flow gives a null userConfiguration, which fails this check, so
        // the result is null.
        return if (userConfiguration?.isInBuyAndChargeLoop == true && buyAndChargeLoop != null) {
            buyAndChargeLoop
        } else null
    }
}
