/*
 * Retrofit interface for the payment backend: user profile, PIN handling, stored cards, card entry
 * and SCA page URLs, and QR payment activation. Every call is a suspend function. All calls except
 * getSCAUrl use a path relative to the base URL, with the country code filling the {country}
 * segment.
 */
package com.zalrelio.mpay.networking

import com.zalrelio.mpay.networking.model.gson.GetProfileResponse
import com.zalrelio.mpay.networking.model.gson.GetUserCreditCardsInfo
import com.zalrelio.mpay.networking.model.gson.MPayActivatePaymentResponse
import com.zalrelio.mpay.networking.model.gson.MPayChangePinRequest
import com.zalrelio.mpay.networking.model.gson.MPayPinValidationResponse
import com.zalrelio.mpay.networking.model.gson.MPaySetPinRequest
import com.zalrelio.mpay.networking.model.gson.MPaySetPinResponse
import com.zalrelio.mpay.networking.model.gson.PaymentQRRequest
import com.zalrelio.mpay.ui.model.GetUrlModel
import com.zalrelio.mpay.ui.model.MPayPinValidationModel

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface MPayAPI{

    @GET("user-profile/v1/zalrelio/{country}")
    suspend fun getUserProfile(@Path("country") country: String): GetProfileResponse

    @POST("user-profile/v1/zalrelio/{country}/pin/validate")
    suspend fun validateUserPin(@Path("country") country: String, @Body pin: MPayPinValidationModel): MPayPinValidationResponse

    @POST("user-profile/v1/zalrelio/{country}/pin")
    suspend fun setUserPin(@Path("country") country: String, @Body requestBody: MPaySetPinRequest): MPaySetPinResponse

    /**
     * This call declares no return type, so any response body is ignored; the caller learns the
     * outcome only from success or a thrown exception.
     */
    @DELETE("user-profile/v1/zalrelio/{country}/pin")
    suspend fun deleteUserPin(@Path("country") country: String)


    @PUT("user-profile/v1/zalrelio/{country}/pin")
    suspend fun changeUserPin(@Path("country") country: String, @Body requestBody: MPayChangePinRequest)

    /**
     * The query string is fixed inside the relative URL, so every call asks for validation errors
     * along with the cards.
     */
    @GET("paymentMethods/v1/zalrelio/{country}?include=validation-errors")
    suspend fun getCreditCardInfo(@Path("country") country: String): GetUserCreditCardsInfo

    @DELETE("paymentMethods/v1/zalrelio/{country}/{id}")
    suspend fun deleteCreditCard(@Path("country") country: String, @Path("id") id: String): GetUserCreditCardsInfo

    /**
     * The language header is fixed for this call only.
     */
    @GET("psp/v1/zalrelio/{country}/token")
    @Headers("Accept-Language: cs")
    suspend fun getEnterCreditCardUrl(@Path("country") country: String): GetUrlModel

    @POST("paymentMethods/v1/zalrelio/{country}/qr")
    suspend fun activatePayment(@Path("country") country: String, @Body paymentQRRequest: PaymentQRRequest): MPayActivatePaymentResponse

    @GET
    suspend fun getSCAUrl(@Url requestUrl: String): GetUrlModel
}
