/*
 * Wraps the profile and PIN endpoints of ProfileApi and turns each call into a Kotlin Result that
 * holds domain models or domain errors. Every public method reads the country code from the
 * session provider and the tender from the tender provider at call time, then passes both to the
 * API. Some methods catch throwables and pass them to mapError. The others run the call in
 * runCatching, rethrow cancellation, and hand the Retrofit Response to a private parse function
 * that branches on the HTTP status code. Moshi only decodes 422 error bodies, and a PIN check that
 * returns 200 stores its token through the save use case before the status is returned.
 */
package eu.solratec.schwarz.payments.data.datasource

import com.squareup.moshi.Moshi
import eu.solratec.schwarz.payments.data.api.paymentmethods.PendingPreAuthErrorResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.toModelError
import eu.solratec.schwarz.payments.data.api.profile.ActivateRequest
import eu.solratec.schwarz.payments.data.api.profile.AddressRequest
import eu.solratec.schwarz.payments.data.api.profile.ChangePinRequest
import eu.solratec.schwarz.payments.data.api.profile.CreatePinRequest
import eu.solratec.schwarz.payments.data.api.profile.FeatureResponse
import eu.solratec.schwarz.payments.data.api.profile.ForgotPinRequest
import eu.solratec.schwarz.payments.data.api.profile.PaymentProfileResponse
import eu.solratec.schwarz.payments.data.api.profile.PaymentTypeProfileResponse
import eu.solratec.schwarz.payments.data.api.profile.PinValidationStatusResponse
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi
import eu.solratec.schwarz.payments.data.api.profile.ProfileErrorResponse
import eu.solratec.schwarz.payments.data.api.profile.ProfileStatusResponse
import eu.solratec.schwarz.payments.data.api.profile.ValidateOTPRequest
import eu.solratec.schwarz.payments.data.api.profile.ValidateOTPResultResponse
import eu.solratec.schwarz.payments.data.api.profile.ValidatePinRequest
import eu.solratec.schwarz.payments.data.api.profile.ValidatePinResult
import eu.solratec.schwarz.payments.data.api.profile.ValidationPinErrorResponse
import eu.solratec.schwarz.payments.data.api.profile.requireProfile
import eu.solratec.schwarz.payments.data.datasource.mapper.CardResponseMapper
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaResponseMapper
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.VersionNotSupportedError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.domain.model.FeatureDomain
import eu.solratec.schwarz.payments.domain.model.FeatureNameDomain
import eu.solratec.schwarz.payments.domain.model.OTPStatus
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinStatus
import eu.solratec.schwarz.payments.domain.model.PinValidationStatus
import eu.solratec.schwarz.payments.domain.model.ProfileError
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.model.ValidateOTPResult
import eu.solratec.schwarz.payments.domain.usecase.SavePinValidationTokenUseCase
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The class keeps no mutable state of its own, and everything it uses comes from the constructor.
 * The providers are read on every request rather than cached, so a new country code or tender
 * takes effect on the next call. The two response mappers convert the card and IBAN entries of a
 * fetched profile into domain models.
 */
internal class ProfileNetworkDataSourceImpl(

    private val profileApi: ProfileApi,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val tender: SchwarzPayTenderProvider,
    private val savePinValidationTokenUseCase: SavePinValidationTokenUseCase,
    private val moshi: Moshi,
    private val cardResponseMapper: CardResponseMapper,
    private val sepaResponseMapper: SepaResponseMapper

) : ProfileNetworkDataSource {

    /**
     * Returns the email-verified flag from the email check. Any throwable goes through mapError,
     * so an IOException becomes ConnectionError and cancellation is rethrown rather than wrapped.
     */
    override suspend fun getProfile(): Result<Boolean> = try {
        Result.success(
            profileApi.checkEmailValidated(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke()
            )
        )
    } catch (throwable: Throwable) {
        // The mapCatching step below runs only on success; a failure built here passes through it
        // unchanged.
        Result.failure(mapError(throwable))
    }.mapCatching { response ->
        response.isMailVerified
    }

    /**
     * Copies the domain address field by field into the request, with postcode going into
     * postCode.
     */
    override suspend fun updateAddress(address: Address): Result<Unit> {
        val request = AddressRequest(
            id = address.id,
            street = address.street,
            city = address.city,
            country = address.country,
            door = address.door,
            postCode = address.postcode,
            number = address.number
        )
        return try {
            profileApi.address(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke(),
                request = request
            )
            // Whatever the address call returns is ignored, so any call that returns without
            // throwing counts as success.
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(mapError(throwable))
        }
    }

    override suspend fun setPin(pin: String): Result<PinStatus> {
        val request = ValidatePinRequest(pin)
        // The onFailure step rethrows cancellation before fold, so a cancelled coroutine never
        // becomes a failed Result. Every runCatching-based method in this class repeats this
        // pattern.
        return runCatching {
            profileApi.validatePin(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke(),
                request = request
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.fold(
            onSuccess = { response ->
                parseValidatePinResponse(response)
            },
            onFailure = { throwable ->
                if (throwable is IOException) {
                    // An IOException is kept as the cause of ConnectionError. Any other throwable
                    // is wrapped in IllegalStateException rather than mapped to a ServiceError.
                    Result.failure(ConnectionError(throwable))
                } else {
                    Result.failure(IllegalStateException(throwable))
                }
            }
        )
    }

    /**
     * Deletes the profile. Only status 204 is a success, and a 422 error body is decoded as a
     * pending pre-authorization error.
     */
    override suspend fun deleteProfile(): Result<Unit> = runCatching {
        profileApi.deleteProfile(
            countryCode = sessionDataProvider.countryCode,
            tender = tender.invoke()
        )
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
    }.fold(
        onSuccess = { response ->
            parseDeleteProfileResponse(response)
        },
        onFailure = { throwable ->
            if (throwable is IOException) {
                Result.failure(ConnectionError(throwable))
            } else {
                Result.failure(IllegalStateException(throwable))
            }
        }
    )

    /**
     * Asks the API to send a one-time code. The response is discarded, so success only means that
     * the call did not throw.
     */
    override suspend fun resetPin(): Result<Unit> = try {
        profileApi.requestOTP(
            countryCode = sessionDataProvider.countryCode,
            tender = tender.invoke()
        )
        Result.success(Unit)
    } catch (throwable: Throwable) {
        Result.failure(mapError(throwable))
    }

    /**
     * Calls the create-profile endpoint, and only status 201 counts as success.
     */
    override suspend fun getCustomerStatus(): Result<Unit> = runCatching {
        profileApi.createProfile(
            countryCode = sessionDataProvider.countryCode,
            tender = tender.invoke()
        )
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
    }.fold(
        onSuccess = { profileResponse ->
            parseCreateProfileResponse(profileResponse)
        },
        onFailure = { throwable ->
            if (throwable is IOException) {
                Result.failure(ConnectionError(throwable))
            } else {
                // A non-IO failure loses its cause here and becomes a ServiceError with no status
                // code and no message.
                Result.failure(ServiceError(statusCode = null, errorMessage = null))
            }
        }
    )

    /**
     * Triggers the validation email; the response's isMailSent flag decides the outcome in the
     * mapCatching step below.
     */
    override suspend fun getBalance(): Result<Unit> = try {
        Result.success(
            profileApi.sendValidationEmail(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke()
            )
        )
    } catch (throwable: Throwable) {
        Result.failure(mapError(throwable))
    }.mapCatching {
        // A response saying that the mail was not sent becomes a failure. mapCatching catches the
        // thrown ServiceError with status 500 and returns it as Result.failure, so the caller gets
        // a failed Result instead of an exception.
        if (it.isMailSent.not()) {
            throw ServiceError(statusCode = 500,
                errorMessage = "isMailSent = false",
            )
        }
    }

    /**
     * The request is built inside runCatching, so an error while building it is caught as well.
     * The pin token goes to the API as its own argument, apart from the new PIN.
     */
    override suspend fun changePin(pinToken: String, newPin: String): Result<Unit> = runCatching {
        val request = ChangePinRequest(pin = newPin)
        profileApi.changePinModifyPinApi(
            countryCode = sessionDataProvider.countryCode,
            tender = tender.invoke(),
            pinToken = pinToken,
            request = request
        )
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
    }.fold(
        onSuccess = { profileResponse ->
            parseChangePinResponse(profileResponse)
        },
        onFailure = { throwable ->
            if (throwable is IOException) {
                // An IOException keeps its cause, and every other failure becomes a bare
                // ServiceError, the same as in getCustomerStatus.
                Result.failure(ConnectionError(throwable))
            } else {
                Result.failure(ServiceError(statusCode = null, errorMessage = null))
            }
        }
    )

    override suspend fun getProfileById(customer: String): Result<PaymentProfile> {
        // An empty customer ID fails at once without a network call. A whitespace-only ID still
        // reaches the API.
        if (customer.isEmpty()) {
            return Result.failure(
                ServiceError(statusCode = null,
                    errorMessage = "Customer is null"
                )
            )
        }
        return runCatching {
            profileApi.getProfile(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke(),
                customer = customer
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.fold(
            onSuccess = { profileResponse ->
                parseGetProfileResponse(profileResponse)
            },
            onFailure = { throwable ->
                if (throwable is IOException) {
                    Result.failure(ConnectionError(throwable))
                } else {
                    // Non-IO failures are wrapped in IllegalStateException. Errors thrown while
                    // mapping a 200 body are caught inside parseGetProfileResponse and do not
                    // reach this branch.
                    Result.failure(IllegalStateException(throwable))
                }
            }
        )
    }

    override suspend fun setProfileActive(
        isActive: Boolean,
        customer: String
    ): Result<Boolean> = try {
        // The request is built inside the try, so errors there also go through mapError.
        val request = ActivateRequest(isActive = isActive)

        Result.success(
            profileApi.activateProfile(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke(),
                customer = customer,
                request = request
            )
        )
    } catch (throwable: Throwable) {
        // On success the result is the active flag reported back by the API, not the isActive
        // argument that was sent.
        Result.failure(mapError(throwable))
    }.mapCatching { activateResult ->
        activateResult.hasLidlPayActive
    }

    /**
     * Sends the PIN to the create-PIN endpoint. Success needs status 201 together with a non-null
     * body.
     */
    override suspend fun verifyPin(pin: String): Result<Unit> {
        val request = CreatePinRequest(pin)
        return runCatching {
            profileApi.createPin(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke(),
                request = request
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.fold(
            onSuccess = { response ->
                parseCreatePinResponse(response = response)
            },
            onFailure = { throwable ->
                if (throwable is IOException) {
                    Result.failure(ConnectionError(throwable))
                } else {
                    Result.failure(ServiceError(statusCode = null, errorMessage = null))
                }
            }
        )
    }

    override suspend fun resetPinWithOtp(pin: String, otpToken: String): Result<Unit> {
        val request = ForgotPinRequest(pin)
        // The OTP token goes to the forgot-PIN endpoint as its pinToken argument, next to the new
        // PIN. Success needs status 200 together with a non-null body.
        return runCatching {
            profileApi.forgotPinModifyPinApi(
                countryCode = sessionDataProvider.countryCode,
                tender = tender.invoke(),
                pinToken = otpToken,
                request = request
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.fold(
            onSuccess = { response ->
                parseForgotPinResponse(response)
            },
            onFailure = { throwable ->
                if (throwable is IOException) {
                    Result.failure(ConnectionError(throwable))
                } else {
                    Result.failure(ServiceError(statusCode = null, errorMessage = null))
                }
            }
        )
    }

    /**
     * Checks a one-time code. The request is built inside runCatching, so construction errors are
     * caught too.
     */
    override suspend fun verifyOtp(otp: String): Result<ValidateOTPResult> = runCatching {
        val request = ValidateOTPRequest(otp)
        profileApi.validateOTP(
            countryCode = sessionDataProvider.countryCode,
            tender = tender.invoke(),
            request = request
        )
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
    }.fold(
        onSuccess = { response ->
            parseValidateOtpResponse(response)
        },
        onFailure = { throwable ->
            if (throwable is IOException) {
                Result.failure(ConnectionError(throwable))
            } else {
                // Unlike the other ServiceError fallbacks, this one carries a message but still no
                // status code.
                Result.failure(ServiceError(statusCode = null, errorMessage = "Unexpected error"))
            }
        }
    )

    /**
     * Only status 200 and status 404 produce a successful Result; every other code becomes a
     * ServiceError with that code.
     */
    private fun parseValidateOtpResponse(response: Response<ValidateOTPResultResponse>): Result<ValidateOTPResult> {
        return when (response.code()) {
            // A 200 response with a null body falls through the elvis operator to a failure
            // carrying code 200.
            200 -> response.body()?.let { body ->
                runCatching {
                    ValidateOTPResult(
                        status = OTPStatus.Valid,
                        token = body.token
                    )
                }
            } ?: Result.failure(
                ServiceError(
                    response.code(),
                    "Unexpected response status code"
                )
            )

            // A 404 means the code was rejected. It is reported as a successful Result with
            // Invalid status and no usable token, so callers must check the status and not only
            // isSuccess.
            404 -> Result.success(ValidateOTPResult(OTPStatus.Invalid, ""))
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    /**
     * Maps the PIN check result. A 200 response becomes a PinStatus, 404 and unknown codes become
     * failures, and 422 is decoded from the error body.
     */
    private fun parseValidatePinResponse(response: Response<ValidatePinResult>): Result<PinStatus> =
        when (response.code()) {
            200 -> response.body()?.let { body ->
                runCatching {
                    // The token is saved before PinStatus is built, so it is stored even when the
                    // status is InvalidPin. If saving throws, runCatching turns that into a
                    // failure and no status is returned.
                    savePinValidationTokenUseCase.savePinValidationToken(body.token)
                    PinStatus(
                        failedAttempts = body.failedAttempts,
                        status = when (body.status) {
                            // The when has no else branch, so the two response values shown are
                            // the only cases it handles.
                            PinValidationStatusResponse.Valid -> PinValidationStatus.VALID
                            PinValidationStatusResponse.InvalidPin -> PinValidationStatus.INVALID_PIN
                        }
                    )
                }
            } ?: Result.failure(
                ServiceError(
                    response.code(),
                    "Unexpected response status code"
                )
            )

            // A 404 here is a failure, whereas a 422 body that reports ProfileNotConfigured is a
            // success with PROFILE_NOT_FOUND status.
            404 -> Result.failure(ServiceError(404, "Profile not found"))
            // Decodes a 422 body into a PinStatus or into a failure.
            422 -> parseValidationPinError(response.errorBody())
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }

    private fun parseValidationPinError(errorBody: ResponseBody?): Result<PinStatus> =
        runCatching {
            // A null body becomes an empty string, which the adapter cannot parse. That error, a
            // null result hitting the non-null assertion, or any other throwable is replaced by
            // the ServiceError with status 422 below.
            moshi.adapter(ValidationPinErrorResponse::class.java).fromJson(
                errorBody?.string().orEmpty()
            ).let { response ->
                mapValidationPinError(response!!)
            }
        }.getOrElse {
            Result.failure(
                ServiceError(statusCode = 422,
                    errorMessage = "error serializing json"
                )
            )
        }

    private fun mapValidationPinError(response: ValidationPinErrorResponse): Result<PinStatus> =
        when {
            // Matching uses substrings and runs in order, so a status that contains both keys maps
            // to PROFILE_NOT_FOUND. Both known cases succeed with failedAttempts fixed at 5, and
            // any other status becomes a 422 failure that quotes the status text.
            response.status.contains("ProfileNotConfigured") -> Result.success(
                PinStatus(
                    failedAttempts = 5,
                    status = PinValidationStatus.PROFILE_NOT_FOUND
                )
            )

            response.status.contains("ProfileBlocked") -> Result.success(
                PinStatus(
                    failedAttempts = 5,
                    status = PinValidationStatus.PROFILE_BLOCKED
                )
            )

            else -> Result.failure(
                ServiceError(statusCode = 422,
                    errorMessage = "Unknown errorMessage ${response.status}"
                )
            )
        }

    private fun parseDeleteProfileResponse(response: Response<Unit>): Result<Unit> =
        when (response.code()) {
            // Only 204 counts as success here; a 200 falls to the generic failure.
            204 -> Result.success(Unit)
            422 -> Result.failure(parsePreAuthError(response.errorBody()))
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }

    /**
     * Returns the error produced by toModelError. If the body is null, cannot be parsed, or
     * decodes to null, the same 422 "error serializing json" ServiceError is returned instead.
     */
    private fun parsePreAuthError(errorBody: ResponseBody?): Throwable =
        runCatching {
            moshi.adapter(PendingPreAuthErrorResponse::class.java).fromJson(
                errorBody?.string().orEmpty()
            )!!.toModelError()
        }.getOrElse {
            ServiceError(statusCode = 422,
                errorMessage = "error serializing json"
            )
        }

    private fun parseCreateProfileResponse(response: Response<Unit>): Result<Unit> {
        return when (response.code()) {
            // The response body is not read. Every code other than 201, including 200, becomes a
            // ServiceError with that code.
            201 -> Result.success(Unit)
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    private fun parseChangePinResponse(response: Response<Unit>): Result<Unit> {
        return when (response.code()) {
            // A 200 response counts only when its body is non-null. A null body gives a failure
            // with status 200.
            200 -> response.body()?.run {
                Result.success(Unit)
            } ?: Result.failure(
                ServiceError(
                    response.code(),
                    "Unexpected response status code"
                )
            )

            // A 400 response gets its own message, and all other codes keep their number with the
            // generic message.
            400 -> Result.failure(ServiceError(400, "Bad request change Pin"))
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    private fun parseGetProfileResponse(
        response: Response<PaymentProfileResponse>
    ): Result<PaymentProfile> {
        return when (response.code()) {
            // This runs in fold's onSuccess, outside the outer runCatching. Anything thrown by
            // requireProfile or the mapping is caught here and becomes a failed Result.
            200 -> runCatching {
                mapPaymentProfile(
                    profile = response.body().requireProfile()
                )
            }

            // A 404 maps to GetProfileNotFoundError and a 426 to VersionNotSupportedError, so
            // callers can tell these cases apart by type from the generic ServiceError used for
            // other codes.
            404 -> Result.failure(GetProfileNotFoundError())
            426 -> Result.failure(VersionNotSupportedError())
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    /**
     * A null addressId becomes an empty string, and null card or IBAN lists become empty lists. A
     * null errors list stays null. Otherwise only entries whose type is exactly VALIDATION_ERROR
     * are kept and mapped by title. Features with unknown names are dropped.
     */
    private fun mapPaymentProfile(profile: PaymentProfileResponse): PaymentProfile =
        PaymentProfile(
            profileStatus = mapProfileStatus(profile.status),
            paymentType = when (profile.paymentType) {
                PaymentTypeProfileResponse.Card -> PaymentType.Card
                PaymentTypeProfileResponse.Iban -> PaymentType.Iban
            },
            addressId = profile.addressId.orEmpty(),
            countryHasOnlyStore = profile.countryHasOnlyStore,
            hasStorePayActive = profile.hasLidlPayActive,
            hasPaymentMethods = profile.hasPaymentMethods(),
            cards = profile.cardResponses?.map(cardResponseMapper::toCardModel).orEmpty(),
            ibans = profile.ibanResponses?.map(sepaResponseMapper::toSepaIban).orEmpty(),
            errors = profile.errors?.mapNotNull { errors ->
                errors.takeIf { it.type == "VALIDATION_ERROR" }?.run(::mapProfileError)
            },
            features = profile.features.mapNotNull(::mapFeature)
        )

    /**
     * True when at least one of the two lists has an entry. For example, null cards and one IBAN
     * give true, while null cards and an empty IBAN list give false.
     */
    fun PaymentProfileResponse.hasPaymentMethods(): Boolean =
        !cardResponses.isNullOrEmpty() || !ibanResponses.isNullOrEmpty()

    /**
     * The when has no else branch, so each of the three response values shown maps to exactly one
     * domain status.
     */
    private fun mapProfileStatus(profileStatusResponse: ProfileStatusResponse) =
        when (profileStatusResponse) {
            ProfileStatusResponse.Configured -> ProfileStatus.CONFIGURED
            ProfileStatusResponse.NotConfigured -> ProfileStatus.NOT_CONFIGURED
            ProfileStatusResponse.Blocked -> ProfileStatus.BLOCKED
        }

    /**
     * Titles are compared exactly, so an unknown title or one with different letter case becomes
     * UNDEFINED_ERROR rather than being dropped.
     */
    private fun mapProfileError(profileErrorResponse: ProfileErrorResponse) =
        when (profileErrorResponse.title) {
            "EMAIL_NOT_VERIFIED" -> ProfileError.EMAIL_NOT_VERIFIED
            "PRISK_PENDING_VALIDATION" -> ProfileError.PRISK_PENDING_VALIDATION
            "INVALID_ADDRESS" -> ProfileError.INVALID_ADDRESS
            "PRISK_BLOCKED" -> ProfileError.PRISK_BLOCKED
            "NO_MFA" -> ProfileError.NO_MFA
            else -> ProfileError.UNDEFINED_ERROR
        }

    private fun mapFeature(response: FeatureResponse): FeatureDomain? {
        // Only the two names listed are recognised, and the match is exact.
        val featureName: FeatureNameDomain? = when (response.featureName) {
            "ForgotPin" -> FeatureNameDomain.ForgotPin
            "RecentPurchaseQR" -> FeatureNameDomain.RecentPurchaseQR
            else -> null
        }
        // An unknown name gives null, which mapNotNull in mapPaymentProfile discards. A known
        // feature is kept even when enable is false, so for example ForgotPin with enable false
        // still appears in the list.
        return featureName?.let {
            FeatureDomain(
                featureName = it,
                enable = response.enable
            )
        }
    }

    private fun parseCreatePinResponse(response: Response<Unit>): Result<Unit> {
        return when (response.code()) {
            // Success needs status 201 together with a non-null body. A 201 with a null body fails
            // and carries code 201.
            201 -> response.body()?.run { Result.success(Unit) }
                ?: Result.failure(
                    ServiceError(
                        response.code(),
                        "Unexpected response status code"
                    )
                )

            // Both 400 and 404 get specific messages. All other codes, including 200, fall to the
            // generic failure.
            400 -> Result.failure(ServiceError(400, "Invalid Pin"))
            404 -> Result.failure(ServiceError(404, "Profile not found"))
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    private fun parseForgotPinResponse(response: Response<Unit>): Result<Unit> {
        return when (response.code()) {
            // A 200 response counts only when its body is non-null. A 400 response is reported as
            // an invalid PIN.
            200 -> response.body()?.run { Result.success(Unit) }
                ?: Result.failure(
                    ServiceError(
                        response.code(),
                        "Unexpected response status code"
                    )
                )

            400 -> Result.failure(ServiceError(400, "Invalid Pin"))
            else -> Result.failure(ServiceError(response.code(), "Unexpected response status code"))
        }
    }

    // Maps a failed API call to a domain error; cancellation is rethrown.
    private fun mapError(it: Throwable): Throwable {
        // An IOException becomes a ConnectionError without its cause, unlike the runCatching
        // paths, which pass the original throwable. An HttpException is converted by
        // toServiceError, and anything else becomes a ServiceError with no status code and no
        // message.
        return when (it) {
            is IOException -> ConnectionError()
            is HttpException -> it.toServiceError()
            is CancellationException -> throw it
            else -> ServiceError(statusCode = null,
                errorMessage = null
            )
        }
    }
}
