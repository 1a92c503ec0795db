/*
 * A closed set of dialog states, so a when over them can be exhaustive.
 */
package com.zalrelio.echarge.ui.invalidcredentialsdialog

sealed interface DialogUiState {
    data object NetworkError : DialogUiState
    data object InvalidCredentials : DialogUiState
}
