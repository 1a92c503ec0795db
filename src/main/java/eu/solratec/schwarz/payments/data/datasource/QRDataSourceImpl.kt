/*
 * Requests a payment QR code from the payment-methods API and returns the outcome as a
 * Result<QrModel>. The tender is read on every call. loyaltyId and paymentMethodId go into the
 * request body, and the other arguments are sent as separate parameters. On success, three
 * response fields are copied into QrModel; on failure, the error is mapped by its type.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi
import eu.solratec.schwarz.payments.data.api.paymentmethods.QrRequest
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.QrModel
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal class QRDataSourceImpl(
    private val api: PaymentMethodsApi,
    private val tender: SchwarzPayTenderProvider,
) : QRDataSource {


    /**
     * Cancellation is rethrown from inside the when so that it reaches the caller. IOException
     * becomes a ConnectionError with no cause attached, and any other error becomes a ServiceError
     * with neither argument set.
     */
    override suspend fun createQr(
        country: String,
        xSessionId: String,
        loyaltyId: String,
        customer: String,
        paymentMethodId: String,
        deviceId: String,
        pinToken: String
    ): Result<QrModel> = runCatching {
        // The API returns the decoded body directly, so a non-2xx status arrives as a thrown
        // HttpException and is mapped in onFailure, not by checking a status code.
        api.createQR(
            tender = tender(),
            country = country,
            customer = customer,
            body = QrRequest(loyaltyId, paymentMethodId),
            xSessionId = xSessionId,
            deviceId = deviceId,
            pinToken = pinToken
        )
    }.fold(
        onSuccess = { response ->
            runCatching {
                // Building QrModel has its own runCatching, so an error here is returned as the
                // failure itself and skips the error mapping.
                QrModel(
                    paymentQR = response.paymentQR,
                    creditLimit = response.creditLimit,
                    currency = response.currency
                )
            }
        },
        onFailure = { error ->
            Result.failure(
                when (error) {
                    is IOException -> ConnectionError()
                    is HttpException -> error.toServiceError()
                    is CancellationException -> throw error
                    else -> ServiceError(null, null)
                }
            )
        },
    )
}
