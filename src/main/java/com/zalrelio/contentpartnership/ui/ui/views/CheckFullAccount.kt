/*
 * Suspends until the manager reports whether the user has a full account.
 */
package com.zalrelio.contentpartnership.ui.ui.views

private suspend fun DisneyPlusViewModel.checkFullAccount() =
    privaTraDisneyPlusManager.hasFullAccount()
