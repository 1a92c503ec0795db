/*
 * Deposit state: still loading, none applies, or a known amount.
 */
package com.elviren.selfscan.shared.cart.model

sealed interface Deposit {
    object Loading : Deposit

    object None : Deposit

    data class Data(
        val amount: Amount
    ) : Deposit
}
