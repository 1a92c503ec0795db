/*
 * Loads the loyalty customer on the view model's coroutine scope and publishes the outcome on two
 * flows: a loading flag and a stream of the customer. A failed fetch emits null on that stream.
 * Callers invoke fetchCustomer and collect both flows. The loading flag turns true before the
 * repository call and turns false in both outcomes, before the customer or null is emitted.
 */
package com.zalrelio.crm.ui.settings

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository_
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class LoyaltySettingsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Resolved on first access, so the repository is first obtained by the first fetchCustomer
     * call.
     */
    private val loyaltyCustomerRepository: LoyaltyCustomerRepository by lazy { LoyaltyCustomerRepository_.getInstance_(app) }

    /**
     * Created with no replay or buffer, so a value emitted while nothing is collecting is dropped;
     * the screen must already be collecting when the fetch completes.
     */
    private val _loyaltyCustomerFlow = MutableSharedFlow<LoyaltyCustomerEntity?>()
    /**
     * Starts false and, as a StateFlow, keeps only the latest value, so new collectors see the
     * current state at once.
     */
    private val _loadingFlow = MutableStateFlow(false)

    fun fetchCustomer() {
        viewModelScope.launch {
            _loadingFlow.emit(true)
            loyaltyCustomerRepository.fetchCustomer(false)
                .onFailure {
                    _loadingFlow.emit(false)
                    _loyaltyCustomerFlow.emit(null)
                }
                .onSuccess {
                    _loadingFlow.emit(false)
                    _loyaltyCustomerFlow.emit(it)
                }
        }
    }

    val loyaltyCustomerFlow: SharedFlow<LoyaltyCustomerEntity?>
        get() = _loyaltyCustomerFlow

    val loadingFlow: StateFlow<Boolean>
        get() = _loadingFlow
}
