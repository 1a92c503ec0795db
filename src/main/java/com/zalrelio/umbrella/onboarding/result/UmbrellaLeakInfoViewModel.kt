/*
 * Holds no state of its own and only passes the screen's back action to the Hilt-injected
 * ViewManager.
 */
package com.zalrelio.umbrella.onboarding.result

import androidx.lifecycle.ViewModel
import com.zalrelio.uicore.navigation.ViewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UmbrellaLeakInfoViewModel @Inject constructor(
    private val viewManager: ViewManager
) : ViewModel() {

    fun onBackClick() {
        // No cleanup is needed before navigating back, because this view model keeps no state.
        viewManager.back()
    }
}
