/*
 * Groups the unit price, total price, quantity, deposit and optional weight for one product row.
 */
package com.elviren.selfscan.shared.cart.components

import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.Price

/**
 * Deposit defaults to None and weight to null, so rows lacking either need only prices and
 * quantity.
 */
data class ProductRowPriceDetails(
    val singlePrice: Price,
    val totalPrice: Price,
    val quantity: Int,
    val deposit: ProductRowDeposit = ProductRowDeposit.None,
    val weight: Amount? = null
)
