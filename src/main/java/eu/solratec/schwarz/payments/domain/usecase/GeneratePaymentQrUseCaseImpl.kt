/*
 * Builds a payment QR request from the caller's loyalty id, customer and payment method, adds
 * context read at call time, and passes it in one call to the QR data source, whose Result is
 * returned unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.QRDataSource
import eu.solratec.schwarz.payments.domain.model.QrModel
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

/**
 * Country comes from sessionDataProvider and device id from deviceDataProvider, two parameters of
 * one type; a null PIN token is sent as an empty string instead of stopping the request.
 */
internal class GeneratePaymentQrUseCaseImpl(
    private val qrDataSource: QRDataSource,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val getPinValidationTokenUseCase: GetPinValidationTokenUseCase,
    private val securityIdProfilerHelper: SecurityIdProfilerHelper,
    private val deviceDataProvider: SchwarzPaySessionDataProvider,
) : GeneratePaymentQrUseCase {

    /**
     * Sent with the session's country, the profiling session id, the device id and the token of
     * the last PIN validation.
     */
    override suspend fun generatePaymentQr(
        loyaltyId: String,
        customer: String,
        paymentMethodId: String,
    ): Result<QrModel> = qrDataSource.createQr(
        country = sessionDataProvider.countryCode,
        xSessionId = securityIdProfilerHelper.getSessionId(),
        loyaltyId = loyaltyId,
        customer = customer,
        paymentMethodId = paymentMethodId,
        deviceId = deviceDataProvider.deviceId,
        pinToken = getPinValidationTokenUseCase.invoke().orEmpty(),
    )
}
