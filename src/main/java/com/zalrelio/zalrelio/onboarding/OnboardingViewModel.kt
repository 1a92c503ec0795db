/*
 * Gives the UI the saved home store id as a read-only StateFlow. On creation it collects the
 * persister's flow in viewModelScope and copies each value into a private mutable flow. Collection
 * stops when the ViewModel is cleared.
 */
package com.zalrelio.zalrelio.onboarding

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(private val settingsPersister: SettingsPersister) : ViewModel() {

    /**
     * Holds null until the persister's flow emits its first value.
     */
    private val _homeStoreIdState = MutableStateFlow<String?>(null)
    val homeStoreIdState: StateFlow<String?> = _homeStoreIdState

    init {
        viewModelScope.launch {
            Log.d(TAG, "init subscribing to homeStoreIdState changes in ViewModel")
            // collectLatest cancels a running block when a newer value arrives, but this block
            // never suspends, so each value is assigned.
            settingsPersister.homeStoreIdState.collectLatest {
                _homeStoreIdState.value = it
                Log.d(TAG, "homeStoreIdState updated: $it")
            }
        }
    }

    companion object {
        private val TAG: String = OnboardingViewModel::class.java.simpleName
    }
}
