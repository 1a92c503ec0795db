/*
 * Holds one cart line as returned by the API: its quantity, identifier, offer, product and an
 * optional coupon.
 */
package com.zalrelio.marketplace.cart.network

import com.zalrelio.marketplace.common.coupon.data.CouponResponse
import com.zalrelio.marketplace.common.offer.network.OfferResponse
import com.zalrelio.marketplace.common.product.data.ProductResponse

data class CartItemResponse(
    val amount: Int,
    val id: String,
    val offer: OfferResponse,
    val product: ProductResponse,
    val coupon: CouponResponse?,
)
