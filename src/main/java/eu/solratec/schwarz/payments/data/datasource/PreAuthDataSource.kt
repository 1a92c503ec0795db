/*
 * Sends a pre-authorisation request and a pre-authorisation config lookup through PspApi, and
 * turns each HTTP outcome into domain values instead of letting exceptions escape, except
 * cancellation. preAuth returns a pair whose second element is null only when a successful
 * response carries a body, which the mapper converts. Only 400 and 422 responses have their error
 * body decoded by parseErrorBody through Moshi. getPreAuthConfig reduces every failure to null.
 */
package eu.solratec.schwarz.payments.data.datasource

import com.squareup.moshi.Moshi
import eu.solratec.schwarz.payments.data.api.psp.PreAuthErrorResponse
import eu.solratec.schwarz.payments.data.api.psp.PreAuthRequest
import eu.solratec.schwarz.payments.data.api.psp.PreAuthResponseV2
import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.datasource.mapper.PreAuthMapper
import eu.solratec.schwarz.payments.domain.model.ErrorItem
import eu.solratec.schwarz.payments.domain.model.PreAuthConfigModel
import eu.solratec.schwarz.payments.domain.model.PreAuthError
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.CancellationException

internal class PreAuthDataSource(
    private val api: PspApi,
    private val moshi: Moshi,
    private val preAuthResponseMapper: PreAuthMapper,
) {
    /**
     * A null body, or any failure while decoding it (malformed JSON, wrong shape, a read error),
     * falls back to an empty PreAuthError, so callers always receive a non-null error object.
     */
    private fun parseErrorBody(errorBody: ResponseBody?): PreAuthError {
        if (errorBody == null) return PreAuthError(null, null)
        return runCatching {
            // fromJson can return null for a JSON null value; the safe calls then leave both
            // status and errors null.
            val response = moshi.adapter(PreAuthErrorResponse::class.java)
                .fromJson(errorBody.source())
            PreAuthError(
                status = response?.status,
                errors = response?.errors?.map { ErrorItem(it.type, it.title) },
            )
        }.getOrDefault(PreAuthError(null, null))
    }

    suspend fun preAuth(
        tender: String,
        countryCode: String,
        clientId: String,
        preAuthHours: Int,
        sessionId: String,
        deviceId: String,
        authToken: String,
        reference: String,
        paymentMethodId: String,
        vendorId: String,
    ): Pair<PreAuthModel?, PreAuthError?> {
        // paymentMethodId, reference and vendorId are sent as enrollmentId, preAuthToken and
        // nonce, and preAuthHours as sasExpirationInHours.
        val request = PreAuthRequest(
            enrollmentId = paymentMethodId,
            preAuthToken = reference,
            nonce = vendorId,
            sasExpirationInHours = preAuthHours,
        )
        @Suppress("TooGenericExceptionCaught")
        val response: Response<PreAuthResponseV2>? = try {
            api.preAuth(
                tender = tender,
                countryCode = countryCode,
                clientId = clientId,
                request = request,
                sessionId = sessionId,
                deviceId = deviceId,
                authToken = authToken,
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, so coroutine cancellation
            // propagates instead of being reported as a failed pre-auth.
            throw e
        } catch (exception: Throwable) {
            // Any other throwable becomes a null response, which the when below turns into an
            // empty PreAuthError.
            null
        }
        return when {
            response == null -> null to PreAuthError(null, null)
            // A 2xx response without a body is still reported as an error.
            response.isSuccessful -> response.body()?.let { body ->
                preAuthResponseMapper.map(body) to null
            } ?: (null to PreAuthError(null, null))

            // Only these two codes have their body decoded; a 500, for example, falls through to
            // else with no status or error items.
            response.code() == 400 || response.code() == 422 ->
                null to parseErrorBody(response.errorBody())

            else -> null to PreAuthError(null, null)
        }
    }

    /**
     * Returns null when the call throws, the response is not 2xx or the body is missing; otherwise
     * it copies amount and currency into the domain model.
     */
    suspend fun getPreAuthConfig(
        tender: String,
        countryCode: String,
        clientId: String,
    ): PreAuthConfigModel? {
        @Suppress("TooGenericExceptionCaught")
        val response = try {
            api.preAuthConfig(tender, countryCode, clientId)
        } catch (e: CancellationException) {
            throw e
        } catch (exception: Throwable) {
            return null
        }
        if (!response.isSuccessful) return null
        return response.body()?.let { config ->
            PreAuthConfigModel(
                preAuthAmount = config.amount,
                currency = config.currency,
            )
        }
    }
}
