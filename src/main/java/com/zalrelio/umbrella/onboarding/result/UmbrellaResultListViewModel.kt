/*
 * Exposes the state and navigation events for a screen that lists leak results. The injected use
 * case's profile update stream is narrowed to Content or Error states that carry leak content.
 * Each match becomes a list of BreachData, held in a StateFlow that starts eagerly in
 * viewModelScope, so collection begins at construction with Initial as the first value. Each UI
 * action launches a coroutine that emits one NavigationTarget on a shared flow.
 */
package com.zalrelio.umbrella.onboarding.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.umbrella.entities.UmbrellaProfile
import com.zalrelio.umbrella.entities.UmbrellaProfileState
import com.zalrelio.umbrella.loading.usecases.GetUmbrellaProfileUpdatesUseCase
import com.zalrelio.umbrella.onboarding.util.BreachData
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UmbrellaResultListViewModel @Inject constructor(
    getUmbrellaProfileUpdatesUseCase: GetUmbrellaProfileUpdatesUseCase,
) : ViewModel() {

    /**
     * Initial stays current until the first qualifying profile update arrives, and later updates
     * replace it with LeaksFound.
     */
    sealed class ResultState {
        object Initial : ResultState()
        object ApiError : ResultState()
        data class LeaksFound(val breachData: List<BreachData>) : ResultState()
    }

    interface NavigationTarget {
        object Back : NavigationTarget
        object Settings : NavigationTarget
        object InAppReview : NavigationTarget
        data class BreachDetail(val data: BreachData) : NavigationTarget
    }

    /**
     * A default MutableSharedFlow has no replay or buffer, so a target emitted while nothing
     * collects is dropped. With collectors present, emit suspends until they receive it.
     */
    private val _navigationCommand = MutableSharedFlow<NavigationTarget>()
    val navigationCommand: Flow<NavigationTarget> = _navigationCommand

    // Only finished (content or error) states that carry leak content become results.
    private val _resultFlow: StateFlow<ResultState> = getUmbrellaProfileUpdatesUseCase()
        .filter { it is RepositoryState.Content || it is RepositoryState.Error }
        .filter { it.contentOrNull is UmbrellaProfileState.LeakContent }
        .map { it.contentOrNull as UmbrellaProfileState.LeakContent }
        .map { ResultState.LeaksFound(it.umbrellaProfile.toBreachData()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResultState.Initial
        )
    val resultFlow: Flow<ResultState> = _resultFlow

    fun openSettings() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.Settings)
        }
    }

    fun showUmbrellaReview() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.InAppReview)
        }
    }

    fun onBackClick() {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.Back)
        }
    }

    /**
     * The chosen item travels inside the target, so the destination needs no separate lookup.
     */
    fun openBreachDetail(data: BreachData) {
        viewModelScope.launch {
            _navigationCommand.emit(NavigationTarget.BreachDetail(data))
        }
    }

    /**
     * Maps profile items one to one and in order, so an empty profileItems yields an empty
     * LeaksFound list. Every entry gets true as its fifth argument, and maskedValues is passed
     * both as names and as the full list.
     */
    internal fun UmbrellaProfile.toBreachData(): List<BreachData> {
        return this.profileItems.map {
            BreachData(
                it.alertId,
                it.name,
                it.maskedValues.map { item -> item.name },
                it.done,
                true,
                it.creationDate,
                it.dateRegister,
                it.description,
                it.recommendation,
                it.maskedValues
            )
        }
    }
}
