/*
 * Exposes the MPay payment endpoints as suspend functions: payment activation, PIN set, change,
 * validate and delete, credit cards, profile and an SCA URL. Each function passes a lambda that
 * calls the matching MPayAPI method to coroutineRestCaller, which runs it and hands the outcome
 * back as a Result. The MPayAPI client is built lazily from the injected factory, so both injected
 * beans must be set before any function is called.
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
import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class MPayService {
    @Bean
    protected lateinit var coroutineRestCaller: CoroutineRestCaller

    @Bean
    protected lateinit var factory: RestApiFactory

    /**
     * Lazy because factory is lateinit and only set by injection after construction; the first
     * call builds the client and later calls reuse it.
     */
    private val mPayAPI: MPayAPI by lazy {
        factory.createClientApi(MPayAPI::class.java)
    }

    suspend fun activatePayment(country: String, requestBody: PaymentQRRequest): Result<MPayActivatePaymentResponse> =
        coroutineRestCaller.invoke { mPayAPI.activatePayment(country, requestBody) }

    suspend fun changeUserPin(country: String, requestBody: MPayChangePinRequest): Result<Unit> =
        coroutineRestCaller.invoke { mPayAPI.changeUserPin(country, requestBody) }

    /**
     * Yields card info as its result, not Unit as the PIN deletion does.
     */
    suspend fun deleteCreditCard(country: String, creditCardId: String): Result<GetUserCreditCardsInfo> =
        coroutineRestCaller.invoke { mPayAPI.deleteCreditCard(country, creditCardId) }

    suspend fun deleteUserPin(country: String): Result<Unit> =
        coroutineRestCaller.invoke { mPayAPI.deleteUserPin(country) }

    suspend fun getEnterCreditCardUrl(country: String): Result<GetUrlModel> =
        coroutineRestCaller.invoke { mPayAPI.getEnterCreditCardUrl(country) }

    /**
     * Unlike every other call here, this takes a full request URL and no country.
     */
    suspend fun getSCAUrl(requestUrl: String): Result<GetUrlModel> =
        coroutineRestCaller.invoke { mPayAPI.getSCAUrl(requestUrl) }

    suspend fun getUserCreditCardInfo(country: String): Result<GetUserCreditCardsInfo> =
        coroutineRestCaller.invoke { mPayAPI.getCreditCardInfo(country) }

    suspend fun getUserProfile(country: String): Result<GetProfileResponse> =
        coroutineRestCaller.invoke { mPayAPI.getUserProfile(country) }

    suspend fun setUserPin(country: String, requestBody: MPaySetPinRequest): Result<MPaySetPinResponse> =
        coroutineRestCaller.invoke { mPayAPI.setUserPin(country, requestBody) }

    /**
     * The request body is a UI model type, passed to the API unchanged.
     */
    suspend fun validateUserPin(country: String, requestBody: MPayPinValidationModel):
            Result<MPayPinValidationResponse> =
        coroutineRestCaller.invoke { mPayAPI.validateUserPin(country, requestBody) }
}
