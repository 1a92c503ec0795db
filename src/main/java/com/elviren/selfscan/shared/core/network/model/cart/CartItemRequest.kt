/*
 * Serializable cart line request whose ref defaults to at most the barcode's first 36 characters.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import kotlinx.serialization.Serializable

@Serializable
data class CartItemRequest(
    val barcode: String,
    val quantity: Int,
    val ref: String = barcode.substring(0, minOf(barcode.length, 36))
) {
    /**
     * Case-sensitive match of SCALE anywhere in the barcode.
     */
    fun isScaleItem() = this.barcode.contains(other = "SCALE")
}
