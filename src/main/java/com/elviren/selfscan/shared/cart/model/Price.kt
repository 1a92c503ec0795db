/*
 * Models a price as a known amount, no price, or one still loading.
 */
package com.elviren.selfscan.shared.cart.model

sealed interface Price {
    data class Data(val amount: Amount) : Price

    object None : Price

    object Loading : Price
}
