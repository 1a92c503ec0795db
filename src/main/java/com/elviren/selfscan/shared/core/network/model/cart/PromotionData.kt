/*
 * Holds one cart promotion's price data for kotlinx.serialization, with every BigDecimal field
 * read and written through BigDecimalNumericSerializer.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import com.elviren.selfscan.shared.serialization.BigDecimalNumericSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Only newUnitPrice and hideRefPriceAndSavings have defaults and may be missing from input;
 * decoding fails when any other field is absent.
 */
@Serializable
data class PromotionData(
    val type: String,
    val color: String,
    val description: String,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val newTotalPrice: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val newUnitPrice: BigDecimal? = null,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val oldTotalPrice: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val savings: BigDecimal,
    val hideRefPriceAndSavings: Boolean = false,
)
