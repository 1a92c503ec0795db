/*
 * One raw order entry: the product is required, while its offer may be missing.
 */
package com.zalrelio.marketplace.buy_again.network

import com.zalrelio.marketplace.cart.network.CartProduct
import com.zalrelio.marketplace.common.offer.network.OfferResponse

data class OrderResponse(
    val offer: OfferResponse?,
    val product: CartProduct,
)
