package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.CartSavings
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cart.model.Price
import com.elviren.selfscan.shared.crate.model.Crate

/**
 * Defaults describe a loading cart with no scan activity and no banner.
 */
data class CartScreenUiState(
    val cartScreenState: CartScreenState = CartScreenState.Loading,
    val scanArticleState: ScanArticleState = ScanArticleState.Default,
    val bannerState: BannerState = BannerState.None,
    val enableDebugMenu: Boolean = false,
    val crates: List<Crate> = emptyList(),
    val cart: Cart? = null,
    val expandedItemId: Long? = null,
    val isOffline: Boolean = false,
    val cartSavings: List<CartSavings> = emptyList(),
) {
    /** The cart's items in their order, each with whether its row is expanded. */
    val cartItemModels: List<CartItemUiModel>
        get() = cart?.items.orEmpty().map { CartItemUiModel(it, it.id == expandedItemId) }

    /** Loading until the first cart arrives. */
    val cartTotalSum: Price
        get() = cart?.total ?: Price.Loading

    /** Pieces in the cart, e.g. 2 milk and 1 butter give 3. */
    val cartItemsCount: Int
        get() = cart?.items.orEmpty().sumOf { it.quantity }
}
