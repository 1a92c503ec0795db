/*
 * Wraps a payment-methods HTTP API in suspend functions that each return a Kotlin Result instead
 * of throwing. Each public method makes one API call, passing the tender string and the session
 * country code. It then maps the outcome in two stages: thrown exceptions become NetworkException,
 * ServiceError or IllegalStateException, and the status code of a returned response picks either a
 * success value or a ServiceError. Coroutine cancellation is the one failure rethrown rather than
 * wrapped. The private helpers turn status codes and JSON error bodies, decoded with the injected
 * Moshi instance, into results for the delete and validation calls.
 */
package eu.solratec.schwarz.payments.data.datasource

import com.squareup.moshi.Moshi
import eu.solratec.schwarz.payments.data.api.paymentmethods.DefaultPaymentMethodInfoResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodType
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi
import eu.solratec.schwarz.payments.data.api.paymentmethods.PendingPreAuthErrorResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.SetPaymentMethodRequest
import eu.solratec.schwarz.payments.data.api.paymentmethods.ValidateDefaultPaymentMethodData
import eu.solratec.schwarz.payments.data.api.paymentmethods.ValidateDefaultPaymentMethodInfoResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.ValidationResult
import eu.solratec.schwarz.payments.data.api.paymentmethods.toThrowable
import eu.solratec.schwarz.payments.data.api.profile.ValidationDefaultPaymentInfoErrorResponse
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapper
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaLimitMapper
import eu.solratec.schwarz.payments.data.network.HttpErrorMapper
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.PaymentInfo
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoResult
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.StringSupplier
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Holds no mutable state; each call reads the tender and the country code again, so a changed
 * supplier value applies to the next request.
 */
internal class DefaultPaymentMethodsDataSource(
    private val api: PaymentMethodsApi,
    private val tender: StringSupplier,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val paymentMethodsMapper: PaymentMethodsMapper,
    private val sepaPaymentLimitResponseMapper: SepaLimitMapper,
    private val moshi: Moshi,
) : PaymentDataSource {

    /**
     * Succeeds whenever the update call returns without throwing; the let discards the returned
     * value, so its status code is not inspected here.
     */
    override suspend fun createPayment(paymentMethodId: String, alias: String, isDefault: Boolean): Result<Unit> {
        val requestBody = SetPaymentMethodRequest(paymentMethodId, alias, isDefault)
        val responseResult = try {
            api.updatePaymentMethod(tender.invoke(), sessionDataProvider.countryCode, requestBody).let {
                Result.success(Unit)
            }
        } catch (ex: Throwable) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being returned
            // as an ordinary failure; on the JVM this is the same class that coroutine
            // cancellation uses.
            if (ex is CancellationException) throw ex
            // An IOException becomes a NetworkException without its cause, an HttpException is
            // mapped through HttpErrorMapper, and anything else becomes a ServiceError with no
            // status and no message.
            Result.failure(
                when (ex) {
                    is IOException -> NetworkException()
                    is HttpException -> HttpErrorMapper.toServiceError(ex)
                    else -> ServiceError(statusCode = null, errorMessage = null)
                }
            )
        }
        return responseResult
    }

    /**
     * Sends the delete call for the given id and maps its status through
     * mapUpdatePaymentMethodResponse: 200 gives success, and 422 gives a failure decoded from the
     * error body.
     */
    override suspend fun getPaymentStatus(paymentMethodId: String): Result<Unit> = try {
        val response = api.deletePaymentMethod(
            tender.invoke(),
            sessionDataProvider.countryCode,
            paymentMethodId
        )
        mapUpdatePaymentMethodResponse(response)
    } catch (ex: Throwable) {
        if (ex is CancellationException) throw ex
        // Unlike the other calls, a non-IO exception is wrapped in IllegalStateException with the
        // original kept as its cause, rather than being converted to a ServiceError.
        Result.failure(if (ex is IOException) NetworkException(ex) else IllegalStateException(ex))
    }

    /**
     * Fetches the default payment method info and reports it as PaymentInfo: 200 yields the
     * payment type and number, 404 yields PaymentInfo.None, and any other code yields a
     * ServiceError.
     */
    override suspend fun getPaymentMethods(): Result<PaymentInfo> =
        runCatching {
            api
                .getDefaultPaymentMethodInfo(
                    tender.invoke(),
                    sessionDataProvider.countryCode
                )
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { ex ->
                if (ex is CancellationException) throw ex
                Result.failure(
                    when (ex) {
                        is IOException -> NetworkException(ex)
                        is HttpException -> HttpErrorMapper.toServiceError(ex)
                        else -> ServiceError(statusCode = null, errorMessage = ex.message)
                    }
                )
            }
        ).fold(
            onSuccess = { response: Response<DefaultPaymentMethodInfoResponse> ->
                when (response.code()) {
                    200 -> {
                        val body = response.body()!!
                        // Every type other than PaymentMethodType.Card is reported as Iban.
                        val paymentType =
                            if (body.paymentType == PaymentMethodType.Card) PaymentType.Card
                            else PaymentType.Iban
                        Result.success(PaymentInfo.Info(paymentType, body.number))
                    }

                    // A 404 is treated as a successful answer carrying no payment info, not as an
                    // error.
                    404 -> Result.success(PaymentInfo.None)

                    else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
                }
            },
            // Any failure at this point is reported as a network error
            onFailure = { Result.failure(NetworkException(it)) }
        )

    /**
     * Requests the pre-auth SEPA limit for the id and alias, and only a 200 with a body is passed
     * to SepaLimitMapper. For example, a 204 counts as successful but still yields "Unexpected
     * response status code", while a 200 with a null body yields "Unexpected body".
     */
    override suspend fun updatePayment(paymentMethodId: String, alias: String): Result<Any?> =
        runCatching {
            api.getPreAuthSepaPaymentLimit(
                tender.invoke(),
                sessionDataProvider.countryCode,
                paymentMethodId,
                alias
            )
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { ex ->
                if (ex is CancellationException) throw ex
                Result.failure(
                    when (ex) {
                        is IOException -> NetworkException(ex)
                        is HttpException -> HttpErrorMapper.toServiceError(ex)
                        else -> ServiceError(statusCode = null, errorMessage = ex.message)
                    }
                )
            }
        )
            .fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        when {
                            response.code() == 200 && response.body() != null ->
                                Result.success(sepaPaymentLimitResponseMapper.map(response.body()!!))
                            response.code() == 200 ->
                                Result.failure(ServiceError(response.code(), "Unexpected body"))
                            else ->
                                Result.failure(ServiceError(response.code(), "Unexpected response status code"))
                        }
                    } else {
                        Result.failure(ServiceError(response.code(), "Unexpected response status code"))
                    }
                },
                // Any failure at this point is reported as a network error
                onFailure = { Result.failure(NetworkException(it)) }
            )

    /**
     * Lists the payment methods and maps the body with PaymentMethodsMapper. Here any other
     * successful code, such as 204, yields "Unexpected body", and codes other than 404 that are
     * not successful yield a generic ServiceError.
     */
    override suspend fun deleteAllPayments(): Result<Any?> =
        runCatching {
            api.getPaymentMethods(
                tender.invoke(),
                sessionDataProvider.countryCode
            )
        }.fold(
            onSuccess = { response ->
                when {
                    response.isSuccessful && response.code() == 200 && response.body() != null -> {
                        Result.success(paymentMethodsMapper.map(response.body()!!))
                    }

                    response.isSuccessful -> {
                        Result.failure(
                            ServiceError(response.code(), "Unexpected body")
                        )
                    }

                    // 404 is the only status mapped to ValidationDataSourceException rather than
                    // to a ServiceError.
                    response.code() == 404 -> Result.failure(ValidationDataSourceException())

                    else -> Result.failure(
                        ServiceError(response.code(), "Unexpected response status code")
                    )
                }
            },
            onFailure = { thr ->
                if (thr is CancellationException) throw thr
                when (thr) {
                    is IOException -> Result.failure(NetworkException(thr))
                    else -> Result.failure(ServiceError(statusCode = null, errorMessage = null))
                }
            }
        )

    /*
        Error constructors
         */
    private fun mapProfileValidation(errorResponse: ValidationDefaultPaymentInfoErrorResponse): Result<ValidationDefaultPaymentMethodInfoResult> =
        when {
            // Matching is by substring, so any status text that contains "ProfileNotConfigured"
            // maps to ProfileDeleted. This check runs first, so a status containing both markers
            // also resolves to ProfileDeleted.
            errorResponse.status.contains("ProfileNotConfigured") -> {
                Result.success(
                    ValidationDefaultPaymentMethodInfoResult(
                        ProfileStatus.ProfileDeleted,
                        remainingAttempts = 5
                    )
                )
            }
            // Both recognised statuses report remainingAttempts = 5, and any other status text
            // becomes a 422 ServiceError that quotes the status.
            errorResponse.status.contains("ProfileBlocked") -> {
                Result.success(
                    ValidationDefaultPaymentMethodInfoResult(
                        ProfileStatus.ProfileBlocked,
                        remainingAttempts = 5
                    )
                )
            }

            else -> Result.failure(ServiceError(422, "Unknown errorMessage ${errorResponse.status}"))
        }

    /**
     * Decodes a 422 error body into PendingPreAuthErrorResponse and converts it with toThrowable.
     * A null or unreadable body, a JSON null, or an exception thrown by toThrowable all collapse
     * into the fallback ServiceError.
     */
    private fun parsePreAuthError(body: ResponseBody?): Throwable =
        runCatching {
            val jsonAdapter = moshi.adapter(PendingPreAuthErrorResponse::class.java)
            // Reading the string consumes the OkHttp body, so the error body can be read only once
            // per response.
            jsonAdapter.fromJson(body?.string().orEmpty())!!
        }
            .mapCatching { response -> response.toThrowable() }
            .getOrElse {
                ServiceError(422, "error serializing json")
            }

    /**
     * Follows the same decoding pattern as parsePreAuthError, but for validation errors. Because
     * mapCatching nests one Result inside another, getOrElse unwraps it, and the caller gets
     * either mapProfileValidation's result or the 422 parse-failure ServiceError.
     */
    private fun parseValidationError(body: ResponseBody?): Result<ValidationDefaultPaymentMethodInfoResult> =
        runCatching {
            val jsonAdapter = moshi.adapter(ValidationDefaultPaymentInfoErrorResponse::class.java)
            jsonAdapter.fromJson(body?.string().orEmpty())!!
        }
            .mapCatching { response ->
                mapProfileValidation(response)
            }
            .getOrElse {
                Result.failure(ServiceError(422, "error serializing json"))
            }

    /**
     * Maps the status of the delete call. Only 200 counts as success, so a 201 or 204 also becomes
     * a ServiceError.
     */
    private fun mapUpdatePaymentMethodResponse(response: Response<*>): Result<Unit> =
        when (response.code()) {
            200 -> {
                Result.success(Unit)
            }

            // A 422 carries a structured pre-auth error body, and parsePreAuthError turns it into
            // the failure's exception.
            422 -> {
                Result.failure(
                    parsePreAuthError(response.errorBody())
                )
            }

            else -> {
                Result.failure(ServiceError(response.code(), "Unexpected response status code"))
            }
        }

    /**
     * Validates the given payment method id against the default payment info and returns the
     * profile status together with the remaining attempts.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String): Result<ValidationDefaultPaymentMethodInfoResult> {
        val responseResult =
            runCatching {
                api
                    .validateDefaultPaymentMethodInfo(
                        sessionDataProvider.countryCode,
                        tender.invoke(),
                        ValidateDefaultPaymentMethodData(paymentMethodId)
                    )
            }.fold(
                onSuccess = { Result.success(it) },
                onFailure = { ex ->
                    if (ex is CancellationException) throw ex
                    Result.failure(if (ex is IOException) NetworkException(ex) else IllegalStateException(ex))
                }
            )
        // mapCatching wraps the mapped Result in a second Result, and getOrElse flattens it. The
        // caller gets either the mapping's own Result or, unchanged, the call failure or any
        // exception thrown while mapping.
        return responseResult.mapCatching { response ->
            mapValidateDefaultResponse(response)
        }.getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Maps a validation response. A 200 with a body gives Valid or Invalid with the server's
     * remainingAttempts, 400 and 404 give fixed ServiceErrors, 422 is decoded from the error body,
     * and other codes give a generic ServiceError.
     */
    private fun mapValidateDefaultResponse(response: Response<ValidateDefaultPaymentMethodInfoResponse>): Result<ValidationDefaultPaymentMethodInfoResult> =
        when (response.code()) {
            200 -> {
                when {
                    response.body() != null -> {
                        // Exceptions raised while reading the body or building the result are
                        // returned as a failure instead of escaping.
                        runCatching {
                            ValidationDefaultPaymentMethodInfoResult(
                                status = when (response.body()!!.status) {
                                    ValidationResult.Valid -> ProfileStatus.Valid
                                    ValidationResult.Invalid -> ProfileStatus.Invalid
                                },
                                remainingAttempts = response.body()!!.remainingAttempts
                            )
                        }.mapCatching { result ->
                            Result.success(result)
                        }.getOrElse {
                            Result.failure(it)
                        }
                    }

                    else -> {
                        // A 200 without a body is reported with the generic status-code message.
                        Result.failure(ServiceError(response.code(), "Unexpected response status code"))
                    }
                }
            }

            400 -> {
                Result.failure(ServiceError(400, "Default info invalid"))
            }

            404 -> {
                Result.failure(ServiceError(404, "Profile not found"))
            }

            // 422 is the only non-200 case that can still succeed, when the error body's status
            // names ProfileNotConfigured or ProfileBlocked.
            422 -> {
                parseValidationError(response.errorBody())
            }

            else -> {
                Result.failure(ServiceError(response.code(), "Unexpected response status code"))
            }

        }
}
