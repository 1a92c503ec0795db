/*
 * Loads the home store's crate items once, when the view model is created, and publishes the
 * result as Loading, Failed or Success. The init coroutine turns each item into a barcode-and-name
 * entry. Later, onConfirm adds a chosen barcode to the basket through a separate IO scope.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.usecases.AddToBasketUseCase
import com.zalrelio.mss.usecases.GetCrateItemsUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for [CrateOverlayView].
 */
@HiltViewModel
class CrateOverlayViewViewModel @Inject constructor(
    private val mssRepository: MSSRepository,
    private val getCrateItemsUseCase: GetCrateItemsUseCase,
    private val addToBasketUseCase: AddToBasketUseCase,
    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : ViewModel() {

    /**
     * State of [CrateOverlayView]
     */
    sealed class ViewState {

        /**
         * Loading...
         */
        object Loading : ViewState()

        /**
         * Failed
         */
        object Failed : ViewState()

        /**
         * Success
         * @param crates list of [CrateListEntry]
         */
        data class Success(
            val crates: List<CrateListEntry>
        ) : ViewState()
    }

    /**
     * One row of the Success state, pairing an item barcode with its display name.
     */
    data class CrateListEntry(
        val barcode: String,
        val name: String
    )

    /**
     * Holds Loading until the init coroutine replaces it; outside code sees only the read-only
     * viewState.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState.asStateFlow()

    init {
        viewModelScope.launch {
            // A missing cached id or country code becomes an empty string, and the request still
            // runs.
            val homeStoreId = StoreDataCacheProxy.homeStoreId ?: ""
            val homeStoreCountryCode = StoreDataCacheProxy.homeStoreCountryCode ?: ""
            when (val shoppingListResponse = getCrateItemsUseCase.invoke(homeStoreId, homeStoreCountryCode)) {
                is Result.Error -> {
                    _viewState.update { ViewState.Failed }
                }

                is Result.Success -> {
                    // A null data or items value gives an empty list, which still ends in Success
                    // with no rows.
                    val crates = shoppingListResponse.data?.items.orEmpty()
                        .map {
                            // Only the first description's name is used; an item with an empty
                            // descriptions list makes the state Failed.
                            val description = it.descriptions.firstOrNull() ?: run {
                                _viewState.update { ViewState.Failed }
                                // Returning from launch skips the Success update below, so one bad
                                // item throws away the whole list.
                                return@launch
                            }
                            CrateListEntry(it.barcode, description.name)
                        }
                    _viewState.update { ViewState.Success(crates) }
                }
            }
        }
    }

    fun onConfirm(barcode: String?) {
        if (barcode == null) {
            return
        }

        // The add is only started once the list has loaded; in Loading or Failed the call is
        // dropped.
        if (viewState.value is ViewState.Success) {
            // ioScope is separate from viewModelScope, so clearing the view model does not cancel
            // this add; its result is ignored.
            ioScope.launch {
                addToBasketUseCase.invoke(barcode, null)
            }
        }
    }
}
