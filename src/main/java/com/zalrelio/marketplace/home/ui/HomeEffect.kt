/*
 * Closed set of effect values for the home screen: Navigate wraps Android NavDirections, and
 * ShowInfoDialog bundles a required title with optional message, button text and icon resource id.
 */
package com.zalrelio.marketplace.home.ui

import androidx.navigation.NavDirections

internal sealed class HomeEffect {
    object RequestConsent : HomeEffect()
    data class Navigate(val navDirections: NavDirections) : HomeEffect()
    data class ShowInfoDialog(
        val title: String,
        val message: String?,
        val buttonText: String?,
        val iconResId: Int?
    ) : HomeEffect()
    /**
     * Both consent outcomes carry a nullable ForwardingDirection, so a null here is a separate
     * case from ForwardingDirection.None.
     */
    data class OnConsentGiven(val forwardingDirection: ForwardingDirection?) : HomeEffect()
    data class OnConsentCancelled(val forwardingDirection: ForwardingDirection?) : HomeEffect()
}
