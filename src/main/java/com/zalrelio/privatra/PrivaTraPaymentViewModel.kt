/*
 * Keeps PrivaTra payment state in one bean shared across the app. The active flag is held in
 * LiveData, which keeps the latest value for new observers. Account creation is sent as one-off
 * events through a SharedFlow that has no replay, so only collectors already subscribed receive
 * them.
 */
package com.zalrelio.privatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class PrivaTraPaymentViewModel : ViewModel(),
    PrivaTraPaymentController,
    PrivaTraAccountStateListener {

    /**
     * Has no value until activatePayment or deactivatePayment is first called.
     */
    private val _activatePaymentSuccessLiveData = MutableLiveData<Boolean>()
    private val _accountCreatedSuccessLiveData = MutableSharedFlow<Boolean>()

    // PrivaTraPaymentController

    override fun activatePayment() {
        // Setting value directly requires the main thread; a background caller would need
        // postValue.
        _activatePaymentSuccessLiveData.value = true
    }

    override fun deactivatePayment() {
        _activatePaymentSuccessLiveData.value = false
    }

    override fun isPaymentActive(): LiveData<Boolean> = _activatePaymentSuccessLiveData

    override fun isAccountCreated(): SharedFlow<Boolean> = _accountCreatedSuccessLiveData

    // PrivaTraAccountStateListener

    override fun onAccountCreated() {
        viewModelScope.launch {
            // With the default replay of zero, an emit with no subscribers returns at once and the
            // event is lost.
            _accountCreatedSuccessLiveData.emit(true)
        }
    }
}
