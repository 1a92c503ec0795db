/*
 * Groups a product row's click handlers, all defaulting to no-ops; one receives the CartDialog to
 * show.
 */
package com.elviren.selfscan.shared.cart.components

data class ProductRowCallbacks(
    val onExpandClick: () -> Unit = {},
    val onDecreaseQuantityClick: () -> Unit = {},
    val onIncreaseQuantityClick: () -> Unit = {},
    val onChangeQuantityClick: () -> Unit = {},
    val onShowNotificationDialog: (CartDialog) -> Unit = {},
)
