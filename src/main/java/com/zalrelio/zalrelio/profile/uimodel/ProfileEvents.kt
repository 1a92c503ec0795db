/*
 * Defines every event the profile screen can emit: consent revocation or outdating, opening a
 * marketplace web view, marketplace login, and resume or pause signals.
 */
package com.zalrelio.zalrelio.profile.uimodel

import com.zalrelio.zalrelio.profile.v2.ItemTag

sealed class ProfileEvents {
    object RevokeMarketplaceConsent : ProfileEvents()
    object RevokeMarketplaceTransitionConsent : ProfileEvents()
    object RevokeCookiePersonalisationConsent : ProfileEvents()
    object OutdateMarketplaceConsent: ProfileEvents()
    /**
     * This is the only event that carries data: the tag of the entry to open.
     */
    data class NavigateToMarketplaceWebView(val itemTag: ItemTag): ProfileEvents()
    object OnResume: ProfileEvents()
    data object OnPause: ProfileEvents()
    object LoginFromMarketplace: ProfileEvents()
}
