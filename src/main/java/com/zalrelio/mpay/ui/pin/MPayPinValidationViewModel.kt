/*
 * Validates a PIN with the server and reports the outcome through three shared flows: loading
 * state, validation info on success, and an error on failure. validatePin caches the PIN, then
 * calls the repository. On success it publishes the PIN to MPayPinProvider and passes the response
 * to onPinValidationResult, which stores the pin token on the payment status bean before emitting.
 * The injected beans must be set before validatePin runs.
 */
package com.zalrelio.mpay.ui.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.mpay.MPayPinProvider
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mpay.networking.MPayRepository
import com.zalrelio.mpay.networking.model.gson.MPayPinValidationResponse
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel
import com.zalrelio.mpay.ui.model.MPayPinValidationInfo
import com.zalrelio.mpay.ui.model.toPinValidationInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class MPayPinValidationViewModel : ViewModel() {

    /**
     * These flows have no replay, so a value emitted while nothing is collecting is dropped.
     */
    private val _pinValidationStatusFlow =
        MutableSharedFlow<MPayPinValidationInfo>()
    private val _pinValidationStatusErrorFlow = MutableSharedFlow<MPayPinViewModel.MPayError>()
    private val _isLoadingFlow = MutableSharedFlow<Boolean>()

    val pinValidationStatusFlow = _pinValidationStatusFlow.asSharedFlow()
    val pinValidationStatusErrorFlow = _pinValidationStatusErrorFlow.asSharedFlow()
    val isLoadingFlow = _isLoadingFlow.asSharedFlow()

    @Bean
    internal lateinit var repository: MPayRepository

    @Bean
    internal lateinit var mPayPinCache: MPayPinCache

    @Bean
    internal lateinit var mPayPaymentStatusViewModel: MPayPaymentStatusViewModel

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    private fun onPinValidationResult(result: MPayPinValidationResponse?) {
        val validationInfo = result?.toPinValidationInfo()
        // This runs even for a null response, which clears any earlier token instead of leaving it
        // in place.
        mPayPaymentStatusViewModel.paymentPinToken = validationInfo?.pinToken
        viewModelScope.launch {
            if (validationInfo != null) {
                _pinValidationStatusFlow.emit(validationInfo)
            }
        }
    }

    fun validatePin(pin: String) {
        // The PIN is cached before the request, so it stays cached even when validation fails.
        mPayPinCache.changePinOldPin = pin.toPinList().toMutableList()
        viewModelScope.launch {
            _isLoadingFlow.emit(true)
            val result = repository.validateUserPin(pin)
            result.onSuccess {
                _isLoadingFlow.emit(false)
                MPayPinProvider.updatePinFlow(pin)
                onPinValidationResult(it)
            }.onFailure {
                MPayPinProvider.updatePinFlow(null)
                _isLoadingFlow.emit(false)
                // Every failure from the repository is reported as SERVER_ERROR.
                _pinValidationStatusErrorFlow.emit(MPayPinViewModel.MPayError.SERVER_ERROR)
            }
        }
    }

}
