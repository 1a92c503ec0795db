/*
 * Exposes the buy-again items from a BuyAgainRepository as LiveData for the cart screen. One
 * repository flow becomes a shared state, and three mapped values read from it: whether to show
 * the empty screen, whether to show loading, and the current content. Creating the view model
 * starts a fetch and begins listening for session cookie changes.
 */
package com.zalrelio.marketplace.ui.cart.uimodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.model.BuyAgain
import com.zalrelio.marketplace.model.BuyAgainRepository
import com.zalrelio.marketplace.persistence.CookieEffect
import com.zalrelio.marketplace.persistence.SessionIdPersister
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.launch

class BuyAgainViewModel(
    private val buyAgainRepository: BuyAgainRepository
) : ViewModel() {
    private val _state: LiveData<RepositoryState<BuyAgain>> = buyAgainRepository.buyAgainItems().asLiveData()

    /**
     * An Error still counts as empty when it carries earlier content with no items. An Error with
     * no content gives false, as do Loading and any other state.
     */
    val shouldShowEmptyScreen: LiveData<Boolean> = _state.map {
        when (it) {
            is RepositoryState.Content -> it.content.items.isEmpty()
            is RepositoryState.Error -> it.content?.items?.isEmpty() == true
            else -> false
        }
    }

    val shouldShowLoading: LiveData<Boolean> = _state.map {
        when (it) {
            is RepositoryState.Loading -> true
            else -> false
        }
    }

    val orderHistory: LiveData<BuyAgain?> = _state.map {
        it.contentOrNull
    }

    init {
        observeCookies()

        viewModelScope.launch {
            buyAgainRepository.fetch()
        }
    }

    private fun observeCookies() {
        viewModelScope.launch {
            // A cleared cookie resets the repository. A newly created cookie fetches again, so the
            // list follows the current session.
            SessionIdPersister.cookieEffect.collect {
                when (it) {
                    CookieEffect.OnCookieCleared -> { buyAgainRepository.reset() }
                    is CookieEffect.OnCookieCreated -> { buyAgainRepository.fetch() }
                }
            }
        }
    }

    open class Factory(val app: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is never checked, so any request gets a BuyAgainViewModel
            // cast to T.
            return BuyAgainViewModel(BuyAgainRepository.getInstance(app)) as T
        }
    }
}
