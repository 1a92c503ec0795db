/*
 * Starts a pre-authorisation for a charge in a single preAuth call. It combines the caller's
 * values with context gathered from the tender supplier, the environment info, the TMX session
 * manager and the pin validation token use case.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility

import eu.solratec.schwarz.payments.data.datasource.PreAuthDataSource
import eu.solratec.schwarz.payments.domain.tmx.TmxSessionManager
import eu.solratec.schwarz.payments.domain.usecase.GetPinValidationTokenUseCase
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.StringSupplier

internal class EmobilityPaymentUseCase2(
    private val pspDataSource: PreAuthDataSource,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val tender: StringSupplier,
    private val securityIdProfilerHelper: TmxSessionManager,
    private val pinValidationToken: GetPinValidationTokenUseCase
) : EmobilityPaymentUseCase {
    /**
     * chargeId is sent as authId, the same field EmobilityAmountUseCase fills with its token;
     * amount, transactionRef and both additionalData values pass through untouched, with no
     * formatting or currency applied.
     */
    override suspend fun execute(
        chargeId: String,
        amount: Int,
        transactionRef: String,
        additionalData1: String,
        additionalData2: String
    ) =
        pspDataSource.preAuth(
            tenderId = tender(),
            countryCode = sessionDataProvider.getCountryCode(),
            authId = chargeId,
            amount = amount,
            securityIdSessionId = securityIdProfilerHelper.getSessionId(),
            securityIdDeviceId = sessionDataProvider.getDeviceId(),
            pinValidationToken = pinValidationToken(),
            transactionRef = transactionRef,
            additionalData1 = additionalData1,
            additionalData2 = additionalData2,
        )
}
