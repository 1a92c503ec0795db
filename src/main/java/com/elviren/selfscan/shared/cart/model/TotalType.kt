/*
 * Kinds of total, and the only kind defined is customer savings.
 */
package com.elviren.selfscan.shared.cart.model

enum class TotalType {
    CUSTOMER_SAVINGS
}
