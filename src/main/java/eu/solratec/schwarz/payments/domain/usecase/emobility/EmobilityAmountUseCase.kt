/*
 * Looks up the pre-authorisation configuration for a token and turns its amount and currency into
 * a display string, using the current tender id and country code for the lookup.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.data.datasource.PreAuthDataSource
import eu.solratec.schwarz.payments.internalrequirements.AmountFormatter
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.StringSupplier

internal class EmobilityAmountUseCase(
    private val pspDataSource: PreAuthDataSource,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val tender: StringSupplier,
    private val internalCurrencyFormatter: AmountFormatter,
) : EmobilityTokenUseCase {
    override suspend fun execute(token: String): String? {
        return pspDataSource.getPreAuthConfig(
            tenderId = tender(),
            countryCode = sessionDataProvider.getCountryCode(),
            authId = token,
        )?.let {
            internalCurrencyFormatter.format(it.amount, it.currency)
        }
    }
}
