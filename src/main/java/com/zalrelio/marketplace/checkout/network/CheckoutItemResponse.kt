/*
 * Network model pairing a checkout line's amount with its offer and product responses.
 */
package com.zalrelio.marketplace.checkout.network

import com.zalrelio.marketplace.common.offer.network.OfferResponse

data class CheckoutItemResponse(
    val amount: Int,
    val offer: OfferResponse,
    val product: CheckoutProduct
)
