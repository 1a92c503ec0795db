/*
 * Builds a display string for the pre-authorization amount. It asks the PSP data source for the
 * pre-auth config that matches the current tender, the session's country code and the given
 * customer. It then formats that config's amount with the config's own currency code.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.data.datasource.PspDataSource
import eu.solratec.schwarz.payments.internalrequirements.InternalCurrencyFormatter
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

internal class GetPreAuthAmountUseCaseImpl(
    private val pspDataSource: PspDataSource,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val tender: SchwarzPayTenderProvider,
    private val internalCurrencyFormatter: InternalCurrencyFormatter,
) : GetPreAuthAmountUseCase {
    override suspend fun getPreAuthAmount(customer: String): String? {
        // When no config comes back, ?.let skips the formatter and the method returns null.
        return pspDataSource.preAuthConfig(
            tender = tender(),
            country = sessionDataProvider.countryCode,
            customer = customer,
        )?.let {
            internalCurrencyFormatter.format(value = it.amount, currencyCode = it.currency)
        }
    }
}
