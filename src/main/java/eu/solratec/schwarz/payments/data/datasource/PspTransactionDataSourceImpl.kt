/*
 * Fetches the most recently accepted card transaction from the payment service and returns it as a
 * Result<AppTransaction>. The request runs inside runCatching with the tender and the session's
 * country code. Thrown errors are sorted into connection or service errors. A returned HTTP
 * response is instead inspected by its status code. A 2xx with a body is copied into
 * AppTransaction, an empty 2xx body or a 404 becomes LastTransactionNotFound, and any other status
 * becomes a bare ServiceError.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Holds no state of its own, and tender is invoked on each request, so the tender value is read
 * fresh every time rather than captured at construction.
 */
internal class PspTransactionDataSourceImpl(
    private val api: PspApi,
    private val tender: SchwarzPayTenderProvider,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
) : PspTransactionDataSource {

    /**
     * In the onFailure branch of fold, IOException becomes a ConnectionError that wraps the cause,
     * and HttpException is converted by toServiceError. Anything else becomes a ServiceError that
     * carries only the exception message.
     */
    override suspend fun getLastTransaction(): Result<AppTransaction> = runCatching {
        api.getLastAcceptedTransaction(
            tender = tender(),
            country = sessionDataProvider.getCountryCode()
        )
    }
        // cancellation is passed on to the caller instead of becoming a failure
        .onFailure { if (it is CancellationException) throw it }
        .fold(
            onSuccess = { response ->
                try {
                    // A 2xx without a body, such as a 204 with no content, is treated like a 404,
                    // so the caller gets LastTransactionNotFound in both cases rather than a
                    // success.
                    when {
                        // 2xx
                        response.isSuccessful -> {
                            response.body()
                                ?.let {
                                    // Fields map one to one, except that cardNo becomes
                                    // cardNumber.
                                    Result.success(
                                        AppTransaction(
                                            bankTransactionId = it.bankTransactionId,
                                            currency = it.currency,
                                            cardNumber = it.cardNo,
                                            date = it.date,
                                            hour = it.hour,
                                            merchantCode = it.merchantCode,
                                            terminal = it.terminal,
                                            till = it.till,
                                            authorizationCode = it.authorizationCode,
                                            validationCode = it.validationCode,
                                            totalSum = it.totalSum,
                                        )
                                    )
                                }
                                ?: Result.failure(LastTransactionNotFound())
                        }

                        // 404
                        response.code() == 404 -> Result.failure(LastTransactionNotFound())

                        // any other
                        else -> Result.failure(ServiceError(null, null))
                    }
                } catch (e: Throwable) {
                    // Anything thrown while reading the response or building AppTransaction is
                    // returned as the failure itself, unmapped, rather than converted to a
                    // ServiceError.
                    Result.failure(e)
                }
            },
            onFailure = { error ->
                Result.failure(
                    when (error) {
                        is IOException -> ConnectionError(error)
                        is HttpException -> error.toServiceError()
                        else -> ServiceError(null, error.message)
                    }
                )
            },
        )
}
