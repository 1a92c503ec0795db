/*
 * Pairs one kind of total with its amount, as listed in Cart.totals.
 */
package com.elviren.selfscan.shared.cart.model

import androidx.compose.runtime.Stable

@Stable
class CartTotal(
    val type: TotalType,
    val amount: Amount
)
