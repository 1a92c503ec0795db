/*
 * Turns home effects into navigation: the Xtra onboarding effect moves from the home destination
 * to the Xtra intro screen, while retention-flow effects cause no navigation here.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.navigation.fragment.findNavController
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.model.HomeEffect
import com.zalrelio.util.safeNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentNavigationCollector(private val scope: CoroutineScope, private val fragment: HomeFragment) : FlowCollector<HomeEffect> {
    override suspend fun emit(effect: HomeEffect) {
        when (effect) {
            HomeEffect.NavigateToXtraOnboarding -> {
                // findNavController throws IllegalStateException if the fragment has no
                // NavController.
                val navController = fragment.findNavController()
                navController.safeNavigate(R.id.homeFragment, R.id.xtraIntroFragment)
            }
            // Not a navigation: the fragment puts it into the screen state.
            is HomeEffect.RetentionFlow -> Unit
        }
    }
}
