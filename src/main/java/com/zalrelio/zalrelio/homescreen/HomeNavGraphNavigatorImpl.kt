/*
 * Lets callers of HomeNavGraphNavigator move a NavController they supply between home-graph
 * destinations; only the content-partnership route catches navigation failures and sends them to
 * remoteLogger.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.navigation.NavController
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.zalrelio.R
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.safeNavigate

class HomeNavGraphNavigatorImpl(
    private val remoteLogger: RemoteLogger
) : HomeNavGraphNavigator {
    /**
     * Calls navigate directly, so a failure such as the action being unknown from the current
     * destination throws to the caller.
     */
    override fun navigateToWofFragment(navController: NavController) {
        navController.navigate(R.id.action_wofOnboardingFragment_to_wofFragment)
    }

    override fun navigateToContentPartnership(navController: NavController) {
        // Navigation errors are reported to the remote logger
        navController.safeNavigate(
            HomeFragmentDirections.actionHomeFragmentToDisneyPlusRootFragment()
        ) { remoteLogger.logException(it) }
    }
}
