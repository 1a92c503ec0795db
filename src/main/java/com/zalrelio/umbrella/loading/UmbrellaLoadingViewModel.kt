/*
 * Turns Umbrella profile updates into either a loading or error state or a one-shot navigation
 * event for a loading screen. startLoading starts a collector on the profile update stream, then
 * triggers a fetch, and the results arrive back through that stream. Loading and error are held in
 * a StateFlow, while navigation goes through a SharedFlow with no replay. Because of that, a
 * navigation target emitted while nothing collects navigationCommand is dropped.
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UmbrellaLoadingViewModel @Inject constructor(
    private val fetchUmbrellaProfileUseCase: FetchUmbrellaProfileUseCase,
    private val getUmbrellaProfileUpdatesUseCase: GetUmbrellaProfileUpdatesUseCase,
    isConnectedToInternetUseCase: IsConnectedToInternetUseCase,
) : ViewModel() {

    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    /**
     * Starts as Loading. StateFlow skips equal values, so emitting Loading again while already
     * loading does not notify collectors.
     */
    private val _resultFlow = MutableStateFlow<ResultState>(ResultState.Loading)
    val resultFlow: Flow<ResultState> = _resultFlow

    /**
     * The connectivity flow is obtained once, when the view model is constructed, and is shared by
     * all collectors.
     */
    val hasInternet: StateFlow<Boolean> = isConnectedToInternetUseCase.invoke()

    fun onBackClick() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.Back)
        }
    }

    /**
     * The collector is launched before the fetch so that it is already observing the stream the
     * fetch feeds. Calling this again adds another collector and triggers another fetch.
     */
    fun startLoading() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives.
            // handleProfileState launches its own coroutine, so its emission is not cancelled this
            // way.
            getUmbrellaProfileUpdatesUseCase.invoke().collectLatest { profileState ->
                when (profileState) {
                    is RepositoryState.Uninitialized -> _resultFlow.emit(ResultState.Loading)
                    is RepositoryState.Error -> _resultFlow.emit(ResultState.Error)
                    is RepositoryState.Content -> handleProfileState(profileState.content)
                    is RepositoryState.Loading -> _resultFlow.emit(ResultState.Loading)
                }
            }
        }

        viewModelScope.launch {
            fetchUmbrellaProfileUseCase.invoke()
        }
    }

    private fun handleProfileState(profileState: UmbrellaProfileState) {
        viewModelScope.launch {
            when (profileState) {
                // A finished check leads to the partial result page, whether or not leaks were
                // found.
                UmbrellaProfileState.LeaksFoundPartial, is UmbrellaProfileState.LeakContent, UmbrellaProfileState.NoLeaksFound ->
                    _navigationCommand.emit(NavigationTarget.PartialResult)

                // These states count as a failure of the check and show the error state instead of
                // navigating.
                UmbrellaProfileState.ProfileError, UmbrellaProfileState.Uninitialized, UmbrellaProfileState.ProfileChanged ->
                    _resultFlow.emit(ResultState.Error)
            }
        }
    }

    interface ResultState {
        object Loading : ResultState
        object Error : ResultState
    }

    interface NavigationTarget {
        object PartialResult : NavigationTarget
        object Back : NavigationTarget
    }
}
