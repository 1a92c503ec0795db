/*
 * Converts a country configuration DTO into the domain CountryConfiguration. Scalar fields are
 * copied directly, and the nested features and refresh-rate objects are rebuilt.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.CountryConfigurationDto
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration

fun CountryConfigurationDto.toCountryConfiguration(): CountryConfiguration {
    // A missing buy-and-charge-loop block stays null. Any missing refresh rate makes
    // requireNotNull throw IllegalArgumentException, so the whole mapping fails instead of
    // producing a partial configuration. Rates that are present are narrowed with toInt.
    return CountryConfiguration(
        preAuthAmount = this.preAuthAmount,
        preAuthCurrency = this.preAuthCurrency,
        minSupportedSdkVersion = this.minSupportedSdkVersion,
        preAuthHours = preAuthHours,
        hasAddressRequirement = hasAddressRequirement,
        features = CountryConfiguration.Features(
            isCouponsEnabled = this.features.isCouponsEnabled,
            surveyUrl = this.features.surveyUrl,
            buyAndChargeLoop = this.features.buyAndChargeLoop?.let { configDto ->
                CountryConfiguration.BuyAndChargeLoop(
                    minAmountToSpend = configDto.minAmountToSpend,
                    discount = configDto.discount
                )
            },
        ),
        refreshRates = CountryConfiguration.RefreshRates(
            chargeLogWaiting = requireNotNull(refreshRates.chargeLogWaiting).toInt(),
            chargeLogCharging = requireNotNull(refreshRates.chargeLogCharging).toInt(),
            connectorsStatus = requireNotNull(refreshRates.connectorsStatus).toInt(),
        )
    )
}
