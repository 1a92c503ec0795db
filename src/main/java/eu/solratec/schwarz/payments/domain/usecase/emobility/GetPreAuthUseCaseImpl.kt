/*
 * Requests a pre-authorization from the PSP data source. The caller supplies the customer, the
 * duration in hours, the reference, the payment method and the vendor. Each call adds freshly read
 * values: the tender, the session's country code and device id, a security profiling session id
 * and a PIN validation token. The data source's model and error pair is passed back unchanged, so
 * callers must check both halves.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.data.datasource.PspDataSource
import eu.solratec.schwarz.payments.domain.model.PreAuthError
import eu.solratec.schwarz.payments.domain.model.PreAuthModel
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

internal class GetPreAuthUseCaseImpl(
    private val pspDataSource: PspDataSource,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val tender: SchwarzPayTenderProvider,
    private val securityIdProfilerHelper: SecurityIdProfilerHelper,
    private val pinValidationToken: GetPinValidationTokenUseCase,
) : GetPreAuthUseCase {
    override suspend fun getPreAuth(
        customerCode: String,
        preAuthHours: Int,
        reference: String,
        paymentMethodId: String,
        vendorId: String,
    ): Pair<PreAuthModel?, PreAuthError?> {
        // Every argument, including the session id, device id and token lookups, is evaluated in
        // the written order before preAuth runs, so an exception in any lookup stops the request.
        return pspDataSource.preAuth(
            tender = tender(),
            country = sessionDataProvider.countryCode,
            customer = customerCode,
            preAuthHours = preAuthHours,
            xSessionId = securityIdProfilerHelper.getSessionId(),
            reference = reference,
            paymentMethodId = paymentMethodId,
            vendorId = vendorId,
            deviceId = sessionDataProvider.getDeviceId(),
            pinToken = pinValidationToken(),
        )
    }
}
