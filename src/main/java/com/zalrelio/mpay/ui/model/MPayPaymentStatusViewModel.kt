/*
 * Singleton view model that runs payment activation and SCA URL lookup through MPayRepository and
 * exposes the results as LiveData. activatePayment loads the user's cards and activates payment
 * with the first card's id. It then publishes loading, success and response state, and the QR code
 * is derived from that response. getSCAUrl publishes a URL model that clearSCAUrl resets, and
 * deactivatePayment resets the activation state. Every update is posted from a coroutine with
 * postValue, so observers receive it on the main thread.
 */
package com.zalrelio.mpay.ui.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.mpay.networking.MPayRepository
import com.zalrelio.mpay.networking.model.gson.MPayActivatePaymentResponse
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * With Singleton bean scope, every injection point shares this instance and its LiveData state.
 */
@EBean(scope = EBean.Scope.Singleton)
class MPayPaymentStatusViewModel : ViewModel(), MPayPaymentController {

    private val _paymentStatusLiveData = MutableLiveData<MPayActivatePaymentResponse?>()

    private val _activatePaymentSuccessLiveData = MutableLiveData<Boolean?>()

    private val _paymentLoadingLiveData = MutableLiveData<Boolean?>()

    private val _scaUrlLiveData = MutableLiveData<GetUrlModel?>()

    @Bean
    protected lateinit var mPayRepository: MPayRepository

    @Bean
    protected lateinit var mPayPushTokenHelper: MPayPushTokenHelper

    var paymentPinToken: String? = null

    override fun activatePayment(context: Context) {
        // The push token is requested before the coroutine starts, on every call and whatever the
        // activation outcome.
        mPayPushTokenHelper.fetchPushToken(context)
        viewModelScope.launch {
            _paymentLoadingLiveData.postValue(true)
            val userCreditCardInfo = mPayRepository.getUserCreditCardInfo()
            // A failed card lookup, or a successful one with a null result, ends with loading
            // false and success false.
            if (userCreditCardInfo.isFailure || userCreditCardInfo.getOrNull() == null) {
                _paymentLoadingLiveData.postValue(false)
                _activatePaymentSuccessLiveData.postValue(false)
                return@launch
            }
            // Only the first card is used; an empty card list or a null id falls through to the
            // run branch below.
            userCreditCardInfo.getOrNull()?.cards?.firstOrNull()?.id?.let {
                val activatePaymentResult = mPayRepository.activatePayment(it)
                if (activatePaymentResult.isSuccess) {
                    _paymentLoadingLiveData.postValue(false)
                    // The response is posted ahead of the success flag, so its value is queued
                    // first.
                    _paymentStatusLiveData.postValue(activatePaymentResult.getOrNull())
                    _activatePaymentSuccessLiveData.postValue(true)
                } else {
                    _paymentLoadingLiveData.postValue(false)
                    _activatePaymentSuccessLiveData.postValue(false)
                }
            } ?: run {
                _paymentLoadingLiveData.postValue(false)
                _activatePaymentSuccessLiveData.postValue(false)
            }
        }
    }

    fun getSCAUrl(context: Context, requestUrl: String) {
        mPayPushTokenHelper.fetchPushToken(context)
        viewModelScope.launch {
            val getUrlResult = mPayRepository.getSCAUrl(requestUrl)
            if (getUrlResult.isSuccess) {
                _scaUrlLiveData.postValue(getUrlResult.getOrNull())
            } else {
                // A failure is only logged, and scaUrlLiveData keeps its previous value.
                Log.e("MPayPaymentStatusViewModel", "Error getting SCA Url")
            }
        }

    }

    fun getPinToken(): String? {
        return paymentPinToken
    }

    /**
     * Resets to null so that a URL already consumed is not redelivered to later observers.
     */
    fun clearSCAUrl() = _scaUrlLiveData.postValue(null)

    override val paymentQRCodeLiveData: LiveData<String>
        get() = _paymentStatusLiveData.map { it?.paymentQR } as LiveData<String>

    override fun deactivatePayment() {
        // Only the response and the success flag are reset to null; the loading state is left
        // unchanged.
        _paymentStatusLiveData.postValue(null)
        _activatePaymentSuccessLiveData.postValue(null)
    }

    override val activatePaymentSuccessLiveData: LiveData<Boolean>
        get() = _activatePaymentSuccessLiveData as LiveData<Boolean>

    override val paymentLoadingLiveData: LiveData<Boolean>
        get() = _paymentLoadingLiveData as LiveData<Boolean>

    val scaUrlLiveData: LiveData<GetUrlModel?>
        get() = _scaUrlLiveData


}
