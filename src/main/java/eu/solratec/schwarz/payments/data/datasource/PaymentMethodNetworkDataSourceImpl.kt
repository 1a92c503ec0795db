/*
 * Runs the payment-method requests against the remote API and turns each Retrofit response or
 * thrown exception into a Kotlin Result holding a domain model, a ServiceError or a
 * ConnectionError. Every public call sends the current tender and the session country code, then
 * maps the HTTP status code to a success or a typed failure. The private helpers map status codes
 * and use Moshi to read JSON error bodies for 422 responses. A CancellationException is rethrown
 * rather than wrapped, so coroutine cancellation still reaches the caller.
 */
package eu.solratec.schwarz.payments.data.datasource

import com.squareup.moshi.Moshi
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsApi
import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentTypeApi
import eu.solratec.schwarz.payments.data.api.paymentmethods.PendingPreAuthErrorResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.SetPaymentMethodRequest
import eu.solratec.schwarz.payments.data.api.paymentmethods.ValidateDefaultPaymentMethodData
import eu.solratec.schwarz.payments.data.api.paymentmethods.ValidateDefaultPaymentMethodInfoResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.ValidateDefaultPaymentMethodInfoStatusResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.toModelError
import eu.solratec.schwarz.payments.data.api.profile.ValidationDefaultPaymentInfoErrorResponse
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapper
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaPaymentLimitResponseMapper
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.DefaultPaymentMethodInfo
import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoResult
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoStatus
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Holds no mutable state. The tender is fetched by invoking the provider and the country code is
 * read from the session provider on every request, so later changes to either take effect on the
 * next call.
 */
internal class PaymentMethodNetworkDataSourceImpl(
    private val api: PaymentMethodsApi,
    private val tender: SchwarzPayTenderProvider,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val paymentMethodsMapper: PaymentMethodsMapper,
    private val sepaPaymentLimitResponseMapper: SepaPaymentLimitResponseMapper,
    private val moshi: Moshi,
) : PaymentMethodNetworkDataSource {

    /**
     * Matches by substring, so a status such as "ProfileBlocked" or one containing it counts as
     * blocked. The two profile states are reported as successful results with a fixed
     * remainingAttempts of 5. Any other status becomes a 422 ServiceError carrying the raw status
     * text.
     */
    private fun mapProfileError(errorResponse: ValidationDefaultPaymentInfoErrorResponse): Result<ValidationDefaultPaymentMethodInfoResult> {
        return when {
            // This check runs before the blocked check, so a status containing both markers is
            // reported as ProfileDeleted.
            errorResponse.status.contains("ProfileNotConfigured") -> Result.success(
                ValidationDefaultPaymentMethodInfoResult(
                    status = ValidationDefaultPaymentMethodInfoStatus.ProfileDeleted,
                    remainingAttempts = 5
                )
            )

            errorResponse.status.contains("ProfileBlocked") -> Result.success(
                ValidationDefaultPaymentMethodInfoResult(
                    status = ValidationDefaultPaymentMethodInfoStatus.ProfileBlocked,
                    remainingAttempts = 5
                )
            )

            else -> Result.failure(ServiceError(422, "Unknown errorMessage ${errorResponse.status}"))
        }
    }

    /**
     * Always returns a Throwable. A missing body, malformed JSON, a null parse result or a failure
     * inside toModelError all fall back to the same 422 ServiceError.
     */
    private fun parsePendingPreAuthError(errorBody: ResponseBody?): Throwable =
        runCatching {
            val adapter = moshi.adapter(PendingPreAuthErrorResponse::class.java)
            // A null body is parsed as an empty string, which makes parsing fail and reach the
            // fallback. string() reads the OkHttp body stream, so the body can only be read once.
            adapter.fromJson(errorBody?.string() ?: "")!!
        }.mapCatching { it.toModelError() }
            .getOrElse {
                ServiceError(422, "error serializing json")
            }

    /**
     * mapCatching wraps the Result from mapProfileError in an outer Result, and getOrElse unwraps
     * it. A failure that mapProfileError returns, such as the unknown-status error, therefore
     * passes through unchanged, and only parse errors become the serialization ServiceError.
     */
    private fun parseValidationError(errorBody: ResponseBody?): Result<ValidationDefaultPaymentMethodInfoResult> =
        runCatching {
            val adapter = moshi.adapter(ValidationDefaultPaymentInfoErrorResponse::class.java)
            adapter.fromJson(errorBody?.string() ?: "")!!
        }.mapCatching { mapProfileError(it) }
            .getOrElse {
                Result.failure(ServiceError(422, "error serializing json"))
            }

    /**
     * Reads only the status code and never the success body. 200 means deleted, and 422 carries a
     * pending pre-authorization error parsed from the error body.
     */
    private fun mapDeletePaymentMethodResponse(
        response: Response<*>,
    ): Result<Unit> =
        when (response.code()) {
            200 -> Result.success(Unit)
            422 -> Result.failure(parsePendingPreAuthError(errorBody = response.errorBody()))
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }

    /**
     * Maps the validation endpoint's codes to results. 400 and 404 get fixed messages, 422 may
     * still succeed as a profile status, and any other code fails with that code.
     */
    private fun mapValidateResponse(response: Response<ValidateDefaultPaymentMethodInfoResponse>): Result<ValidationDefaultPaymentMethodInfoResult> =
        when (response.code()) {
            // A 200 with a null body falls through the elvis operator to the unexpected-status
            // failure, with code 200.
            200 -> response.body()?.let { body ->
                runCatching {
                    // The when is exhaustive over the two response statuses, so a new response
                    // status will not compile until it is mapped here.
                    val status = when (body.status) {
                        ValidateDefaultPaymentMethodInfoStatusResponse.Valid -> ValidationDefaultPaymentMethodInfoStatus.Valid
                        ValidateDefaultPaymentMethodInfoStatusResponse.Invalid -> ValidationDefaultPaymentMethodInfoStatus.Invalid
                    }
                    ValidationDefaultPaymentMethodInfoResult(status, body.remainingAttempts)
                }
            } ?: Result.failure(
                ServiceError(
                    response.code(),
                    "Unexpected response status code",
                )
            )

            400 -> Result.failure(ServiceError(400, "Default info invalid"))
            404 -> Result.failure(ServiceError(404, "Profile not found"))
            422 -> parseValidationError(response.errorBody())
            else -> Result.failure(
                ServiceError(
                    response.code(),
                    "Unexpected response status code",
                )
            )
        }

    /**
     * HTTP-level outcomes arrive only as a thrown HttpException, because the API result is
     * discarded. IOException becomes ConnectionError, HttpException is converted by
     * toServiceError, CancellationException is rethrown, and anything else becomes an empty
     * ServiceError.
     */
    override suspend fun updatePaymentMethod(
        id: String,
        alias: String,
        isDefault: Boolean,
    ): Result<Unit> = kotlin.runCatching {
        val setPaymentMethodRequest =
            SetPaymentMethodRequest(
                paymentMethodId = id,
                alias = alias,
                isDefault = isDefault,
            )
        api.updatePaymentMethod(
            tender = tender(),
            country = sessionDataProvider.countryCode,
            body = setPaymentMethodRequest,
        )
        // Returns Unit explicitly so the Result type is Unit whatever the API method returns.
        Unit
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = { throwable ->
            val serviceError = when (throwable) {
                is IOException -> ConnectionError()
                is HttpException -> throwable.toServiceError()
                is CancellationException -> throw throwable
                else -> ServiceError(null, null)
            }
            Result.failure(serviceError)
        }
    )

    /**
     * Exceptions become ConnectionError for I/O problems and IllegalStateException otherwise. A
     * completed response, whatever its status, goes to mapDeletePaymentMethodResponse.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String): Result<Unit> = kotlin.runCatching {
        api.deletePaymentMethod(
            tender = tender(),
            country = sessionDataProvider.countryCode,
            id = paymentMethodId,
        )
    }.onFailure { if (it is CancellationException) throw it }
        .fold(
            onSuccess = { mapDeletePaymentMethodResponse(it) },
            onFailure = {
                val connectionError = when (it) {
                    is IOException -> ConnectionError(it)
                    else -> IllegalStateException(it)
                }
                Result.failure(connectionError)
            }
        )

    /**
     * Cancellation is rethrown before the fold. Non-I/O exceptions become a ServiceError with no
     * code or message.
     */
    override suspend fun getPaymentMethods(): Result<PaymentMethods> = kotlin.runCatching {
        api.getPaymentMethods(
            tender = tender(),
            country = sessionDataProvider.countryCode,
        )
    }.onFailure { if (it is CancellationException) throw it }
        .fold(
            onSuccess = {
                when {
                    // A 404 is reported as PaymentMethodsNotFound so callers can tell an empty
                    // account apart from other HTTP errors.
                    !it.isSuccessful -> {
                        if (it.code() == 404) {
                            Result.failure(PaymentMethodsNotFound())
                        } else {
                            Result.failure(
                                ServiceError(
                                    it.code(),
                                    "Unexpected response status code"
                                )
                            )
                        }
                    }

                    // Only a 200 with a body is mapped. A 2xx other than 200, or a 200 with an
                    // empty body, reaches the "Unexpected body" branch.
                    it.code() == 200 && it.body() != null -> {
                        paymentMethodsMapper.toPaymentMethods(it.body()!!)
                            .let { paymentMethods -> Result.success(paymentMethods) }
                    }

                    else -> Result.failure(ServiceError(it.code(), "Unexpected body"))
                }
            },
            onFailure = {
                val connectionError = when (it) {
                    is IOException -> ConnectionError(it)
                    else -> ServiceError(null, null)
                }
                Result.failure(connectionError)
            }
        )

    override suspend fun getSepaMandate(customer: String, sepaId: String): Result<SepaPaymentLimitModel> {
        // A thrown exception returns from the whole function through the non-local return inside
        // the lambda. Every failure here, including HTTP and other errors, is wrapped in an outer
        // ConnectionError with the specific error as its cause.
        val response = runCatching {
            api.getPreAuthSepaPaymentLimit(
                tender = tender(),
                country = sessionDataProvider.countryCode,
                customer = customer,
                sepaId = sepaId
            )
        }.onFailure { if (it is CancellationException) throw it }
            .fold(
                onSuccess = { it },
                onFailure = {
                    val inner = when (it) {
                        is IOException -> ConnectionError(it)
                        is HttpException -> it.toServiceError()
                        else -> ServiceError(null, it.message)
                    }
                    return Result.failure(ConnectionError(inner))
                }
            )

        // Branch order matters: non-2xx codes fail first, then a 200 with a body is mapped. A
        // successful code other than 200, such as 204, fails with its status code, and only a 200
        // with a null body gives "Unexpected body".
        return when {
            !response.isSuccessful -> {
                Result.failure(
                    ServiceError(
                        response.code(),
                        "Unexpected response status code"
                    )
                )
            }

            response.code() == 200 && response.body() != null -> {
                val sepaPaymentLimitResponse = response.body()!!
                sepaPaymentLimitResponseMapper.toSepaPaymentLimitModel(
                    apiModel = sepaPaymentLimitResponse
                ).let { sepaMandateModels -> Result.success(sepaMandateModels) }
            }

            response.code() != 200 -> {
                Result.failure(
                    ServiceError(
                        response.code(),
                        "Unexpected response status code"
                    )
                )
            }

            else -> Result.failure(ServiceError(response.code(), "Unexpected body"))
        }
    }

    /**
     * Exceptions are wrapped in ConnectionError as in getSepaMandate. A 404 is not an error here:
     * it means no default method is set.
     */
    override suspend fun getDefaultPaymentMethod(): Result<DefaultPaymentMethodInfo> {
        val response = runCatching {
            api.getDefaultPaymentMethodInfo(
                tender = tender(),
                country = sessionDataProvider.countryCode
            )
        }.onFailure { if (it is CancellationException) throw it }
            .fold(
                onSuccess = { it },
                onFailure = {
                    val inner = when (it) {
                        is IOException -> ConnectionError(it)
                        is HttpException -> it.toServiceError()
                        else -> ServiceError(null, it.message)
                    }
                    return Result.failure(ConnectionError(inner))
                }
            )
        return when (response.code()) {
            200 -> {
                // Assumes a 200 always carries a body, because the body is asserted non-null
                // outside runCatching.
                val body = response.body()!!
                // Only Card maps to Card. Every other API payment type, including ones added
                // later, is treated as Iban.
                val paymentType = when (body.paymentType) {
                    PaymentTypeApi.Card -> PaymentType.Card
                    else -> PaymentType.Iban
                }
                Result.success(
                    DefaultPaymentMethodInfo.Info(
                        paymentType = paymentType,
                        number = body.number
                    )
                )
            }
            404 -> Result.success(DefaultPaymentMethodInfo.None)
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    override suspend fun setDefaultPaymentMethod(defaultPaymentMethodInfo: String): Result<ValidationDefaultPaymentMethodInfoResult> {
        // Sends the caller's string inside ValidateDefaultPaymentMethodData. Exceptions return
        // early as ConnectionError for I/O problems or IllegalStateException otherwise.
        val response = runCatching {
            api.validateDefaultPaymentMethodInfo(
                country = sessionDataProvider.countryCode,
                tender = tender(),
                defaultPaymentMethodData = ValidateDefaultPaymentMethodData(
                    defaultPaymentMethodInfo = defaultPaymentMethodInfo
                )
            )
        }.onFailure { if (it is CancellationException) throw it }
            .fold(
                onSuccess = { it },
                onFailure = {
                    val connectionError = when (it) {
                        is IOException -> ConnectionError(it)
                        else -> IllegalStateException(it)
                    }
                    return Result.failure(connectionError)
                }
            )
        // All status handling, including 422 profile states that count as successes, is left to
        // mapValidateResponse.
        return mapValidateResponse(response)
    }
}
