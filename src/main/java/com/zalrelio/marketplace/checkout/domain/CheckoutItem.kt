/*
 * Holds one line of a checkout: product identity and display data, quantity, ratings, FbkType, zip
 * code, shipping and offer. Image, brand, ratings and shipping may be null.
 */
package com.zalrelio.marketplace.checkout.domain

import com.zalrelio.marketplace.cart.ui.CartItemShipping
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.domain.Offer

data class CheckoutItem(
    val name: String,
    val productImageUrl: String?,
    val productId: String,
    val quantity: Int,
    val brand: String?,
    val categories: List<String>,
    val ratingCount: Int?,
    val ratingAverage: Float?,
    val fbkType: FbkType,
    val zipCode: String,
    val lastCategoryId: Int,
    val shipping: CartItemShipping?,
    val offer: Offer
)
