/*
 * Declares the single call that requests a customer's payment QR code and returns a QrModel or a
 * failure.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.QrModel

internal interface QRDataSource {

    suspend fun createQr(
        country: String,
        xSessionId: String,
        loyaltyId: String,
        customer: String,
        paymentMethodId: String,
        deviceId: String,
        pinToken: String
    ): Result<QrModel>
}
