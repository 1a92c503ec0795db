/*
 * Converts the country configuration DTO into the domain CountryConfiguration in a single
 * expression, copying the pre-authorization fields and the features, and building the nested
 * buy-and-charge loop only when the DTO has one. Refresh rates are mandatory: if any of the three
 * is null, requireNotNull throws IllegalArgumentException and the whole mapping fails.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.CountryConfigurationDto
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration

/**
 * Two fields change names on the way: hasAddressRequirement becomes addressRequirement and
 * chargeLogCharging becomes chargeLogExpectedToCharging. A missing buyAndChargeLoop stays null
 * instead of failing.
 */
fun CountryConfigurationDto.toCountryConfiguration(): CountryConfiguration =
        CountryConfiguration(
                preAuthAmount = preAuthAmount,
                preAuthCurrency = preAuthCurrency,
                minSupportedSdkVersion = minSupportedSdkVersion,
                preAuthHours = preAuthHours,
                addressRequirement = hasAddressRequirement,
                features = CountryConfiguration.Features(
                        couponsEnabled = features.isCouponsEnabled,
                        surveyUrl = features.surveyUrl,
                        buyAndChargeLoop = features.buyAndChargeLoop?.let { dto ->
                            CountryConfiguration.BuyAndChargeLoop(
                                    minAmountToSpend = dto.minAmountToSpend,
                                    discount = dto.discount,
                            )
                        }
                ),
                refreshRates = CountryConfiguration.RefreshRates(
                        chargeLogWaiting = requireNotNull(refreshRates.chargeLogWaiting).toInt(),
                        chargeLogExpectedToCharging = requireNotNull(refreshRates.chargeLogCharging).toInt(),
                        connectorsStatus = requireNotNull(refreshRates.connectorsStatus).toInt(),
                )
        )
