/*
 * Holds the checkout screen's state and links it to the basket, payment, MPay and PrivaTra
 * services. An init coroutine copies the rescan flag and checkout QR code from each basket
 * emission, so getQrCodeValue and isRescan return the values from the latest emission, or "" and
 * false before the first one. Payment activation is shown through a nullable state flow. QR code
 * visibility and account status go through shared flows, and expiry, message visibility and
 * payment failure through LiveData. Biometric migration shows its screen on the main dispatcher,
 * saves success on IO and then calls back on main.
 */
package com.zalrelio.mss.ui.checkout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import com.zalrelio.privatra.api.UpdatePrivaTraCRMStatusOnEventUseCase
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayPinProvider
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.mss.usecases.DeleteBasketUseCase
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MSSCheckoutViewModel @Inject constructor(
    private val basketProvider: BasketProvider,
    private val privaTraManager: PrivaTraManager,
    private val deleteBasketUseCase: DeleteBasketUseCase,
    private val mssFacade: MSSFacade,
    private val paymentWrapper: PaymentWrapper,
    private val mPayAuthenticator: MPayAuthenticator,
    private val mPayCountryRemoteLogger: MPayCountryRemoteLogger,
    private val updatePrivaTraCRMStatusOnEventUseCase: UpdatePrivaTraCRMStatusOnEventUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Has no replay, so a value emitted while nobody collects is dropped; collectors must
     * subscribe before getPrivaTraAccountStatus is called.
     */
    private val _hasPrivaTraAccountSharedFlow = MutableSharedFlow<Boolean>()
    /**
     * Like the account flow, this has no replay, so an emission from onQRCodeHidden or
     * onPrivaTraLoaded with no active collector is lost.
     */
    private val _qrCodeHidden = MutableSharedFlow<Boolean>()
    /**
     * All three LiveData fields are written with postValue, so their observers see a change only
     * after it is handed to the main thread.
     */
    private val _privaTraExpired = MutableLiveData<Boolean>()
    private val _isQRCodeMessageHidden = MutableLiveData<Boolean>()
    /**
     * The clear functions post null here, so observers can receive null despite the Boolean type.
     */
    private val _isPaymentFailed = MutableLiveData<Boolean>()

    /**
     * Null means no payment is active; as a StateFlow it keeps only the latest value and does not
     * re-notify collectors when an equal model is emitted.
     */
    private val _paymentFlow = MutableStateFlow<PaymentUiModel?>(null)

    private var _isRescan = false
    private var _qrCodeValue: String = ""
    private var _loyaltyId: String = ""
    private var _paymentAction: PaymentAction? = null

    var paymentAction: PaymentAction?
        get() = _paymentAction
        set(value) {
            _paymentAction = value
        }

    /**
     * Field-injected, so it is set only after construction; only getPrivaTraAccountStatus uses it,
     * while the other methods use the constructor dispatchers.
     */
    @Inject lateinit var dispatcherHelper: DispatcherHelper

    init {
        viewModelScope.launch {
            // Read once when the ViewModel is created; a null loyaltyManager or card number yields
            // "".
            _loyaltyId = mssFacade.loyaltyManager?.loyaltyCustomerQrCardNumber.orEmpty()

            // Keep the rescan flag and the checkout QR code in sync with the current basket.
            basketProvider.basket.collect { basket ->
                _isRescan = basket != null && basket.isRescan == true
                // For example, a null basket sets the QR value to "" and the rescan flag to false.
                _qrCodeValue = basket?.checkoutQRCode ?: ""
            }
        }
    }

    fun activatePayment(model: PaymentUiModel) {
        viewModelScope.launch(ioDispatcher) {
            // The model is emitted before the wrapper is told, so collectors can see the new model
            // before the active status changes.
            _paymentFlow.emit(model)
            paymentWrapper.updatePaymentActiveStatus(isActive = true)
        }
    }

    fun clearIsPaymentFailed() {
        // Posting null resets the state, so a later observer does not get a stale true or false.
        _isPaymentFailed.postValue(null)
    }

    fun clearQRCodeMessageState() {
        _isQRCodeMessageHidden.postValue(null)
    }

    fun deactivatePayment() {
        viewModelScope.launch(ioDispatcher) {
            _paymentFlow.emit(null)
            paymentWrapper.updatePaymentActiveStatus(isActive = false)
        }
    }

    fun deleteBasket() {
        // Runs on the calling thread, unlike most methods here, which launch coroutines.
        deleteBasketUseCase()
    }

    fun getPrivaTraAccountStatus() {
        // The result reaches only collectors already subscribed to the account shared flow.
        viewModelScope.launch(dispatcherHelper.getIODispatcher()) {
            if (privaTraManager.hasFullAccount()) {
                _hasPrivaTraAccountSharedFlow.emit(true)
            } else {
                _hasPrivaTraAccountSharedFlow.emit(false)
            }
        }
    }

    fun getPrivaTraExpired(): LiveData<Boolean> = _privaTraExpired

    fun getHasPrivaTraAccountSharedFlow(): SharedFlow<Boolean> =
        _hasPrivaTraAccountSharedFlow

    fun getLoyaltyId(): String = _loyaltyId

    fun getPaymentFlow(): StateFlow<PaymentUiModel?> = _paymentFlow.asStateFlow()

    fun getQrCodeHidden(): SharedFlow<Boolean> = _qrCodeHidden

    fun getQrCodeValue(): String = _qrCodeValue

    fun hideQRCodeMessage() {
        _isQRCodeMessageHidden.postValue(true)
    }

    fun isPaymentFailed(): LiveData<Boolean> = _isPaymentFailed

    fun isQRCodeMessageHidden(): LiveData<Boolean> = _isQRCodeMessageHidden

    fun isRescan(): Boolean = _isRescan

    fun logCountryCodeOnMPayActivation() {
        // The logger receives the fixed prefix from the companion object.
        mPayCountryRemoteLogger.logMPayCountryCode(MPAY_CZ_REMOTE_LOG_MESSAGE)
    }

    fun migratePaymentBiometrics(
        activity: FragmentActivity,
        pin: String,
        onSuccessfulMigration: () -> Unit,
        onFailedMigration: () -> Unit
    ) {
        // The biometric screen needs the activity, so the call starts on the main dispatcher.
        viewModelScope.launch(mainDispatcher) {
            paymentWrapper.getBiometricVerificationScreen(
                activity = activity,
                passcode = pin
            ) { isSuccess ->
                if (isSuccess) {
                    // On success the flag is saved on IO, and the callback then switches back to
                    // main so the caller's success handler runs there.
                    viewModelScope.launch(ioDispatcher) {
                        mPayAuthenticator.saveHasAuthenticatedWithMigratedPayment(true)
                        withContext(mainDispatcher) {
                            onSuccessfulMigration.invoke()
                        }
                    }
                } else {
                    // Called directly on whatever thread the wrapper uses to invoke this lambda.
                    onFailedMigration.invoke()
                }
            }
            // Clearing the stored pin after biometric screen retrieval.
            MPayPinProvider.updatePinFlow(null)
        }
    }

    fun onPrivaTraExpired() {
        _privaTraExpired.postValue(true)
    }

    fun onPrivaTraLoaded() {
        viewModelScope.launch {
            // This emission runs in a coroutine while the postValue below is queued, so the order
            // in which observers see the two updates is not fixed.
            _qrCodeHidden.emit(false)
        }
        _privaTraExpired.postValue(false)
    }

    fun onQRCodeHidden() {
        viewModelScope.launch {
            _qrCodeHidden.emit(true)
        }
    }

    fun setIsPaymentFailed() {
        _isPaymentFailed.postValue(true)
    }

    fun showQRCodeMessage() {
        _isQRCodeMessageHidden.postValue(false)
    }

    /**
     * Forwards a PrivaTra UI event to [UpdatePrivaTraCRMStatusOnEventUseCase]
     * so that the CRM status gets updated.
     */
    fun updatePrivaTraCRMStatus(privaTraEvent: BCUiEvent?) {
        // A null event is ignored, and no coroutine is launched.
        if (privaTraEvent != null) {
            viewModelScope.launch {
                updatePrivaTraCRMStatusOnEventUseCase(privaTraEvent)
            }
        }
    }

    companion object {
        private const val MPAY_CZ_REMOTE_LOG_MESSAGE = "[MSS Checkout] MPay activated in"
    }
}
