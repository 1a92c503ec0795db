/*
 * Relays payment state to observers through three streams. activatePayment and deactivatePayment
 * set a LiveData synchronously, while onPrivaTraLoaded and setOnboardingAborted launch coroutines
 * in the held scope to feed a channel and a shared flow.
 */
package com.zalrelio.privatra.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalrelio.common.facade.privatra.PrivaTraPaymentController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Implementation of the [PrivaTraPaymentController] interface
 */
internal class PrivaTraPaymentControllerImpl(
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) :
    PrivaTraPaymentController {

    private val _activatePaymentSuccessLiveData = MutableLiveData<Boolean>()
    override val isPaymentActive: LiveData<Boolean>
        get() = _activatePaymentSuccessLiveData

    /**
     * Rendezvous channel: each launched send waits until a collector takes the value, and
     * receiveAsFlow gives each value to one collector only.
     */
    private val _isPaymentQRCodeShownFlow = Channel<Boolean>()
    override val isPaymentQRCodeShown: Flow<Boolean>
        get() = _isPaymentQRCodeShownFlow.receiveAsFlow()

    /**
     * No replay: a value emitted while nobody collects is dropped.
     */
    private val _isOnboardingAborted = MutableSharedFlow<Boolean?>()
    override val isOnboardingAborted: SharedFlow<Boolean?>
        get() = _isOnboardingAborted.asSharedFlow()

    override fun activatePayment() {
        // LiveData's value setter must run on the main thread.
        _activatePaymentSuccessLiveData.value = true
    }

    override fun deactivatePayment() {
        _activatePaymentSuccessLiveData.value = false
    }

    override fun onPrivaTraLoaded() {
        coroutineScope.launch {
            _isPaymentQRCodeShownFlow.send(true)
        }
    }

    override fun setOnboardingAborted(isAborted: Boolean?) {
        coroutineScope.launch {
            _isOnboardingAborted.emit(isAborted)
        }
    }
}
