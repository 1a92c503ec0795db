/*
 * Holds the dialog's state, starting at InvalidCredentials, and its one-shot navigation events. On
 * edit-profile clicks it checks connectivity first and switches to NetworkError when offline. When
 * online, it fetches the edit-profile URL and sends it through a channel that the composable
 * collects.
 */
package com.zalrelio.echarge.ui.invalidcredentialsdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.util.NetworkUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InvalidCredentialsDialogViewModel @Inject constructor(
    private val networkUtils: NetworkUtils,
    private val loginHandler: LoginHandler
) : ViewModel() {

    private val _uiState = MutableStateFlow<DialogUiState>(DialogUiState.InvalidCredentials)
    val uiState = _uiState.asStateFlow()

    /**
     * With default capacity, send suspends until the composable's collector takes the event, so an
     * event is held rather than dropped.
     */
    private val _navigationEffect = Channel<NavigationEffect>()
    val navigationEffect = _navigationEffect.receiveAsFlow()

    fun onEditProfileClicked() {
        viewModelScope.launch {
            if (!networkUtils.isNetworkConnected()) {
                _uiState.value = DialogUiState.NetworkError
                return@launch
            }

            // A null URL ends the click without any state change or event.
            loginHandler.getEditProfileUrl()?.let {
                // This resets the state to InvalidCredentials before navigating.
                onNetworkErrorDismissed()
                _navigationEffect.send(NavigationEffect.OpenEditProfile(it))
            }
        }
    }

    fun onNetworkErrorDismissed() {
        _uiState.value = DialogUiState.InvalidCredentials
    }
}
