package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@HiltViewModel
internal class CustomerCardTopViewModel @Inject constructor(
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val customerCardNavController: CustomerCardNavController,
    private val privaTraPaymentController: PrivaTraPaymentController,
) : ViewModel() {

    // Internal mutable flow; updated once when loyalty points are loaded
    private val _widgetState = MutableStateFlow<CustomerCardLoyaltyWidgetUiModel?>(null)

    // Public read-only flow exposed to the UI
    val widgetState: StateFlow<CustomerCardLoyaltyWidgetUiModel?> = _widgetState.asStateFlow()

    // UI state flow for managing PrivaTra active state
    private val _uiState = MutableStateFlow(CustomerCardTopViewUiState())
    val uiState: StateFlow<CustomerCardTopViewUiState> = _uiState.asStateFlow()

    /**
     * Read on each access, so the action follows the PrivaTra state at click time. Only an
     * explicit true picks the PrivaTra holder action; false or null picks the card fragment
     * action.
     */
    val loyaltyPointsNavAction
        get() = if (privaTraPaymentController.isPaymentActive.value != true) {
            R.id.action_customerCardFragmentV2_to_loyaltyHelpCenterFragment
        } else {
            R.id.action_privatraHolderFragment_to_loyaltyHelpCenterFragment
        }

    init {
        // Load loyalty points in the view model scope
        viewModelScope.launch {
            // Points are fetched before the country code, so the widget state stays null until
            // both calls return.
            val points = loyaltyCustomerManager.loyaltyCustomerPoints
            val countryCode = StoreDataCacheProxy.homeStoreCountryCode

            // The second flag is false only when the home store country code is "MD".
            val uiModel = CustomerCardLoyaltyWidgetUiModel(
                points,
                countryCode != "MD",
            )

            // Emit a new state to the UI layer
            _widgetState.emit(uiModel)

            // Read once here, so later PrivaTra changes are not mirrored in uiState.
            val isPrivaTraActive = privaTraPaymentController.isPaymentActive.value == true
            _uiState.emit(_uiState.value.copy(isPrivaTraActive = isPrivaTraActive))
        }
    }

    /**
     * Navigation handler delegating the "back" action to the nav controller.
     */
    fun onBack() {
        viewModelScope.launch {
            // Reads the live value instead of uiState, so back navigation sees changes made after
            // init.
            val isPrivaTraActive = privaTraPaymentController.isPaymentActive.value == true
            customerCardNavController.onBackClicked(isPrivaTraActive)
        }
    }
}
