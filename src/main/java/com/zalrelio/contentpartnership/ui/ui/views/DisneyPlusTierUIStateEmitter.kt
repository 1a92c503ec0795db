/*
 * Resolves a tier plan id from the state and emits the UI state mapped from it.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import com.zalrelio.contentpartnership.domain.DisneyPlusState

private suspend fun DisneyPlusViewModel.emitTierUIState(state: DisneyPlusState) {
    // The first subscription's plan wins, then the temporary state's payment tier, and the mapper
    // gets null if neither exists.
    val tierPlanId = state.contentPartnership?.subscriptions?.firstOrNull()?.tierPlanId
        ?: temporaryStateFlow.value?.paymentTier?.tierId
    _disneyPlusUIState.emit(mapDisneyPlusTierToUIStateUseCase(tierPlanId))
}
