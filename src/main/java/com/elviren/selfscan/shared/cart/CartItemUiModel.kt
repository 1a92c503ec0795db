/*
 * Pairs a cart Item with whether it is shown expanded.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item

data class CartItemUiModel(
    val item: Item,
    val isExpanded: Boolean
)
