/*
 * Pairs an ordered product with its mapped offer, which may be null.
 */
package com.zalrelio.marketplace.buy_again.domain

import com.zalrelio.marketplace.cart.network.CartProduct
import com.zalrelio.marketplace.common.offer.domain.Offer

data class Order(
    val offer: Offer?,
    val product: CartProduct,
)
