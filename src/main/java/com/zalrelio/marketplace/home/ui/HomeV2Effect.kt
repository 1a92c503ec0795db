/*
 * Effects the home screen emits: an error with an optional url, navigation to NavDirections, a
 * consent request, and the given or cancelled consent outcome carrying an optional forwarding
 * direction.
 */
package com.zalrelio.marketplace.home.ui

import androidx.navigation.NavDirections

sealed class HomeV2Effect {
    data class ShowError(val url: String?) : HomeV2Effect()
    data class Navigate(val navDirections: NavDirections) : HomeV2Effect()
    data object RequestConsent : HomeV2Effect()
    data class OnConsentGiven(
        val forwardingDirection: ForwardingDirection?,
        val alreadyAccepted: Boolean
    ) : HomeV2Effect()

    data class OnConsentCancelled(val forwardingDirection: ForwardingDirection?) : HomeV2Effect()
}
