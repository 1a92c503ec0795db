/*
 * Actions MarketplaceOptionsBottomSheet reports through OnOptionClickListener, one per button.
 */
package com.zalrelio.marketplace.ui.widget

enum class Option {
    MOVE_TO_WISHLIST,
    DELETE,
}
