/*
 * One entry of an Item's choices list, pairing an item number with content and quantity.
 */
package com.elviren.selfscan.shared.cart.model

data class MultipackChoice(
    val content: Int,
    val itemNr: String,
    val multipack: Boolean,
    val quantity: Int
)
