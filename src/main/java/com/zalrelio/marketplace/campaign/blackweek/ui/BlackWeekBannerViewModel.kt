/*
 * Turns the use case's banner-type flow into UI state, wrapping each emitted value in
 * BlackWeekState.
 */
package com.zalrelio.marketplace.campaign.blackweek.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.marketplace.api.blackweek.GetBlackWeekBannerTypeUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BlackWeekBannerViewModel @Inject constructor(
    getBlackWeekBannerTypeUseCase: GetBlackWeekBannerTypeUseCase
) : ViewModel() {
    /**
     * The state starts with a null type. It stays shared while collected and keeps the upstream
     * running for five seconds after the last collector leaves, so a brief gap such as a
     * configuration change does not restart it.
     */
    val state: StateFlow<BlackWeekState> =
        getBlackWeekBannerTypeUseCase()
            .map { BlackWeekState(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BlackWeekState(null))
}
