/*
 * Buy box price as numbers and display strings; reference, base and discount values are optional.
 */
package com.zalrelio.marketplace.model

data class BuyBoxPrice(
    val priceAmount: Float,
    val price: String,
    val referencePriceAmount: Float?,
    val referencePrice: String?,
    val basePrice: String?,
    val discountPercentage: String?,
    val currency: String
)
