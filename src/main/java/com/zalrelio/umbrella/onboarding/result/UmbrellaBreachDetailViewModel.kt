/*
 * Backs the breach detail screen. Back presses and opening the leak info screen both go through
 * the injected ViewManager. Unread breaches are marked through the repository inside
 * viewModelScope, so that work is cancelled when the view model is cleared.
 */
package com.zalrelio.umbrella.onboarding.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.umbrella.loading.repositories.UmbrellaDataRepository
import com.zalrelio.umbrella.onboarding.util.BreachData
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UmbrellaBreachDetailViewModel @Inject constructor(
    private val viewManager: ViewManager,
    private val umbrellaDataRepository: UmbrellaDataRepository,
) : ViewModel() {
    fun onBackClick() {
        viewManager.back()
    }

    fun openLeakInfo(leakInfoFragment: KlFragment) {
        viewManager.showOnTop(leakInfoFragment)
    }

    fun updateBreach(breachData: BreachData?) {
        // The safe call makes a null breachData compare as not false, so only a present breach
        // with isRead false triggers the repository call.
        if (breachData?.isRead == false) {
            viewModelScope.launch { umbrellaDataRepository.updateAlertAndFetchProfile(breachData.id) }
        }
    }
}
