/*
 * Immutable value grouping one offer's pricing, delivery, shipping, seller and availability data;
 * delivery and fbk keep network response types rather than domain types.
 */
package com.zalrelio.marketplace.common.offer.domain

import com.zalrelio.marketplace.common.fbk.network.FbkResponse
import com.zalrelio.marketplace.common.offer.network.DeliveryResponse
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.network.dto.BasePrice
import com.zalrelio.marketplace.network.dto.Condition

/**
 * As a data class, its equality, hashCode and copy cover every field, including the basePrices
 * list and the nullable price variants.
 */
data class Offer(
    val id: String,
    val amount: Int,
    val price: Price,
    val badge: String?,
    val referencePrice: Price?,
    val strikeoutPrice: Price?,
    val discountPercentage: Int?,
    val discountAmount: Price?,
    val delivery: DeliveryResponse?,
    val shipping: Shipping,
    val fbk: FbkResponse?,
    val seller: Seller,
    val isAvailable: Boolean,
    val condition: Condition,
    val basePrices: List<BasePrice>,
    val note: String?,
    val status: String,
)
