/*
 * Drives a "save the paper" switch row. It holds the row state in a StateFlow and sends one-off UI
 * events (loading, error snackbar, no-internet dialog) through a buffered channel. From
 * construction it collects the repository's updated-customer stream and turns its loading, content
 * and error states into switch values and events. The screen seeds the row with
 * initSaveThePaperState and reports toggles through onSwitchClicked, which sends the new status
 * through the update use case. Both methods first check the home store's country code with the
 * toggle helper.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.savethepaperrow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.UpdateLoyaltyCustomerDigitalReceiptStatusUseCase
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper
import com.zalrelio.crm.ui.customercard.qr.usecases.HasInternetConnectionUseCase
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SaveThePaperRowViewModel @Inject constructor(
    private val networkUtils: NetworkUtils,
    private val analyticsHelper: CustomerCardAnalyticsHelper,
    private val digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelper,
    private val updateLoyaltyCustomerDigitalReceiptStatusUseCase: UpdateLoyaltyCustomerDigitalReceiptStatusUseCase,
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository,
    private val hasInternetConnectionUseCase: HasInternetConnectionUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts Disabled until initSaveThePaperState, or a repository Content or Error state, sets it
     * Active.
     */
    private val _rowState: MutableStateFlow<RowState> = MutableStateFlow(RowState.Disabled)
    val rowState: StateFlow<RowState> = _rowState.asStateFlow()

    /**
     * Buffered so the collector can usually send without waiting for the screen to collect;
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<Events>(Channel.BUFFERED)
    val events: Flow<Events> = _events.receiveAsFlow()

    init {
        viewModelScope.launch {
            collectUpdatedCustomer()
        }
    }

    private suspend fun collectUpdatedCustomer() {
        // collectLatest cancels the running block when a new state arrives, so an Error branch
        // still in its delay or in handleNoInternet is dropped once the repository emits again.
        loyaltyCustomerRepository.updatedCustomer.collectLatest { newState ->
            when (newState) {
                is RepositoryState.Uninitialized -> {
                }
                is RepositoryState.Content -> {
                    // A missing digitalReceipt value shows the switch as off.
                    val newDigitalReceiptState = newState.content.digitalReceipt ?: false
                    val activeState = RowState.Active(newDigitalReceiptState)
                    _events.send(Events.Loading(false))
                    _rowState.emit(activeState)
                }
                is RepositoryState.Error -> {
                    val newDigitalReceiptState = newState.content?.digitalReceipt ?: false
                    _rowState.emit(RowState.Active(newDigitalReceiptState))
                    // Waits half a second after restoring the switch, then checks the connection
                    // before choosing the snackbar or the dialog.
                    delay(500L)
                    if (hasInternetConnectionUseCase.invoke())
                        _events.send(Events.GenericErrorSnackBar)
                    else
                        handleNoInternet()
                }
                is RepositoryState.Loading -> {
                    // While loading, an Active switch is shown inverted, for example Active(true)
                    // becomes Active(false); a Disabled row stays Disabled.
                    resetActiveState()
                    _events.send(Events.Loading(true))
                }
            }
        }
    }

    // Keeps the no-internet dialog in sync with the connection until the network is back.
    private suspend fun handleNoInternet() {
        // Sends one visibility event for each connectivity value, so false shows the dialog and
        // true hides it. first { it } returns at the first true value, after onEach has already
        // sent the hide event.
        networkUtils.isConnectedToNetworkFlow.onEach { isConnectedToNetwork ->
            _events.send(Events.NoInternetDialog(!isConnectedToNetwork))
        }.first { it }
    }

    private fun isDigitalReceiptScope() = digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(
        StoreDataCacheProxy.homeStoreCountryCode
    )

    private suspend fun resetActiveState() {
        val currentRowState = _rowState.value
        if (currentRowState is RowState.Active) {
            _rowState.emit(RowState.Active(!currentRowState.switchState))
        }
    }

    fun initSaveThePaperState(isEnabled: Boolean) {
        viewModelScope.launch {
            if (isDigitalReceiptScope())
                _rowState.emit(RowState.Active(isEnabled))
            else
                _rowState.emit(RowState.Disabled)
        }
    }

    fun onSwitchClicked(isEnabled: Boolean) {
        analyticsHelper.trackSaveThePaperSwitch(isEnabled)

        // The toggle is tracked in analytics even when the country is out of scope, and then
        // nothing else happens.
        if (!isDigitalReceiptScope()) return

        viewModelScope.launch(ioDispatcher) {
            updateLoyaltyCustomerDigitalReceiptStatusUseCase.invoke(isEnabled)
            // If there is no connection after the update call, the switch shows the opposite of
            // the requested value; for example, a request for true shows false.
            withContext(mainDispatcher) {
                if (!hasInternetConnectionUseCase.invoke())
                    _rowState.emit(RowState.Active(!isEnabled))
                else
                    _rowState.emit(RowState.Active(isEnabled))
            }
        }
    }

    sealed class RowState {
        data object Disabled : RowState()
        data class Active(val switchState: Boolean) : RowState()
    }

    sealed class Events {
        data class NoInternetDialog(val isVisible: Boolean) : Events()
        data object GenericErrorSnackBar : Events()
        data class Loading(val isLoading: Boolean) : Events()
    }
}
