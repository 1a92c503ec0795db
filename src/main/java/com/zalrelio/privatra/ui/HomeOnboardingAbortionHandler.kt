/*
 * Tells the customer-card navigation controller not to show PrivaTra again, but only for an
 * account that is not full and a fragment opened from HOME.
 */
package com.zalrelio.privatra.ui

import kotlinx.coroutines.CoroutineScope

internal class HomeOnboardingAbortionHandler(private val hasNotFullAccount: Boolean, private val fragment: PrivatraHolderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasNotFullAccount && fragment.openedFrom == "HOME")
            fragment.customerCardNavController.setShouldNotShowPrivaTra()
    }
}
