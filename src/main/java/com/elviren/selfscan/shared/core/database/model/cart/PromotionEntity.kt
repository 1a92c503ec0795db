/*
 * Holds a promotion's prices and labels as strings, plus one boolean flag.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import kotlinx.serialization.Serializable

/**
 * Renaming a property changes its serialized key.
 */
@Serializable
data class PromotionEntity(
    val type: String,
    val color: String,
    val description: String,
    val newTotalPrice: String,
    val newUnitPrice: String,
    val oldTotalPrice: String,
    val savings: String,
    val hideRefPriceAndSavings: Boolean
)
