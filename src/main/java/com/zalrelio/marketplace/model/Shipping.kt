/*
 * Pairs a shipping price with its kind, package or hauler delivery.
 */
package com.zalrelio.marketplace.model

data class Shipping(
    val price: Money,
    val type: Type,
) {
    enum class Type {
        PACKAGE,
        HAULER,
    }
}
