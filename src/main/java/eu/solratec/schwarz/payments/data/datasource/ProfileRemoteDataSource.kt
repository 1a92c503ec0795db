/*
 * Calls ProfileApi for the profile, PIN, OTP and email operations and turns each HTTP exchange
 * into a Kotlin Result for the domain layer. Every request takes the session's country code and a
 * fresh value from tender(). Simple calls are wrapped in suspendCatching, and some add mapCatching
 * to pull out one field. The other calls use runCatching, rethrow cancellation, and then fold. A
 * transport failure becomes NetworkException; a received Response goes to a private mapper that
 * picks success or ServiceError by status code and decodes 422 error bodies with Moshi. PIN
 * validation also hands the returned token to the injected callback before it reports the result.
 */
package eu.solratec.schwarz.payments.data.datasource

import com.squareup.moshi.Moshi
import eu.solratec.schwarz.payments.data.api.paymentmethods.PendingPreAuthErrorResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.toThrowable
import eu.solratec.schwarz.payments.data.api.profile.ActivateRequest
import eu.solratec.schwarz.payments.data.api.profile.AddressRequest
import eu.solratec.schwarz.payments.data.api.profile.ChangePinRequest
import eu.solratec.schwarz.payments.data.api.profile.CreatePinRequest
import eu.solratec.schwarz.payments.data.api.profile.FeatureResponse
import eu.solratec.schwarz.payments.data.api.profile.ForgotPinRequest
import eu.solratec.schwarz.payments.data.api.profile.PaymentProfileResponse
import eu.solratec.schwarz.payments.data.api.profile.ProfileApi
import eu.solratec.schwarz.payments.data.api.profile.ProfileErrorResponse
import eu.solratec.schwarz.payments.data.api.profile.ProfilePaymentType
import eu.solratec.schwarz.payments.data.api.profile.ProfileResponses
import eu.solratec.schwarz.payments.data.api.profile.ProfileStatus
import eu.solratec.schwarz.payments.data.api.profile.ValidateOTPRequest
import eu.solratec.schwarz.payments.data.api.profile.ValidateOTPResultResponse
import eu.solratec.schwarz.payments.data.api.profile.ValidatePinRequest
import eu.solratec.schwarz.payments.data.api.profile.ValidatePinResult
import eu.solratec.schwarz.payments.data.api.profile.ValidatePinStatus
import eu.solratec.schwarz.payments.data.api.profile.ValidationPinErrorResponse
import eu.solratec.schwarz.payments.data.datasource.mapper.CardMapper2
import eu.solratec.schwarz.payments.data.datasource.mapper.IbanMapper
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.NetworkException2
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.Address2
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.FeatureDomain
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.PinStatus2
import eu.solratec.schwarz.payments.domain.model.PinValidationResult
import eu.solratec.schwarz.payments.domain.model.ProfileErrorCode
import eu.solratec.schwarz.payments.domain.model.ValidateOTPResult
import eu.solratec.schwarz.payments.domain.model.ValidationReason
import eu.solratec.schwarz.payments.domain.model.ValidityResult
import eu.solratec.schwarz.payments.domain.usecase.ResultCallback
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.StringSupplier
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Implements ProfileDataSource. Moshi is used only to decode 422 error bodies, and the card and
 * IBAN mappers only to turn the lists inside a profile response into domain objects.
 */
internal class ProfileRemoteDataSource(
    private val profileApi: ProfileApi,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val tender: StringSupplier,
    private val savePinValidationTokenUseCase: ResultCallback,
    private val moshi: Moshi,
    private val cardResponseMapper: CardMapper2,
    private val sepaResponseMapper: IbanMapper,
) : ProfileDataSource {

    /**
     * Calls checkEmailValidated and returns only its isMailVerified flag; a throw from the call or
     * from reading the flag stays a failure.
     */
    override suspend fun fetchProfile(): Result<Boolean> = suspendCatching {
        profileApi.checkEmailValidated(sessionDataProvider.countryCode, tender())
    }.mapCatching {
        it.isMailVerified
    }

    override suspend fun saveProfile(address: Address2): Result<Unit> {
        // The Address2 fields are passed to AddressRequest by position, not by name, so this order
        // must match AddressRequest's constructor or the values land in the wrong fields.
        val request = AddressRequest(
            address.id,
            address.country,
            address.street,
            address.number,
            address.door,
            address.postcode,
            address.city
        )
        return suspendCatching {
            profileApi.address(sessionDataProvider.countryCode, tender(), request)
        }
    }

    /**
     * Any Response, whatever its status, goes to mapValidatePinResponse, which decides success
     * from the HTTP code; only exceptions thrown by the call reach onFailure.
     */
    override suspend fun fetchProfileById(pin: String): Result<PinStatus2> {
        val body = ValidatePinRequest(pin)
        val result = runCatching {
            profileApi.validatePin(sessionDataProvider.countryCode, tender(), body)
        }
        // Cancellation is rethrown before the fold so a cancelled coroutine stops instead of being
        // wrapped below as an IllegalStateException; every runCatching call in this class repeats
        // this step.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // IOException means the exchange itself failed and becomes NetworkException; any other
        // throwable is wrapped in IllegalStateException with the original kept as its cause.
        return result.fold(
            onSuccess = { response -> mapValidatePinResponse(response) },
            onFailure = { exception ->
                if (exception is IOException) NetworkException(exception).toFailure()
                else IllegalStateException(exception).toFailure()
            }
        )
    }

    /**
     * A normal reply is not enough here: if the body says mailSent is false, the result is a
     * ServiceError with code 500, so callers get a failure rather than a silent success.
     */
    override suspend fun fetchProfileStatus(): Result<Unit> {
        return suspendCatching {
            profileApi.sendValidationEmail(sessionDataProvider.countryCode, tender())
        }.mapCatching { isMailSentResult ->
            if(!isMailSentResult.mailSent){
                throw ServiceError(500,"isMailSent = false")
            }
        }
    }

    /**
     * Sends requestOTP; the response is not inspected, and success carries no data.
     */
    override suspend fun fetchPaymentMethods(): Result<Unit> {
        return suspendCatching {
            profileApi.requestOTP(sessionDataProvider.countryCode, tender())
        }
    }

    /**
     * Success only on status 204; a 422 body is decoded as a pending pre-auth error, and other
     * codes become ServiceError.
     */
    override suspend fun deleteProfile(): Result<Unit> {
        val result = runCatching {
            profileApi.deleteProfile(sessionDataProvider.countryCode, tender())
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapDeleteProfileResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else IllegalStateException(it).toFailure()
            }
        )

    }

    /**
     * Calls createProfile, and only status 201 counts as success. Unlike the PIN lookup, a non-IO
     * exception loses its cause here and becomes ServiceError(null, null).
     */
    override suspend fun resetProfile(): Result<Unit> {
        val result = runCatching {
            profileApi.createProfile(sessionDataProvider.countryCode, tender())
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapCreateProfileResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else ServiceError(null, null).toFailure()
            }
        )
    }

    /**
     * Only newPin goes into the request body; oldPin is passed to changePinModifyPinApi as a
     * separate argument.
     */
    override suspend fun changePin(oldPin: String, newPin: String): Result<Unit> {
        val body = ChangePinRequest(newPin)
        val result = runCatching {
            profileApi.changePinModifyPinApi(
                sessionDataProvider.countryCode,
                tender(),
                oldPin,
                body
            )
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapChangePinResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else ServiceError(null, null).toFailure()
            }
        )
    }

    /**
     * An empty PIN is rejected before any request is made.
     */
    override suspend fun validatePin(pin: String): Result<PaymentProfile> {
        val result = runCatching {
            // This return is non-local: it leaves validatePin straight away with the ServiceError,
            // skipping both getProfile and the fold below.
            if (pin.isEmpty()) return ServiceError(null, "Customer is null").toFailure()

            profileApi.getProfile(sessionDataProvider.countryCode, tender(), pin)
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapProfileResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else IllegalStateException(it).toFailure()
            }
        )
}

    /**
     * The Boolean result is hasPayActive as reported in the activation response, not the isActive
     * value that was sent.
     */
    override suspend fun setDefaultProfile(isActive: Boolean, pin: String): Result<Boolean> {
        val activate = ActivateRequest(isActive)

        return suspendCatching {
            profileApi.activateProfile(sessionDataProvider.countryCode, tender(), pin, activate)
        }.mapCatching { activateProfile ->
            activateProfile.hasPayActive
        }
    }

    /**
     * Sends the PIN to createPin inside CreatePinRequest; mapCreatePinResponse accepts only 201
     * with a non-null body.
     */
    override suspend fun removeProfile(pin: String): Result<Unit> {
        val createPinBody = CreatePinRequest(pin)
        val result = runCatching {
            profileApi.createPin(sessionDataProvider.countryCode, tender(),createPinBody)
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapCreatePinResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else ServiceError(null, null).toFailure()
            }
        )
    }

    /**
     * The argument roles are the reverse of changePin: oldPin goes into the ForgotPinRequest body,
     * and newPin is passed as a separate argument.
     */
    override suspend fun registerCard(oldPin: String, newPin: String): Result<Unit> {
        val modifyPin = ForgotPinRequest(oldPin)
        val result = runCatching {
            profileApi.forgotPinModifyPinApi(sessionDataProvider.countryCode, tender(), newPin, modifyPin)
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapForgotPinResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else ServiceError(null, null).toFailure()
            }
        )
    }

    /**
     * Sends the OTP to validateOTP. A 404 is a success carrying ValidityResult.Invalid, so a wrong
     * OTP is not a failure; only transport errors and unexpected codes are.
     */
    override suspend fun getBlockedStatus(otp: String): Result<ValidateOTPResult> {
        val validateOTPRequest = ValidateOTPRequest(otp)
        val result = runCatching {
            profileApi.validateOTP(sessionDataProvider.countryCode, tender(), validateOTPRequest)
        }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result.fold(
            onSuccess = { mapValidateOtpResponse(it) },
            onFailure = {
                if (it is IOException) NetworkException(it).toFailure()
                else ServiceError(null, "Unexpected error").toFailure()
            }
        )
    }

    /**
     * True when either list has at least one entry; null and empty lists both count as absent. For
     * example, cards null and one IBAN gives true, while both null gives false.
     */
    fun PaymentProfileResponse.hasAnyPaymentMethod(): Boolean =
        !cardResponses.isNullOrEmpty() || !ibanResponses.isNullOrEmpty()

    // region private maps

    private fun mapValidatePinResponse(
        response: Response<ValidatePinResult>,
    ): Result<PinStatus2> {
        // Maps the PIN check by status: 200 gives a PinStatus2, 404 and unknown codes give
        // ServiceError, and 422 is decoded from the error body.
        when (response.code()) {
            200 -> {
                // A 200 with no body is still treated as a failure.
                val profileResponse = response.body() ?:
                return ServiceError(response.code(), "Unexpected response status code")
                    .toFailure()

                return try {
                    // The token is saved before the PinStatus2 is built; if the callback throws,
                    // the catch below turns it into a failure and no status is returned.
                    savePinValidationTokenUseCase(profileResponse.token)
                    PinStatus2(
                        failedAttempts = profileResponse.failedAttempts,
                        validationResult = when (profileResponse.status) {
                            ValidatePinStatus.Valid -> PinValidationResult.VALID
                            ValidatePinStatus.InvalidPin -> PinValidationResult.INVALID_PIN
                        }
                    ).toSuccess()
                } catch (t: Throwable) {
                    t.toFailure()
                }
            }

            404 -> {
                return ServiceError(404, "Profile not found").toFailure()
            }

            // A 422 body carries the reason the PIN could not be checked and is decoded by
            // parseValidationPinError.
            422 -> return parseValidationPinError(response.errorBody())

            else -> {
                return ServiceError(response.code(), "Unexpected response status code")
                    .toFailure()
            }

        }
    }


    /**
     * The elvis return makes the whole function return null for any feature name other than the
     * two listed, before FeatureDomain is built. For example, "ForgotPin" with enable true maps to
     * FeatureDomain(ForgotPin, true), while "Other" maps to null and is then dropped by mapNotNull
     * in mapPaymentProfile.
     */
    private fun mapFeature(it: FeatureResponse): FeatureDomain? =
        FeatureDomain(
            name = when (it.featureName) {
                "ForgotPin" -> ValidationReason.ForgotPin
                "RecentPurchaseQR" -> ValidationReason.RecentPurchaseQR
                else -> null
            } ?: return null,
            enabled = it.enable
        )


    private fun mapPaymentProfile(
        profileResponse: PaymentProfileResponse,
    ): PaymentProfile {
        val profileStatus = mapProfileStatus(profileResponse.status)
        val paymentType = mapPaymentType(profileResponse.paymentType)
        // A null addressId becomes an empty string and is used as the profile id.
        val profileId = profileResponse.addressId.orEmpty()
        // Only errors titled VALIDATION_ERROR are kept and turned into codes. A null errors list
        // stays null rather than becoming empty, so validationErrors can be null.
        val validationErrors = profileResponse.errors
            ?.filter { it.title == "VALIDATION_ERROR" }
            ?.map { mapProfileError(it) }
            ?.toMutableList()
        val features = profileResponse.features
            .mapNotNull(::mapFeature)
        
        // Null card or IBAN lists become empty lists, so the mapped domain lists are never null.
        val cardResponse = profileResponse.cardResponses ?: emptyList()
        val ibanResponse = profileResponse.ibanResponses ?: emptyList()
        val countryHasOnlyStore = profileResponse.countryHasOnlyStore
        val hasPayActive = profileResponse.hasPayActive
        // Worked out from the raw response lists, so a profile whose lists are null still gets
        // false here.
        val hasPaymentMethod: Boolean = profileResponse.hasAnyPaymentMethod()
        val cardsDomain = cardResponse.map { cardResponseMapper.map(it) }
        val ibansDomain = ibanResponse.map { sepaResponseMapper.map(it) }


        return PaymentProfile(
            status = profileStatus,
            type = paymentType,
            id = profileId,
            countryHasOnlyStore = countryHasOnlyStore,
            hasPayActive = hasPayActive,
            hasAnyPaymentMethod = hasPaymentMethod,
            cardResponse = cardsDomain,
            ibanResponse = ibansDomain,
            validationErrors = validationErrors,
            features = features
        )
    }

    private fun mapPaymentType(it: ProfilePaymentType) = when (it) {
        ProfilePaymentType.Card -> PaymentType.Card
        ProfilePaymentType.Iban -> PaymentType.Iban
    }

    /**
     * Codes are matched exactly; any code not listed, including a case variant, maps to
     * UNDEFINED_ERROR instead of failing.
     */
    private fun mapProfileError(it: ProfileErrorResponse) = when (it.code) {
        "NO_MFA" -> ProfileErrorCode.NO_MFA
        "PRISK_BLOCKED" -> ProfileErrorCode.PRISK_BLOCKED
        "EMAIL_NOT_VERIFIED" -> ProfileErrorCode.EMAIL_NOT_VERIFIED
        "INVALID_ADDRESS" -> ProfileErrorCode.INVALID_ADDRESS
        "PRISK_PENDING_VALIDATION" -> ProfileErrorCode.PRISK_PENDING_VALIDATION
        else -> ProfileErrorCode.UNDEFINED_ERROR
    }

    private fun mapProfileStatus(it: ProfileStatus) = when (it) {
        ProfileStatus.Configured -> ConfigurationStatus.CONFIGURED
        ProfileStatus.NotConfigured -> ConfigurationStatus.NOT_CONFIGURED
        ProfileStatus.Blocked -> ConfigurationStatus.BLOCKED
    }

    private fun mapValidationPinError(errorResponse: ValidationPinErrorResponse): Result<PinStatus2> {
        val safeStatus = errorResponse.status

        return when {
            // These are substring checks, done in order. A status containing both words maps to
            // PROFILE_NOT_FOUND. Both known cases report failedAttempts as a fixed 5 rather than a
            // server value.
            safeStatus.contains("ProfileNotConfigured") -> {
                PinStatus2(
                    failedAttempts = 5,
                    validationResult = PinValidationResult.PROFILE_NOT_FOUND
                ).toSuccess()
            }

            safeStatus.contains("ProfileBlocked") -> {
                PinStatus2(
                    failedAttempts = 5,
                    validationResult = PinValidationResult.PROFILE_BLOCKED
                ).toSuccess()
            }

            else -> {
                // Any other status is a failure, and the raw status text goes into the message.
                ServiceError(
                    errorCode = 422,
                    errorMessage = "Unknown errorMessage ${errorResponse.status}"
                ).toFailure()
            }
        }
    }

    /**
     * A 200 with a null body is a failure, as is any code other than 200, with 400 getting its own
     * message.
     */
    private fun mapChangePinResponse(response: Response<Unit>): Result<Unit> =
        when (response.code()) {
            200 -> response.body()
                ?.let { Result.success(Unit) }
                ?: ServiceError(response.code(), "Unexpected response status code")
                    .toFailure()

            400 -> ServiceError(400, "Bad request change Pin").toFailure()
            else -> ServiceError(response.code(), "Unexpected response status code")
                .toFailure()
        }

    /**
     * Returns a Throwable rather than a Result, because the caller wraps it with toFailure. Any
     * throw while reading or decoding the body, including a null decode caught by !!, is replaced
     * by ServiceError 422. Reading with string() consumes the error body, so it can be read only
     * once.
     */
    private fun parsePreAuthError(errorBody: ResponseBody?): Throwable {
        return try {
            val responseStatus: PendingPreAuthErrorResponse =
                moshi.adapter(
                    PendingPreAuthErrorResponse::class.java
                )
                    .fromJson(errorBody?.string() ?: "")!!
            responseStatus.toThrowable()
        } catch (t: Throwable) {
            ServiceError(422, "error serializing json")
        }
    }

    /**
     * Decodes the 422 body and hands it to mapValidationPinError. Any read or decode failure
     * becomes ServiceError 422 instead of an exception.
     */
    private fun parseValidationPinError(
        errorResponse: ResponseBody?,
    ): Result<PinStatus2> {
        return try {
            val validationErrorResponse = moshi.adapter(
                    ValidationPinErrorResponse::class.java
                )
                .fromJson(errorResponse?.string() ?: "")!!
            mapValidationPinError(validationErrorResponse)
        } catch (t: Throwable) {
            return ServiceError(
                errorCode = 422,
                errorMessage = "error serializing json"
            ).toFailure()
        }
    }

    /**
     * Success needs status 201 and a non-null body. A 400 means the PIN was refused, and a 404
     * means no profile was found.
     */
    private fun mapCreatePinResponse(response: Response<Unit>): Result<Unit> =
        when (response.code()) {
            201 -> response.body()
                ?.let { Result.success(Unit) }
                ?: ServiceError(response.code(), "Unexpected response status code")
                    .toFailure()

            400 -> ServiceError(400, "Invalid Pin").toFailure()
            404 -> ServiceError(404, "Profile not found").toFailure()
            else -> ServiceError(response.code(), "Unexpected response status code")
                .toFailure()
        }

    /**
     * Only status 201 is a success; every other code, including other 2xx codes, becomes
     * ServiceError.
     */
    private fun mapCreateProfileResponse(response: Response<Unit>): Result<Unit> = when (response.code()) {
        201 -> Result.success(Unit)
        else -> ServiceError(response.code(), "Unexpected response status code").toFailure()
    }

    /**
     * Only 204 counts as a deleted profile. A 422 carries a pending pre-auth error body that
     * parsePreAuthError turns into its Throwable.
     */
    private fun mapDeleteProfileResponse(response: Response<Unit>): Result<Unit> =
        when (response.code()) {
            204 -> Result.success(Unit)
            422 -> parsePreAuthError(response.errorBody()).toFailure()

            else -> ServiceError(response.code(), "Unexpected response status code").toFailure()
        }

    /**
     * Success needs status 200 and a non-null body. A 400 gets the "Invalid Pin" message, and
     * every other code a generic ServiceError.
     */
    private fun mapForgotPinResponse(response: Response<Unit>): Result<Unit> =
        when (response.code()) {
            200 -> response.body()
                ?.let { Result.success(Unit) }
                ?: ServiceError(response.code(), "Unexpected response status code")
                    .toFailure()

            400 -> ServiceError(400, "Invalid Pin").toFailure()
            else -> ServiceError(response.code(), "Unexpected response status code")
                .toFailure()
        }

    private fun mapProfileResponse(response: Response<PaymentProfileResponse>): Result<PaymentProfile> =
        when (response.code()) {
            200 -> {
                // The raw body, which may be null, goes through ProfileResponses.validateProfile
                // before it is mapped. Anything thrown there escapes this function rather than
                // becoming a failure here.
                mapPaymentProfile(ProfileResponses.validateProfile(response.body()))
                    .toSuccess()
            }

            // A 404 and a 426 get their own exception types so callers can tell them apart from a
            // generic ServiceError.
            404 -> PaymentDataSourceException().toFailure()
            426 -> NetworkException2().toFailure()
            else -> ServiceError(response.code(), "Unexpected response status code")
                .toFailure()
        }


    private fun mapValidateOtpResponse(response: Response<ValidateOTPResultResponse>): Result<ValidateOTPResult> =
        when (response.code()) {
            // A 200 needs a body, whose token is returned with Valid; a 200 without a body becomes
            // a failure.
            200 -> (
                    response.body()
                        ?.let { ValidateOTPResult(ValidityResult.Valid, it.token).toSuccess() }
                        ?: ServiceError(response.code(), "Unexpected response status code")
                            .toFailure())

            // A 404 is reported as a successful Invalid result with an empty token, and any other
            // code is a failure.
            404 -> ValidateOTPResult(ValidityResult.Invalid, "").toSuccess()
            else -> ServiceError(response.code(), "Unexpected response status code")
                .toFailure()
        }

// endregion
}
