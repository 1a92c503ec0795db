/*
 * Describes one cart line received from the network. Prices, quantity and weight are decoded as
 * BigDecimal through a custom numeric serializer, and the bffPromotions key maps to promotions.
 * Derived flags classify the line.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import com.elviren.selfscan.shared.serialization.BigDecimalNumericSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When absent from the payload, promotions falls back to an empty list, deposit and weight to
 * null, and preventQuantityChange to false.
 */
@Serializable
data class CartItemResponse(
    val itemNr: String,
    val barcode: String,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val unitPrice: BigDecimal?,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val quantity: BigDecimal,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val totalPrice: BigDecimal?,
    @SerialName("bffPromotions")
    val promotions: List<PromotionData> = emptyList(),
    val deposit: DepositData? = null,
    @Serializable(with = BigDecimalNumericSerializer::class)
    val weight: BigDecimal? = null,
    val preventQuantityChange: Boolean = false
) {
    /**
     * Computed on each access from an exact itemNr match, so it is not serialized.
     */
    val isDiscountLabelItem: Boolean
        get() = itemNr == CartModelConstants.DISCOUNT_ITEM_IDENTIFIER
    val isScaleItem: Boolean
        get() = itemNr == CartModelConstants.SCALE_ITEM_IDENTIFIER
    /**
     * Depends only on weight being present, so it is independent of isScaleItem.
     */
    val isWeightItem: Boolean
        get() = weight != null
}
