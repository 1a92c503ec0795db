/*
 * Converts an available wishlist entry into the analytics Item.
 */
@file:JvmName("WishlistViewModelKt")

package com.zalrelio.marketplace.ui.wishlist.uimodel

import com.zalrelio.marketplace.analytics.Item
import com.zalrelio.marketplace.model.WishlistItems

/**
 * Quantity is always 1, a missing brand becomes an empty string, and a missing reference price
 * stays null.
 */
internal fun WishlistItems.Available.toAnalyticsItem(): Item = Item(
    id = productId,
    name = name,
    price = price.amount,
    shippingCost = shipping.amount,
    quantity = 1,
    sellerId = sellerId,
    brand = brand ?: "",
    categories = categories,
    averageRating = averageRating,
    numRatings = numRatings,
    referencePrice = referencePrice?.amount,
    condition = condition
)
