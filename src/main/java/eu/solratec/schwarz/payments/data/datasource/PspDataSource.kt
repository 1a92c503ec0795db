/*
 * Runs the PSP pre-authorisation calls and reduces their outcomes to nullable domain values
 * instead of Result. preAuth sends a PreAuthRequest and returns a pair in which exactly one side
 * is set: the mapped PreAuthModel on success, otherwise a PreAuthError that carries parsed status
 * and errors only for 400 and 422 responses. preAuthConfig returns the configured amount and
 * currency, or null. Both calls rethrow coroutine cancellation and handle every other failure the
 * same way as an unusable response.
 */
package eu.solratec.schwarz.payments.data.datasource

import com.squareup.moshi.Moshi

import eu.solratec.schwarz.payments.data.api.psp.PreAuthConfigResponse
import eu.solratec.schwarz.payments.data.api.psp.PreAuthErrorResponse
import eu.solratec.schwarz.payments.data.api.psp.PreAuthRequest
import eu.solratec.schwarz.payments.data.api.psp.PreAuthResponseV2
import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.datasource.mapper.PreAuthResponseMapper
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.ErrorItem
import eu.solratec.schwarz.payments.domain.model.PreAuthConfigModel
import eu.solratec.schwarz.payments.domain.model.PreAuthError
import eu.solratec.schwarz.payments.domain.model.PreAuthModel

import java.io.IOException
import java.util.concurrent.CancellationException

import okhttp3.ResponseBody

import retrofit2.HttpException
import retrofit2.Response

/**
 * Moshi is used only to decode error bodies in mapErrorBody.
 */
internal class PspDataSource(
    private val api: PspApi,
    private val moshi: Moshi,
    private val preAuthResponseMapper: PreAuthResponseMapper
) {

    /**
     * Reads the error body as a PreAuthErrorResponse and keeps only the status plus each item's
     * type and title; any missing field stays null instead of failing.
     */
    private fun mapErrorBody(errorBody: ResponseBody?): PreAuthError {
        // Try to parse the error body
        val preAuthError = errorBody?.let {
            runCatching {
                val errorResponse = moshi
                    .adapter(PreAuthErrorResponse::class.java)
                    .fromJson(it.source())

                val errors = errorResponse?.errors?.map { errorItem ->
                    ErrorItem(
                        type = errorItem.type,
                        title = errorItem.title
                    )
                }

                PreAuthError(
                    status = errorResponse?.status,
                    errors = errors
                )
            }.getOrElse { PreAuthError(null, null) } // If parsing fails, return empty error
        } ?: PreAuthError(null, null) // fallback if errorBody is null

        return preAuthError
    }

    /**
     * The body carries payment method, reference, vendor and hours, while tender, country,
     * customer, session, device and PIN token travel as separate API arguments.
     */
    suspend fun preAuth(
        tender: String,
        country: String,
        customer: String,
        preAuthHours: Int,
        xSessionId: String,
        deviceId: String,
        pinToken: String,
        reference: String,
        paymentMethodId: String,
        vendorId: String
        ): Pair<PreAuthModel?, PreAuthError?> {

        val request =
            PreAuthRequest(
                paymentMethodId = paymentMethodId,
                reference = reference,
                vendorId = vendorId,
                preAuthHours = preAuthHours
            )

        // runCatching also catches CancellationException, so it is rethrown below to keep the
        // coroutine's cancellation working.
        val result = runCatching {
            api.preAuth(
                tender = tender,
                country = country,
                customer = customer,
                body = request,
                xSessionId = xSessionId,
                deviceId = deviceId,
                pinToken = pinToken
            )
        }.let { apiResult ->
            val throwable = apiResult.exceptionOrNull()
            if (throwable is CancellationException) throw throwable
            if (throwable != null) {
                // Each failure is translated by its type, but the fold below answers any failure
                // with PreAuthError(null, null) whatever that type is.
                Result.failure<Response<PreAuthResponseV2>>(
                    when (throwable) {
                        is IOException -> ConnectionError(throwable)
                        is HttpException -> throwable.toServiceError()
                        else -> ServiceError(null, throwable.message)
                    }
                )
            } else {
                apiResult
            }
        }

        // Because api.preAuth returns a Response, HTTP error statuses arrive here as unsuccessful
        // responses and not as HttpException.
        return result.fold(
            onSuccess = { response ->
                if (response.isSuccessful) {
                    // A successful status with an empty body still yields an empty PreAuthError,
                    // so a null model is always paired with a non-null error.
                    response.body()?.let { body ->
                        // Map to domain model
                        Pair(preAuthResponseMapper.toPreAuthModel(body), null)


                    } ?: (null to PreAuthError(null, null))
                } else {
                    when (response.code()) {
                        // Only 400 and 422 have their body parsed; a 500, for example, yields
                        // PreAuthError(null, null) and its body is never read.
                        400, 422 -> Pair(null, mapErrorBody(response.errorBody()))

                        else -> (null to PreAuthError(null, null))
                    }

                }
            },
            onFailure = {
                null to PreAuthError(null, null)
            }
        )
    }


    /**
     * Returns null for a thrown error, an unsuccessful status or a missing body, so null alone
     * does not show which of these happened.
     */
    suspend fun preAuthConfig(
        tender: String,
        country: String,
        customer: String
    ): PreAuthConfigModel? {


        val result = runCatching {
            api.preAuthConfig(
                tender = tender,
                country = country,
                customer = customer
            )
        }.let { apiResult ->
            val throwable = apiResult.exceptionOrNull()
            if (throwable is CancellationException) throw throwable
            if (throwable != null) {
                Result.failure<Response<PreAuthConfigResponse>>(
                    when (throwable) {
                        is IOException -> ConnectionError(throwable)
                        is HttpException -> throwable.toServiceError()
                        else -> ServiceError(null, throwable.message)
                    }
                )
            } else {
                apiResult
            }
        }

        return result.fold(
            onSuccess = { response ->
                if (response.isSuccessful) {
                    // Amount and currency are copied from the body as they are, with no
                    // conversion.
                    response.body()?.let { body ->
                        PreAuthConfigModel(
                            amount = body.amount,
                            currency = body.currency
                        );
                    }
                } else {
                    null
                }
            },
            onFailure = {
               null
            }
        )
    }

}
