/*
 * Chooses back navigation for the holder fragment from where it was opened. Branches are tested in
 * order, so an openedFrom match wins over the retention-flow flag, and settings count only when
 * nothing earlier applies.
 */
package com.zalrelio.privatra.ui

import com.zalrelio.util.findNavControllerSafely

import kotlinx.coroutines.CoroutineScope

internal class OnBackHandler(private val fragment: PrivatraHolderFragment, private val isOnboardingFromRetentionFlow: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no navigation controller the handler returns without acting.
        val nc = fragment.findNavControllerSafely() ?: return
        val destinationId = fragment.customerCardFragmentId
        when {
            fragment.openedFrom == "KCard" || fragment.openedFrom == "INCREASE_ATTENTION" ->
                fragment.onBackFromKCard(nc, destinationId)
            fragment.openedFrom == "HOME" ->
                nc.popBackStack(destinationId, true)
            // The card is flagged to close before only the top entry is popped.
            isOnboardingFromRetentionFlow -> {
                fragment.customerCardNavController.setShouldCloseKCard(true)
                nc.popBackStack()
            }
            // If no branch matches, nothing happens.
            fragment.showingSettings == true -> nc.popBackStack()
        }
    }
}
