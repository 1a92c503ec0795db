/*
 * Defines the closed set of cart banner kinds, each resolving its own localized message from
 * composition.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString

sealed interface BannerType {
    /**
     * Must be called inside composition, since each implementation reads its text through
     * localizedString.
     */
    @Composable
    fun getText(): String

    data object ItemAdded : BannerType {
        @Composable
        override fun getText() = localizedString(TranslatableString.CART_BANNER_ITEM_ADDED)
    }

    data object ItemRemoved : BannerType {
        @Composable
        override fun getText() = localizedString(TranslatableString.CART_BANNER_ITEM_REMOVED)
    }
}
