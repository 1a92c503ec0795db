/*
 * One cart entry that pairs an offer with its product, with an integer amount and an optional
 * coupon.
 */
package com.zalrelio.marketplace.cart.domain

import com.zalrelio.marketplace.common.coupon.domain.Coupon
import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.common.product.domain.Product

data class CartItem(
    val amount: Int,
    val id: String,
    val offer: Offer,
    val product: Product,
    val coupon: Coupon?,
)
