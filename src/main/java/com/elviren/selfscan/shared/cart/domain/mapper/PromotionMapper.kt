/*
 * Converts promotions from network data into a stored entity, and from that entity into the
 * display model. Only one promotion per list is stored. Amounts are stored as strings and parsed
 * back into Amount on read. The read step also works out the hide flag and the color, neither of
 * which is copied straight across.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import androidx.annotation.VisibleForTesting
import com.elviren.selfscan.shared.cart.model.Amount
import com.elviren.selfscan.shared.cart.model.PromotionColor
import com.elviren.selfscan.shared.cart.model.PromotionModel
import com.elviren.selfscan.shared.core.common.currency.unifyScale
import com.elviren.selfscan.shared.core.database.model.cart.PromotionEntity
import com.elviren.selfscan.shared.core.network.model.cart.PromotionData
import timber.log.Timber
import javax.inject.Inject

class PromotionMapper @Inject constructor() {

    /**
     * Amounts are stored as strings after unifyScale so stored prices share one scale. An absent
     * new unit price is stored as an empty string, since the entity field is not nullable.
     */
    @VisibleForTesting
    fun mapPromotionToEntity(promotionData: PromotionData?): PromotionEntity? {
        return promotionData?.let {
            PromotionEntity(
                type = it.type,
                color = it.color,
                description = it.description,
                newTotalPrice = it.newTotalPrice.unifyScale().toString(),
                newUnitPrice = it.newUnitPrice?.unifyScale()?.toString().orEmpty(),
                oldTotalPrice = it.oldTotalPrice.unifyScale().toString(),
                savings = it.savings.unifyScale().toString(),
                hideRefPriceAndSavings = it.hideRefPriceAndSavings
            )
        }
    }

    /**
     * Only the first promotion is kept and any others are dropped. An empty list gives null
     * because firstOrNull returns null.
     */
    fun mapPromotionsToEntity(promotions: List<PromotionData>): PromotionEntity? {
        val promotion = promotions.firstOrNull()
        return mapPromotionToEntity(promotion)
    }

    /**
     * A null entity gives null. The model's hide flag is the stored flag forced to true when
     * savings equal Amount.ZERO, so a stored false with zero savings still comes out as true.
     */
    fun mapToPromotionModel(promotion: PromotionEntity?): PromotionModel? {
        return promotion?.run {
            Timber.v("mapToPromotionModel: $type")
            // This local shadows the entity's string field, so the savings used from here on are
            // the parsed Amount.
            val savings = Amount(savings)
            // Zero savings are never shown.
            val hide = savings == Amount.ZERO || hideRefPriceAndSavings

            PromotionModel(
                color = parsePromotionColor(promotion.color),
                type = type,
                description = description,
                oldTotalPrice = Amount(oldTotalPrice),
                newUnitPrice = Amount(newUnitPrice),
                newTotalPrice = Amount(newTotalPrice),
                savings = savings,
                hideRefPriceAndSavings = hide
            )
        }
    }

    @VisibleForTesting
    fun parsePromotionColor(color: String): PromotionColor {
        Timber.v("parsePromotionColor: $color")
        return when (color) {
            "RED" -> PromotionColor.RED
            "BLUE" -> PromotionColor.BLUE
            else -> PromotionColor.RED
        }
    }
}
