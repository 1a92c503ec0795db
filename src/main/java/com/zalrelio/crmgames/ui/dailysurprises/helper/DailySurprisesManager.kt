/*
 * Holds the latest daily-surprise prize state as a StateFlow that starts Uninitialized.
 * updateDailySurprisesState publishes a new state by launching an emit in the given scope, so the
 * new value may not be visible yet when the call returns.
 */
package com.zalrelio.crmgames.ui.dailysurprises.helper

import com.zalrelio.crmgames.ui.dailysurprises.DailySurprisesPrizeViewState
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DailySurprisesManager(private val coroutineScope: CoroutineScope) {

    private val _dailySurpriseState =
        MutableStateFlow<RepositoryState<DailySurprisesPrizeViewState>>(RepositoryState.Uninitialized())
    val dailySurpriseState: StateFlow<RepositoryState<DailySurprisesPrizeViewState>> = _dailySurpriseState

    fun updateDailySurprisesState(state: RepositoryState<DailySurprisesPrizeViewState>) {
        coroutineScope.launch {
            // As a StateFlow, emitting a state equal to the current one does not notify collectors
            // again.
            _dailySurpriseState.emit(state)
        }
    }
}
