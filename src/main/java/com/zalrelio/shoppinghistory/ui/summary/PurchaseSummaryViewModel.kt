/*
 * Holds the purchase summary teaser state for the UI and handles the two ways to leave it. On
 * creation it starts collecting summary states from the use case into a state flow that begins as
 * NoData. Both exits act only while a Success is shown. Each records that transaction's id as
 * dismissed and resets the state to NoData. One also navigates to the Xtra section; the other
 * first tracks a close event.
 */
package com.zalrelio.shoppinghistory.ui.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.shoppinghistory.business.summary.analytics.SummaryAnalyticsManager
import com.zalrelio.shoppinghistory.business.summary.usecase.GetPurchaseSummaryUseCase
import com.zalrelio.shoppinghistory.business.summary.usecase.SaveLatestDismissedPurchaseSummaryIdUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
public class PurchaseSummaryViewModel @Inject constructor(
    private val getPurchaseSummaryUseCase: GetPurchaseSummaryUseCase,
    private val saveLatestDismissedPurchaseSummaryIdUseCase: SaveLatestDismissedPurchaseSummaryIdUseCase,
    private val bottomNavigation: BottomNavigation,
    private val summaryAnalyticsManager: SummaryAnalyticsManager,
) : ViewModel() {

    /**
     * Starts as NoData, so nothing shows until the use case delivers a state.
     */
    private val _purchaseSummaryState = MutableStateFlow<PurchaseSummaryState>(PurchaseSummaryState.NoData)
    public val purchaseSummaryState: StateFlow<PurchaseSummaryState> = _purchaseSummaryState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each state the use case passes to this callback replaces the current value of the
            // flow.
            getPurchaseSummaryUseCase.invoke { data ->
                _purchaseSummaryState.emit(data)
            }
        }
    }

    private suspend fun closeTeaser(transactionId: String) {
        // The id is saved before NoData is emitted, so the teaser only clears once the save call
        // returns.
        saveLatestDismissedPurchaseSummaryIdUseCase.invoke(transactionId)
        _purchaseSummaryState.emit(PurchaseSummaryState.NoData)
    }

    // Runs the action in a new coroutine only if the current state is Success
    private fun performOnSuccessState(action: suspend (state: PurchaseSummaryState.Success) -> Unit) {
        (_purchaseSummaryState.value as? PurchaseSummaryState.Success)?.let {
            viewModelScope.launch {
                action.invoke(it)
            }
        }
    }

    public fun navigateToXtraBenefits() {
        performOnSuccessState {
            // Closing finishes before navigating, because closeTeaser suspends until both the save
            // and the emit are done.
            closeTeaser(it.transactionId)
            bottomNavigation.goToXtra()
        }
    }

    public fun onCloseClick(additionalTrackingInfo: String) {
        performOnSuccessState {
            // The close event is tracked before closing, while the state is still Success.
            summaryAnalyticsManager.trackPurchaseSummaryCloseEvent(additionalTrackingInfo)
            closeTeaser(it.transactionId)
        }
    }
}
