/*
 * Drives the end-of-trip checkout screen: it sends the order, shows the customer's QR code and
 * loyalty details, and watches the payment status for a rescan request. A load runs as one
 * coroutine in orderJob. It sends the order, starts a child coroutine that polls the payment
 * status, then publishes a Checkout state, so cancelling orderJob stops both. Screen state starts
 * at Loading, and in this class a load begins only through resetAndReload. Network failures become
 * an Offline state whose retry button calls resetAndReload.
 */
package com.zalrelio.kscan.ui.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.kscan.usecases.GetQrCodeDataUseCase
import com.zalrelio.kscan.usecases.PollPaymentStatusUseCase
import com.elviren.selfscan.shared.external.domain.BuildAndSendOrderUseCase
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EndOfTripScreenViewModel @Inject constructor(
    private val getQrCodeDataUseCase: GetQrCodeDataUseCase,
    private val loyaltyCustomerManager: LoyaltyCustomerManagerFacade,
    private val buildAndSendOrderUseCase: BuildAndSendOrderUseCase,
    private val storeDataCacheProxy: StoreDataCacheProxy,
    private val pollPaymentStatus: PollPaymentStatusUseCase,
) : ViewModel() {

    /**
     * The running load coroutine; polling runs as its child, so cancelling this also stops
     * polling.
     */
    private var orderJob: Job? = null
    private val _uiState = MutableStateFlow<EndOfTripState>(EndOfTripState.Loading)
    val uiState: StateFlow<EndOfTripState> = _uiState

    /**
     * Formats the cached store as "street, zipcode city".
     */
    private fun StoreEntity.getStoreAddress() =
        "$street, $zipcode $city"

    /**
     * Matches the exact class only, so a subclass of a listed type that is not itself listed is
     * not counted as a network error and gets rethrown.
     */
    private fun isNetworkRelatedException(throwable: Throwable) =
        setOf(
            SocketTimeoutException::class,
            SocketException::class,
            UnknownHostException::class,
            SSLHandshakeException::class,
            ConnectException::class,
        ).contains(throwable::class)

    private fun loadOrder() {
        orderJob = viewModelScope.launch {
            try {
                val cardNumber = loyaltyCustomerManager.loyaltyCustomerQrCardNumber
                // The order must be sent first, since both polling and the QR code need its id.
                val orderId = buildAndSendOrderUseCase()

                // Launched as a child so the Checkout state below is emitted without waiting on
                // the poll; a Rescan result that arrives before that emit finds Loading and is
                // left unapplied.
                launch { startPollingForResults(orderId) }

                _uiState.emit(
                    EndOfTripState.Checkout(
                        CheckOutData(
                            customerName = loyaltyCustomerManager.loyaltyCustomerFirstName ?: "",
                            customerId = loyaltyCustomerManager.loyaltyCustomerExtendedCardNumber,
                            loyaltyPoints = loyaltyCustomerManager.loyaltyCustomerPoints,
                            qrCode = getQrCodeDataUseCase(cardNumber, orderId),
                            storeAddress = storeDataCacheProxy.storeEntity
                                ?.getStoreAddress()
                                ?: "",
                        ),
                    ),
                )
            } catch (e: Exception) {
                // Only network errors are shown as Offline; any other exception is rethrown inside
                // the launched coroutine.
                if (isNetworkRelatedException(e)) {
                    _uiState.emit(
                        EndOfTripState.Offline(offlineRetryButtonAction = ::resetAndReload),
                    )
                } else {
                    throw e
                }
            }
        }
    }

    private fun resetJob() {
        orderJob?.cancel()
        orderJob = null
    }

    private suspend fun startPollingForResults(orderId: String) {
        pollPaymentStatus(orderId).collect { result ->
            when (result) {
                // Returns from the lambda for this value only, and collection goes on with the
                // next result.
                PollPaymentStatusUseCase.PaymentResult.Paid -> return@collect
                PollPaymentStatusUseCase.PaymentResult.Rescan -> {
                    _uiState.update { state ->
                        when (state) {
                            is EndOfTripState.Checkout -> {
                                // Keeps the checkout data so the rescan screen can still show it,
                                // and opens with the initial info overlay.
                                EndOfTripState.Rescan(
                                    data = state.data,
                                    overlay = RescanOverlay.InitialInfo,
                                )
                            }

                            is EndOfTripState.Loading,
                            is EndOfTripState.Rescan,
                            is EndOfTripState.Offline,
                            -> state
                        }
                    }
                }

                PollPaymentStatusUseCase.PaymentResult.Unknown -> {}
            }
        }
    }

    /**
     * Stops the order load and its polling and returns the screen to Loading; nothing here
     * restarts the load.
     */
    fun onPause() {
        resetJob()
        _uiState.update { EndOfTripState.Loading }
    }

    fun resetAndReload() {
        _uiState.update { EndOfTripState.Loading }
        // Cancels the previous load, and with it its polling, before starting a new one, so only
        // one poll runs at a time.
        resetJob()
        loadOrder()
    }

    /**
     * Switches any Rescan overlay, whichever it is, to Confirmation; other states are left as they
     * are.
     */
    fun showConfirmRescanDoneOverlay() {
        _uiState.update { currentState ->
            when (currentState) {
                is EndOfTripState.Rescan -> currentState.copy(overlay = RescanOverlay.Confirmation)
                else -> currentState
            }
        }
    }

    fun hideInitialRescanOverlay() {
        _uiState.update { currentState ->
            when (currentState) {
                is EndOfTripState.Rescan -> {
                    // Closes only the initial info overlay, so a Confirmation overlay that is
                    // showing stays.
                    if (currentState.overlay == RescanOverlay.InitialInfo) {
                        currentState.copy(overlay = RescanOverlay.None)
                    } else {
                        currentState
                    }
                }

                else -> currentState
            }
        }
    }

    fun hideConfirmRescanDoneOverlay() {
        _uiState.update { currentState ->
            when (currentState) {
                is EndOfTripState.Rescan -> {
                    // Closes only the Confirmation overlay; for example, with InitialInfo showing,
                    // the state comes back unchanged.
                    if (currentState.overlay == RescanOverlay.Confirmation) {
                        currentState.copy(overlay = RescanOverlay.None)
                    } else {
                        currentState
                    }
                }

                else -> currentState
            }
        }
    }
}
