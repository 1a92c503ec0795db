/*
 * Turns settings-screen actions into navigation commands and exposes account data for the screen
 * to show. Back clicks emit Back directly. Delete clicks collect the deletion use case and emit
 * Home on success or Error on failure. resultFlow stays Initial until updateAccountData is called.
 */
package com.zalrelio.umbrella.onboarding.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.umbrella.entities.AccountInfo
import com.zalrelio.umbrella.loading.usecases.DeleteUmbrellaProfileUseCase
import com.zalrelio.umbrella.loading.usecases.GetAccountDataUseCase
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UmbrellaSettingsViewModel @Inject constructor(
    private val deleteUmbrellaProfileUseCase: DeleteUmbrellaProfileUseCase,
    private val getAccountDataUseCase: GetAccountDataUseCase,
) : ViewModel() {
    /**
     * With no replay, a command emitted while nothing is collecting is dropped rather than queued.
     */
    private val _navigationCommand: MutableSharedFlow<NavigationTarget> = MutableSharedFlow()
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    /**
     * Holds only the latest result, starting at Initial; re-emitting an equal value does not
     * notify collectors again.
     */
    private val _resultFlow: MutableStateFlow<ResultState> = MutableStateFlow(ResultState.Initial)
    val resultFlow: Flow<ResultState> = _resultFlow

    fun onBackClick() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.Back)
        }
    }

    fun onDeleteClick() {
        viewModelScope.launch {
            // Each click starts its own collection, so repeated clicks run separate deletion
            // flows, and each can emit a navigation command.
            deleteUmbrellaProfileUseCase().collect { state ->
                when (state) {
                    is RepositoryState.Loading -> {
                        // Do nothing
                    }

                    is RepositoryState.Content -> {
                        _navigationCommand.emit(NavigationTarget.Home)
                    }

                    is RepositoryState.Error -> {
                        _navigationCommand.emit(NavigationTarget.Error)
                    }

                    is RepositoryState.Uninitialized -> Unit
                }
            }
        }
    }

    fun updateAccountData() {
        viewModelScope.launch {
            // Only Content states pass, so loading and error states leave the previous result in
            // place.
            getAccountDataUseCase().filter { it is RepositoryState.Content }
                .collect { accountDataState ->
                    val accountInfo = accountDataState.contentOrNull
                    if (accountInfo != null) {
                        _resultFlow.emit(ResultState.AccountData(accountInfo))
                    } else {
                        // Content carrying no account info resets the screen to Initial instead of
                        // keeping stale data.
                        _resultFlow.emit(ResultState.Initial)
                    }
                }
        }
    }

    sealed class NavigationTarget {
        object Back : NavigationTarget()

        object Home : NavigationTarget()

        object Error : NavigationTarget()
    }

    sealed class ResultState {
        data object Initial : ResultState()

        data class AccountData(val accountInfo: AccountInfo) : ResultState()
    }
}
