package com.zalrelio.umbrella.onboarding.result

import androidx.lifecycle.ViewModel
import com.zalrelio.uicore.navigation.ViewManager

/**
 * Navigation is delegated entirely to the injected ViewManager.
 */
class UmbrellaLeakInfoViewModel(
    private val viewManager: ViewManager
) : ViewModel() {

    /**
     * Closing this screen is always a plain back step.
     */
    fun onBackClick() {
        viewManager.back()
    }
}
