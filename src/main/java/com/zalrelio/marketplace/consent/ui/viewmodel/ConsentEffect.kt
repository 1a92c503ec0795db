/*
 * One-off outcomes the consent logic sends for the screen to act on: consent given, an error, or
 * moving on through NavDirections, the data-transfer terms dialog, or a web view.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

import androidx.navigation.NavDirections

sealed class ConsentEffect {
    object OnConsentGiven : ConsentEffect()
    object OnError : ConsentEffect()
    data class Navigate(val navDirections: NavDirections) : ConsentEffect()
    object NavigateToMarketplaceDataTransferTermsDialog : ConsentEffect()

    data class NavigateToMoreWebView(
        val url: String,
        val title: String,
        val shouldOverrideUrl: Boolean,
        val shouldCheckSession: Boolean,
    ) : ConsentEffect()
}
