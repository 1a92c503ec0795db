/*
 * Requests a QR code for a loyalty id and payment method, and turns the response into a QrModel.
 * The API call receives the tender string, the client and device ids, a QrRequest body, the
 * locale, and the app and OS versions. Errors from that call are sorted into network, HTTP or
 * generic service failures and returned early, while cancellation is rethrown.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi
import eu.solratec.schwarz.payments.data.api.paymentmethods.QrRequest
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.QrModel
import eu.solratec.schwarz.payments.requirements.StringSupplier
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

@Suppress("RedundantSuspendModifier")
internal class QrCodeDataSource(
    private val api: PaymentMethodsApi,
    private val tender: StringSupplier
) : AddressDataSource {
    override suspend fun addUniqueAccountAddress(
        clientId: String,
        locale: String,
        loyaltyId: String,
        deviceId: String,
        paymentMethodId: String,
        appVersion: String,
        osVersion: String
    ): Result<QrModel> {
        // An IOException becomes a NetworkException without the original cause. Any other
        // unexpected error becomes a ServiceError with both fields null.
        val result = runCatching {
            api.createQR(
                tender.invoke(),
                clientId,
                deviceId,
                QrRequest(loyaltyId, paymentMethodId),
                locale,
                appVersion,
                osVersion
            )
        }.getOrElse { error ->
            when (error) {
                is CancellationException -> throw error
                is IOException -> return Result.failure(NetworkException())
                is HttpException -> return Result.failure(error.toServiceError())
                else -> return Result.failure(ServiceError(null, null))
            }
        }
        // The response object is the receiver here. Its paymentQR, creditLimit and currency become
        // the model's code, amount and currency, and any exception while reading them yields a
        // failed Result.
        return result.runCatching {
            QrModel(
                code = paymentQR,
                amount = creditLimit,
                currency = currency
            )
        }
    }
}
