/*
 * Fetches the last accepted transaction from the API and converts it into an AppTransaction,
 * reporting outcomes through Result. The call runs under runCatching. A CancellationException is
 * rethrown so cancellation still propagates, and any other error returns early as a failure. A
 * response that arrives is unwrapped in a second runCatching, and its body is then copied field by
 * field into the domain model.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.StringSupplier
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

@Suppress("RedundantSuspendModifier")
internal class PspLastAcceptedTransactionSource(
    private val api: PspApi,
    private val tender: StringSupplier,
    private val sessionDataProvider: AppEnvironmentInfo
) : PaymentStatusDataSource {
    override suspend fun getAccountStatus(): Result<AppTransaction> {

        // The tender string is obtained by invoking the supplier on every call, and the country
        // code comes from the environment info.
        val response = runCatching {
            api.getLastAcceptedTransaction(
                tender.invoke(),
                sessionDataProvider.countryCode
            )
        }.getOrElse { error ->
            when (error) {
                is CancellationException -> throw error
                is IOException -> return Result.failure(NetworkException(error))
                is HttpException -> return Result.failure(error.toServiceError())
                else -> return Result.failure(ServiceError(null, error.message))
            }
        }.runCatching {
            // A 2xx response with a null body and a 404 both become NetworkDataSourceException.
            // Any other status becomes a ServiceError with no code and no message.
            when {
                isSuccessful -> body() ?: throw NetworkDataSourceException()
                code() == 404 -> throw NetworkDataSourceException()
                else -> throw ServiceError(null, null)
            }
        }
        // A failure from the previous step passes through unchanged, so only a non-null body
        // reaches the mapping.
        return response.mapCatching {
            with(it) {
                AppTransaction(
                    bankTransactionId = bankTransactionId,
                    currency = currency,
                    cardNo = cardNo,
                    date = date,
                    hour = hour,
                    merchantCode = merchantCode,
                    terminal = terminal,
                    till = till,
                    authorizationCode = authorizationCode,
                    validationCode = validationCode,
                    totalSum = totalSum
                )
            }
        }
    }
}
