/*
 * Marks PrivaTra as not to be shown and asks the card to close, only for an account that is not
 * full and a fragment opened from the retention dialog.
 */
package com.zalrelio.privatra.ui

import kotlinx.coroutines.CoroutineScope

internal class RetentionDialogOnboardingAbortionHandler(private val hasNotFullAccount: Boolean, private val fragment: PrivatraHolderFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasNotFullAccount && fragment.openedFrom == "RETENTION_DIALOG") {
            fragment.customerCardNavController.setShouldNotShowPrivaTra()
            fragment.customerCardNavController.setShouldCloseKCard(true)
        }
    }
}
