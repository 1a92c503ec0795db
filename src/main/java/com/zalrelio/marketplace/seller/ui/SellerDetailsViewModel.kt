/*
 * Turns a seller lookup into screen state and forwards sub-screen views to analytics. The UI sends
 * events through dispatchEvent, which routes Init to a repository subscription and
 * OnTrackSubScreen to a screen-tracking call. Repository states are mapped into SellerDetailState
 * values and pushed into a state flow, which getState exposes without its initial null.
 */
package com.zalrelio.marketplace.seller.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Screen
import com.zalrelio.marketplace.seller.data.ProductSellerRepository
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SellerDetailsViewModel @Inject constructor(
    private val sellerDetailsRepository: ProductSellerRepository,
    private val sellerDetailMapper: SellerDetailMapper,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Starts as null so getState emits nothing until the first mapped repository state arrives.
     */
    private val _state: MutableStateFlow<SellerDetailState?> = MutableStateFlow(null)

    private fun init(event: SellerDetailViewEvent.Init) {
        // mapNotNull drops Uninitialized, while Loading and Error give bare states with isLoading
        // true or false. Each Init starts another collection in viewModelScope, which ends when
        // the ViewModel is cleared.
        sellerDetailsRepository.getSeller(event.sellerId).mapNotNull { state ->
            when (state) {
                is RepositoryState.Uninitialized -> null
                is RepositoryState.Loading -> SellerDetailState(true)
                is RepositoryState.Content -> sellerDetailMapper.toSellerDetailState(
                    state.content,
                    event.isShippedByZalrelio,
                )
                is RepositoryState.Error -> SellerDetailState(false)
            }
        }.onEach {
            _state.emit(it)
        }.launchIn(viewModelScope)
    }

    private fun trackSubScreen(event: SellerDetailViewEvent.OnTrackSubScreen) {
        // For example, screenName "Imprint" is tracked as "seller imprint".
        val name = event.screenName.lowercase()
        analytics.trackScreen(
            Screen.ShopItem(
                event.productId,
                "$SCREEN_NAME$name",
            ),
        )
    }

    fun dispatchEvent(event: SellerDetailViewEvent) {
        when (event) {
            is SellerDetailViewEvent.Init -> init(event)
            is SellerDetailViewEvent.OnTrackSubScreen -> trackSubScreen(event)
        }
    }

    fun getState(): Flow<SellerDetailState> = _state.asStateFlow().filterNotNull()

    companion object {
        private const val SCREEN_NAME = "seller "
    }
}
