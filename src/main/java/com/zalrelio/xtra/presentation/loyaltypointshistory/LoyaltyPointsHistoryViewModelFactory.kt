/*
 * Dagger assisted factory that creates the history view model for a given starting tab index.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import dagger.assisted.AssistedFactory
@AssistedFactory
interface LoyaltyPointsHistoryViewModelFactory {
    fun create(tabIndex: Int): LoyaltyPointHistoryViewModel
}
