/*
 * Gives each MPay server call one coroutine entry point that reads a country code from the store
 * data cache, calls MPayService with it and returns a Result. Every method switches to
 * coroutineDispatcher, so callers may invoke them from the main thread. Failures come back as
 * Result.failure rather than thrown: a null cache or null country code skips the service call, and
 * exceptions are caught. The injected fields are shared by all calls on the one singleton
 * instance.
 */
package com.zalrelio.mpay.networking

import com.zalrelio.mpay.facade.MPayFacade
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
import com.zalrelio.ui.facade.StoreDataCacheFacade
import com.zalrelio.ui.facade.UiFacade

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MPayRepository() {

    @Bean
    protected lateinit var facade: UiFacade

    @Bean
    protected lateinit var mPayService: MPayService

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    private val storeDataCacheFacade: StoreDataCacheFacade? by lazy {
        facade.getStoreDataCacheFacade()
    }

    /**
     * Every method runs its body through withContext on this dispatcher. It is internal and
     * mutable, so code in the same module can replace it.
     */
    internal var coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun getUserCreditCardInfo(): Result<GetUserCreditCardsInfo> =
        withContext(coroutineDispatcher) {
            try {
                // If the cache or its home store country code is null, the let block never runs
                // and the elvis branch returns an IllegalArgumentException failure without calling
                // the service.
                storeDataCacheFacade?.getHomeStoreCountryCode()?.let { countryCode ->
                    mPayService.getUserCreditCardInfo(countryCode)
                } ?: Result.failure(IllegalArgumentException("Country code is null"))
            } catch (e: Exception) {
                e.stackTraceToString()
                // Any exception from the cache or the service is converted into a failed Result,
                // so callers only need to check the Result.
                Result.failure(e)
            }
        }

    suspend fun getUserProfile(): Result<GetProfileResponse> = withContext(coroutineDispatcher) {
        try {
            storeDataCacheFacade?.getHomeStoreCountryCode()?.let { countryCode ->
                mPayService.getUserProfile(countryCode)
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun validateUserPin(pin: String): Result<MPayPinValidationResponse> = withContext(coroutineDispatcher) {
        try {
            // The PIN calls validateUserPin, setUserPin, changeUserPin and deleteUserPin read
            // getCountry. The card, profile and payment calls read getHomeStoreCountryCode
            // instead.
            storeDataCacheFacade?.getCountry()?.let { countryCode ->
                mPayService.validateUserPin(countryCode, MPayPinValidationModel(pin))
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun activatePayment(paymentMethodId: String): Result<MPayActivatePaymentResponse> =
        withContext(coroutineDispatcher) {
            try {
                // Both lookups run before the check below. Either one being null returns a failure
                // and makes no service call.
                val countryCode = storeDataCacheFacade?.getHomeStoreCountryCode()
                val loyaltyCustomerId = mPayFacade.loyaltyManagerProvider?.loyaltyCustomerQrCardNumber

                if (countryCode != null && loyaltyCustomerId != null) {
                    // A success whose paymentQR is null or empty becomes a failure. A failed
                    // service result is returned as it is, with its own exception.
                    mPayService.activatePayment(countryCode, PaymentQRRequest(loyaltyCustomerId, paymentMethodId))
                        .takeIf { it.isFailure || it.getOrNull()?.paymentQR.isNullOrEmpty().not() }
                        ?: Result.failure(Exception("Payment QR code is null"))
                } else {
                    // A missing loyalty QR card number gives the same failure as a missing country
                    // code, so the message does not say which one was null.
                    Result.failure(IllegalArgumentException("Country code or loyalty id is null"))
                }
            } catch (e: Exception) {
                e.stackTraceToString()
                Result.failure(e)
            }
        }

    suspend fun setUserPin(pin: String): Result<MPaySetPinResponse> = withContext(coroutineDispatcher) {
        try {
            storeDataCacheFacade?.getCountry()?.let { countryCode ->
                mPayService.setUserPin(countryCode, MPaySetPinRequest(pin))
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun changeUserPin(currentPin: String, newPin: String): Result<Unit> = withContext(coroutineDispatcher) {
        try {
            storeDataCacheFacade?.getCountry()?.let { countryCode ->
                mPayService.changeUserPin(countryCode, MPayChangePinRequest(currentPin, newPin))
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun deleteCreditCard(creditCardId: String): Result<GetUserCreditCardsInfo> = withContext(coroutineDispatcher) {
        try {
            // Returns the service's GetUserCreditCardsInfo result as it is, the same type that
            // getUserCreditCardInfo produces.
            storeDataCacheFacade?.getHomeStoreCountryCode()?.let { countryCode ->
                mPayService.deleteCreditCard(countryCode, creditCardId)
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun getEnterCreditCardUrl(): Result<GetUrlModel> = withContext(coroutineDispatcher) {
        try {
            storeDataCacheFacade?.getHomeStoreCountryCode()?.let { countryCode ->
                mPayService.getEnterCreditCardUrl(countryCode)
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun getSCAUrl(requestUrl: String): Result<GetUrlModel> = withContext(coroutineDispatcher) {
        try {
            // This is the only call that reads no country code. The given URL is passed through
            // removeQuotes and sent as the request target, so a null cache does not affect it.
            mPayService.getSCAUrl(requestUrl.removeQuotes())
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

    suspend fun deleteUserPin(): Result<Unit> = withContext(coroutineDispatcher) {
        try {
            // Takes no PIN, only the country code. A null code fails exactly as in the other PIN
            // calls.
            storeDataCacheFacade?.getCountry()?.let { countryCode ->
                mPayService.deleteUserPin(countryCode)
            } ?: Result.failure(IllegalArgumentException("Country code is null"))
        } catch (e: Exception) {
            e.stackTraceToString()
            Result.failure(e)
        }
    }

}
