/*
 * Opens the marketplace consent dialog, reporting accept, cancel or not-signed-in through
 * callbacks, tagged with its source.
 */
package com.zalrelio.marketplace.api.navigation

interface MarketplaceNavigation {
    fun navigateToMarketplaceConsentDialog(
        onAccept: (Boolean) -> Unit,
        onCancel: () -> Unit,
        onNotLoggedIn: () -> Unit,
        navigationSource: MarketplaceNavigationSource
    )
}
