/*
 * Polls one charge log through the API and emits each round's Result to the flow collector until
 * the log reaches a final state. Each round fetches the log, turns transport errors into results
 * through helper factories, maps the response body to a domain ChargeLog, and emits it. It then
 * picks the next wait from the outcome. FAILED and NOT_PAID end the loop, while errors and the
 * other statuses sleep and then fetch again.
 */
package dorvatix.chargelog

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import dorvatix.mapping.ChargeLogDtoMapper

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException

@Suppress("TooGenericExceptionCaught")
internal suspend fun FlowCollector<Result<ChargeLog>>.collectChargeLog(
    initialDelay: Int,
    repository: EMobilityRepositoryImpl,
    fallbackDelay: Int,
    chargeLogId: String
) {
    while (true) {
        val chargeLog = runCatching {
            repository.api.getChargeLog(chargeLogId, repository.sessionDataProvider.countryCode)
        }.let { result ->
            // Map transport failures to their domain results; cancellation is propagated
            when (val error = result.exceptionOrNull()) {
                null -> result
                is IOException -> FailureResult.toFailureResult(error)
                is HttpException -> ExceptionResult.toExceptionResult(error)
                is CancellationException -> throw error
                else -> ExceptionResult.toExceptionResult(error)
            }
        }
        val resultMapper = chargeLog.fold(
            onSuccess = {
                runCatching {
                    // A missing body or content throws here, so it reaches the collector as a
                    // ChargeLogError, the same as any mapping exception.
                    ChargeLogDtoMapper.toChargeLog(it.body()!!.content!!)
                }.let { mapped ->
                    if (mapped.isFailure) {
                        Result.failure(ChargeLogError(mapped.exceptionOrNull()!!))
                    } else {
                        mapped
                    }
                }
            },
            onFailure = { Result.failure(it) }
        )
        emit(resultMapper)

        // Null marks a final status. Errors retry after initialDelay and PROCESSING retries after
        // fallbackDelay.
        val delay: Int? = resultMapper.fold(
            onFailure = { initialDelay },
            onSuccess = {
                when (it.status) {
                    EMChargeLog.Status.SUCCESS,
                    EMChargeLog.Status.PENDING -> initialDelay
                    EMChargeLog.Status.FAILED,
                    EMChargeLog.Status.NOT_PAID -> null
                    EMChargeLog.Status.PROCESSING -> fallbackDelay
                }
            }
        )
        // Both delays are in seconds, so an initialDelay of 5 waits 5_000 ms. A null delay returns
        // and completes the flow after the last result has been emitted.
        delay?.let { delay(it * 1_000L) } ?: return
    }
}
