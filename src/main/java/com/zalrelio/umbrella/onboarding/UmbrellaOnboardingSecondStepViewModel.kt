/*
 * Drives the second onboarding step screen. The two click handlers send one-shot navigation
 * targets through a shared flow. updateAccountData collects the use case's flow, keeps only
 * Content states and publishes the result into a state flow that starts at Initial.
 */
package com.zalrelio.umbrella.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.umbrella.entities.AccountInfo
import com.zalrelio.umbrella.loading.usecases.GetAccountDataUseCase
import com.zalrelio.util.flow.RepositoryState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UmbrellaOnboardingSecondStepViewModel @Inject constructor(
    private val getAccountDataUseCase: GetAccountDataUseCase
) : ViewModel() {

    /**
     * With no replay, a target emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()
    val navigationCommand: Flow<NavigationTarget>
        get() = _navigationCommand

    sealed class NavigationTarget {
        data object Back : NavigationTarget()
        data object StartDataCheck : NavigationTarget()
    }

    sealed class ResultState {
        data object Initial : ResultState()
        data class AccountData(val accountInfo: AccountInfo) : ResultState()
    }

    /**
     * A state flow gives new collectors the latest value at once and skips a value equal to the
     * current one.
     */
    private val _resultFlow = MutableStateFlow<ResultState>(ResultState.Initial)
    val resultFlow: Flow<ResultState>
        get() = _resultFlow

    fun onBackClick() {
        viewModelScope.launch { _navigationCommand.emit(NavigationTarget.Back) }
    }

    fun onStartDataCheck() {
        viewModelScope.launch { _navigationCommand.emit(NavigationTarget.StartDataCheck) }
    }

    /**
     * Each call starts another collection in viewModelScope, lasting until the use case's flow
     * ends or the scope is cancelled.
     */
    fun updateAccountData() {
        viewModelScope.launch {
            getAccountDataUseCase()
                .filter { it is RepositoryState.Content<*> }
                .collectLatest {
                    // A Content whose payload is null or not an AccountInfo resets the state to
                    // Initial.
                    when (val content = it.contentOrNull) {
                        is AccountInfo -> {
                            _resultFlow.emit(ResultState.AccountData(content))
                        }

                        else -> {
                            _resultFlow.emit(ResultState.Initial)
                        }
                    }
                }
        }
    }
}
