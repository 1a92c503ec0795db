/*
 * A serializable record for one promotion hint, pairing old and new unit and total prices with a
 * savings amount and a hidden flag; savings is stored as given, not computed from the prices here.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import com.elviren.selfscan.shared.serialization.BigDecimalNumericSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in serializer for BigDecimal, so each price field names
 * BigDecimalNumericSerializer explicitly.
 */
@Serializable
data class PromotionHintData(
    val id: String,
    val origin: String,
    val hidden: Boolean,
    @Serializable(with = BigDecimalNumericSerializer::class) val newTotalPrice: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class) val newUnitPrice: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class) val oldTotalPrice: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class) val oldUnitPrice: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class) val savings: BigDecimal
)
