/*
 * Models a product row's deposit as absent, still loading, or a known amount.
 */
package com.elviren.selfscan.shared.cart.components

import com.elviren.selfscan.shared.cart.model.Amount

sealed interface ProductRowDeposit {
    object None: ProductRowDeposit

    object Loading: ProductRowDeposit

    data class Data(val amount: Amount): ProductRowDeposit
}
