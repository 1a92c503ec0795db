package com.zalrelio.marketplace.analytics

import com.zalrelio.marketplace.network.dto.Condition

/**
 * Represents an item in the cart for usage in analytics events reporting.
 *
 * @param id [String] the item ID
 * @param name [String] item name
 * @param value [Float] item price excluding shipping cost
 * @param shipping [Float] shipping cost
 * @param quantity [Int] number of items of particular id
 * @param brand [String] brand name
 * @param categories [List]<String> list of categories
 */
data class Item(
    val id: String,
    val name: String,
    val value: Float,
    val shipping: Float,
    val quantity: Int,
    val sellerId: String,
    val brand: String,
    val categories: List<String>,
    val ratingAverage: Float?,
    val ratingCount: Int?,
    val uvp: Float?,
    val condition: Condition,
    val index: Int? = null
)
