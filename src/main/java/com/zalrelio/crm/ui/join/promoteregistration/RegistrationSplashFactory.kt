package com.zalrelio.crm.ui.join.promoteregistration

/**
 * Builds the view model with a STATE_* value as its UI state.
 */
interface RegistrationSplashFactory {
    fun create(uiState: String): RegisterLoyaltyViewModel
}
