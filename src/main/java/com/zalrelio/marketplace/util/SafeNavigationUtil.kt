package com.zalrelio.marketplace.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalrelio.util.isReadyForInvocation

/**
 * Returns the [MutableLiveData] for [key]
 * Please note that this method returns null if [currentBackStackEntry] doesn't exist yet
 * (e.g when the fragment hasn't loaded yet)
 * You need to check the LiveData's nullability when you use this method
 */
fun Fragment.getNavigationResult(key: String): MutableLiveData<Boolean>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}

/**
 * Navigates only when the fragment is ready and the current destination defines the action, so a
 * repeated tap or a changed destination is ignored instead of throwing.
 */
fun NavController.safeNavigate(direction: NavDirections, fragment: Any?) {
    if (fragment.isReadyForInvocation()) {
        val currentDestination = this.currentDestination
        if (currentDestination?.getAction(direction.actionId) != null) {
            navigate(direction)
        }
    }
}
