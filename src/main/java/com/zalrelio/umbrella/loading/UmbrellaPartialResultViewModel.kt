/*
 * Loads an umbrella profile and turns its progress into screen state and one-off navigation
 * events. startLoading starts a fetch and, in a separate coroutine, collects profile updates. Each
 * repository state maps to a ResultState in a StateFlow, and content states pass through
 * handleProfileState, which either navigates or sets a result. Navigation events go through a
 * SharedFlow with no replay, so an event emitted while nothing is collecting is lost.
 */
package com.zalrelio.umbrella.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.umbrella.loading.usecases.FetchUmbrellaProfileUseCase
import com.zalrelio.umbrella.loading.usecases.GetUmbrellaProfileUpdatesUseCase
import com.zalrelio.umbrella.loading.usecases.IsConnectedToInternetUseCase
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model that loads profile results and forwards them to the [resultFlow] and
 * [navigationCommand]. It also contains [isConnectedToInternet] state to check
 * the connectivity.
 */
@HiltViewModel
class UmbrellaPartialResultViewModel @Inject constructor(
    private val fetchUmbrellaProfileUseCase: FetchUmbrellaProfileUseCase,
    private val getUmbrellaProfileUpdatesUseCase: GetUmbrellaProfileUpdatesUseCase,
    isConnectedToInternetUseCase: IsConnectedToInternetUseCase
) :
    ViewModel() {

    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    /**
     * Evaluated once, when the view model is constructed.
     */
    val isConnectedToInternet = isConnectedToInternetUseCase()

    /**
     * Starts at Initial, and collectors get the latest value. Emitting the same object again does
     * not notify them a second time.
     */
    private val _resultFlow = MutableStateFlow<ResultState>(ResultState.Initial)
    val resultFlow: Flow<ResultState> = _resultFlow

    fun onBackClick() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.Back)
        }
    }

    fun openSettings() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.Settings)
        }
    }

    /**
     * Each call launches another fetch and another collector, and all of them write to the same
     * result flow.
     */
    fun startLoading() {
        viewModelScope.launch {
            // The fetch gets its own coroutine, so the collector below does not wait for it to
            // finish.
            fetchUmbrellaProfileUseCase()
        }
        viewModelScope.launch {
            // collectLatest cancels unfinished work for an older value, but handleProfileState
            // launches its own coroutine, so that work is not cancelled.
            getUmbrellaProfileUpdatesUseCase().collectLatest { result ->
                when (result) {
                    is RepositoryState.Loading, is RepositoryState.Uninitialized -> _resultFlow.emit(
                        ResultState.Initial
                    )
                    is RepositoryState.Content -> handleProfileState(result.content)
                    is RepositoryState.Error -> {
                        _resultFlow.emit(ResultState.ApiError)
                    }
                }
            }
        }
    }

    /**
     * LeakContent only navigates to the result list and leaves resultFlow as it was.
     * Uninitialized, ProfileChanged and ProfileError all become ApiError.
     */
    private fun handleProfileState(profileState: UmbrellaProfileState) {
        viewModelScope.launch {
            when (profileState) {
                is UmbrellaProfileState.LeakContent -> {
                    _navigationCommand.emit(NavigationTarget.ResultList)
                }
                UmbrellaProfileState.LeaksFoundPartial -> _resultFlow.emit(ResultState.LeaksFoundPartial)
                UmbrellaProfileState.NoLeaksFound -> _resultFlow.emit(ResultState.NoLeaksFound)
                UmbrellaProfileState.Uninitialized -> _resultFlow.emit(ResultState.ApiError)
                UmbrellaProfileState.ProfileChanged -> _resultFlow.emit(ResultState.ApiError)
                UmbrellaProfileState.ProfileError -> _resultFlow.emit(ResultState.ApiError)
            }
        }
    }

    interface NavigationTarget {
        object Back : NavigationTarget
        object Settings : NavigationTarget
        object ResultList : NavigationTarget
    }

    sealed class ResultState {
        object Initial : ResultState()
        object LeaksFoundPartial : ResultState()
        object NoLeaksFound : ResultState()
        object ApiError : ResultState()
    }

}
