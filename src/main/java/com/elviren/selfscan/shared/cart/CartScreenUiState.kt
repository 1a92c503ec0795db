package com.elviren.selfscan.shared.cart

/**
 * Defaults describe a loading cart with no scan activity and no banner.
 */
data class CartScreenUiState(
    val cartState: CartState = CartState.Loading,
    val scanArticleState: ScanArticleState = ScanArticleState.Default,
    val bannerState: BannerState = BannerState.None
)
