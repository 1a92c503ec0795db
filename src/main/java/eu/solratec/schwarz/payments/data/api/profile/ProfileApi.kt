/*
 * Declares the Retrofit endpoints for reading, creating, deleting and activating a payment
 * profile, plus its OTP, PIN, address and e-mail validation calls. Each call is a suspend function
 * whose URL is filled from the tender and country path values, and also from customer for some
 * calls; Retrofit builds the implementation from these annotations.
 */
package eu.solratec.schwarz.payments.data.api.profile

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {

    /**
     * Path values bind by their annotation names, not by parameter order, so countryCode fills
     * {country} even though tender comes first in the URL.
     */
    @GET("/bff/v2/{tender}/{country}/{customer}/profile")
    suspend fun getProfile(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Path("customer") customer: String
    ): Response<PaymentProfileResponse>

    /**
     * Returning Response<Unit> means a non-2xx status does not throw; callers must check
     * isSuccessful themselves.
     */
    @POST("/user-profiles/v2/{tender}/{country}")
    suspend fun createProfile(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
    ): Response<Unit>

    @DELETE("/user-profiles/v2/{tender}/{country}")
    suspend fun deleteProfile(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
    ): Response<Unit>

    /**
     * With no return type the body is ignored, and a non-2xx status throws an HttpException
     * instead of being handed back as a Response.
     */
    @POST("/user-profiles/v2/{tender}/{country}/send-otp")
    suspend fun requestOTP(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
    )

    @POST("/user-profiles/v2/{tender}/{country}/validate-otp")
    suspend fun validateOTP(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Body request: ValidateOTPRequest
    ): Response<ValidateOTPResultResponse>

    @POST("/user-profiles/v2/{tender}/{country}/pin")
    suspend fun createPin(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Body request: CreatePinRequest
    ): Response<Unit>

    @PUT("/user-profiles/v2/{tender}/{country}/address")
    suspend fun address(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Body request: AddressRequest,
    )

    /**
     * The decoded body is returned directly, so a non-2xx reply surfaces as an HttpException
     * rather than a status the caller can inspect.
     */
    @GET("user-profiles/v2/{tender}/{country}/check-mail-validated")
    suspend fun checkEmailValidated(
        @Path("country") countryCode: String,
        @Path("tender") tender: String
    ): IsMailVerifiedResult

    @POST("user-profiles/v2/{tender}/{country}/send-validation-email")
    suspend fun sendValidationEmail(
        @Path("country") countryCode: String,
        @Path("tender") tender: String
    ): IsMailSentResult

    @POST("/user-profiles/v2/{tender}/{country}/pin/validate")
    suspend fun validatePin(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Body request: ValidatePinRequest
    ): Response<ValidatePinResult>

    // Same endpoint as changePinModifyPinApi, authorised with an OTP token instead of a PIN token
    @PUT("/user-profiles/v2/{tender}/{country}/pin")
    suspend fun forgotPinModifyPinApi(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Header("OTP-Token") pinToken: String,
        @Body request: ForgotPinRequest
    ): Response<Unit>


    /**
     * Uses the same method and path as forgotPinModifyPinApi and differs from it only in the
     * header name and the body type.
     */
    @PUT("/user-profiles/v2/{tender}/{country}/pin")
    suspend fun changePinModifyPinApi(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Header("Pin-Token") pinToken: String,
        @Body request: ChangePinRequest
    ): Response<Unit>

    /**
     * Uses the v3 path with a customer segment, unlike the v2 user-profile calls; the result is
     * returned directly, so failures throw.
     */
    @PUT("/user-profiles/v3/{tender}/{country}/{customer}/activate")
    suspend fun activateProfile(
        @Path("country") countryCode: String,
        @Path("tender") tender: String,
        @Path("customer") customer: String,
        @Body request: ActivateRequest
    ): ActivateResult
}
