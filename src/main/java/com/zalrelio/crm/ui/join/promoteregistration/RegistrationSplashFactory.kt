/*
 * Dagger assisted factory that builds a RegisterLoyaltyViewModel from a uiState string supplied at
 * runtime.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import dagger.assisted.AssistedFactory

@AssistedFactory
interface RegistrationSplashFactory {
    fun create(uiState: String): RegisterLoyaltyViewModel
}
