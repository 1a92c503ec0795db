/*
 * Holds the benefits screen's tab selection and loyalty points. Each is kept in one
 * XtraBenefitsState flow and also mirrored in a separate StateFlow, and the two are written
 * together. On creation it subscribes to the loyalty customer flow within viewModelScope. Each
 * emission becomes either a points update or an error message. Tab changes come through
 * handleEvent or a direct call to onTabSelected. effect has no replay, so collectors only see
 * values emitted while they collect.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.xtra.presentation.benefits.main.model.XtraBenefitsEffect
import com.zalrelio.xtra.presentation.benefits.main.model.XtraBenefitsEvent
import com.zalrelio.xtra.presentation.benefits.main.model.XtraBenefitsState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("detekt.TooManyFunctions")
class XtraBenefitsViewModel(
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) : ViewModel() {

    private val _state = MutableStateFlow(XtraBenefitsState(selectedTabIndex = 0))
    val state = _state.asStateFlow()

    private val _effect = MutableSharedFlow<XtraBenefitsEffect>()
    val effect = _effect.asSharedFlow()

    /**
     * Seeded from state.value, so it must be declared after _state, because property initializers
     * run in order. The starting index is 0.
     */
    private val _selectedTabIndex = MutableStateFlow(state.value.selectedTabIndex)
    val selectedTabIndex = _selectedTabIndex.asStateFlow()

    private val _points = MutableStateFlow(state.value.points)
    val points = _points.asStateFlow()

    /**
     * Runs after the flow properties above are initialised, so the first emission can safely write
     * to _state and _points.
     */
    init {
        observeLoyaltyPoints()
    }

    /**
     * A TabSelected event hands its index to onTabSelected.
     */
    fun handleEvent(event: XtraBenefitsEvent) {
        when (event) {
            is XtraBenefitsEvent.TabSelected -> onTabSelected(event.index)
        }
    }

    /**
     * The index is stored without checking it against the TAB_ constants. Both flows are set so
     * that collectors of either one see the same value.
     */
    fun onTabSelected(index: Int) {
        _state.value = _state.value.copy(selectedTabIndex = index)
        _selectedTabIndex.value = index
    }

    /**
     * A null customer and null points both take the run branch. For example, points 250 sets
     * state.points and _points to 250 and clears error. A later null emission keeps 250 but sets
     * the error. The collection stops when viewModelScope is cancelled.
     */
    private fun observeLoyaltyPoints() {
        loyaltyCustomerManager.getLoyaltyCustomerFlow()
            .onEach { loyaltyCustomer: LoyaltyCustomerEntity? ->
                loyaltyCustomer?.points?.let { points ->
                    _state.value = _state.value.copy(
                        points = points,
                        isLoading = false,
                        error = null
                    )
                    _points.value = points
                } ?: run {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = "Unable to load points"
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Tab index values; TAB_COUPONS matches the initial selectedTabIndex of 0.
     */
    companion object {
        const val TAB_COUPONS = 0
        const val TAB_PRODUCTS = 1
        const val TAB_MORE_BENEFITS = 2
    }
}
