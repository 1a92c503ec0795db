/*
 * Polls the API for one charge log and emits each fetch outcome to a flow collector until the
 * log's status ends the loop. collect drives the loop. fetch turns exceptions and mapping problems
 * into failed Results. nextDelay reads each result to pick the next wait in seconds, or null to
 * stop.
 */
package dorvatix.chargelog

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException
import dorvatix.mapper.ChargeLogMapper
import java.io.IOException
import java.util.concurrent.CancellationException

internal class ChargeLogFetchFlow(
    private val initialDelay: Int,
    private val repository: EMobilityRepository,
    private val fallbackDelay: Int,
    private val chargeLogId: String
) {
    suspend fun collect(collector: FlowCollector<Result<ChargeLog>>) {
        // Non-null only so the loop is entered; the first fetch runs at once, with no initial
        // wait.
        var delay: Int? = initialDelay
        while (delay != null) {
            val result = fetch()
            collector.emit(result)
            delay = nextDelay(result)
            if(delay != null) kotlinx.coroutines.delay(delay * 1000L)
        }
    }

    private suspend fun fetch(): Result<ChargeLog> {
        val response = try {
            Result.success(repository.api.getChargeLog(chargeLogId, repository.sessionDataProvider.getCountryCode()))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation stops polling instead of being emitted as a
            // failure.
            throw e
        } catch (e: IOException) {
            NetworkErrorResults.failure(e)
        } catch (e: HttpException) {
            ApiErrorResults.failure(e)
        } catch (e: Throwable) {
            ApiErrorResults.failure(e)
        }
        response.exceptionOrNull()?.let { return Result.failure(it) }
        // Failures while reading or mapping the response body are wrapped in FetchError
        return runCatching {
            ChargeLogMapper.toChargeLog(response.getOrThrow().body()!!.content!!)
        }.let { mapped ->
            mapped.exceptionOrNull()?.let { Result.failure(FetchError(it)) } ?: mapped
        }
    }

    // Seconds to wait before the next fetch; null ends polling
    private fun nextDelay(result: Result<ChargeLog>): Int? {
        // A failed fetch keeps polling at initialDelay, so errors alone never end the loop.
        val chargeLog = result.getOrNull() ?: return initialDelay
        return when (chargeLog.status.ordinal) {
            0, 3 -> initialDelay
            1 -> fallbackDelay
            2, 4 -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
