/*
 * Closed set of one-off effects: two navigation variants carrying NavDirections, two redirects
 * without data, an error carrying a string resource id, and a loading visibility flag.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

sealed class WishlistEffect {
    data class Navigate(val navDirections: NavDirections) : WishlistEffect()
    data class NavigateToPDP(val navDirections: NavDirections) : WishlistEffect()

    object RedirectToHome : WishlistEffect()
    object RedirectToAccount : WishlistEffect()
    data class ShowError(@StringRes val messageResId: Int) : WishlistEffect()
    data class OnLoading(val isVisible: Boolean) : WishlistEffect()
}
