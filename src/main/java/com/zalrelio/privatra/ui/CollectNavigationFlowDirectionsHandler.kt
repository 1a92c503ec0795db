/*
 * Reacts to navigation directions, but only NavigateBack has an effect; every other direction is
 * ignored.
 */
package com.zalrelio.privatra.ui

import androidx.navigation.fragment.findNavController
import com.zalrelio.common.customercard.NavigationDirections

internal class CollectNavigationFlowDirectionsHandler(private val fragment: PrivatraHolderFragment) : suspend (NavigationDirections) -> Unit {
    override suspend fun invoke(directions: NavigationDirections) {
        if (directions is NavigationDirections.NavigateBack) {
            // Passing true pops the customer-card destination itself, along with everything above
            // it.
            fragment.findNavController().popBackStack(fragment.customerCardFragmentId, true)
        }
    }
}
