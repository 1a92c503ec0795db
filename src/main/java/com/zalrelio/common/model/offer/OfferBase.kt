/*
 * Holds offer logic shared above the stored fields: derived flags and a promotion message computed
 * from the abstract properties, plus identity by offerId and klNr.
 */
package com.zalrelio.common.model.offer

import android.content.Context
import com.zalrelio.common.model.Item
import com.zalrelio.common.model.Product
import com.zalrelio.util.StringUtils
import java.io.Serializable

abstract class OfferBase : Item, Serializable, Product {
    companion object {
        const val DOC_TYPE = "offer"
    }

    abstract override var detailWGR: String?
    abstract var label: String?
    abstract var actionLabel: String?
    abstract val ordinal: Int?
    abstract override var offerId: String?
    abstract override var country: String?
    abstract override val bonusbuy: Boolean?

    override val priceComparisonProduct: Boolean?
        get() {
            // True only when country is not PL or HR (a null country passes), both formatted
            // prices are non-empty and loyaltyDiscount is not 0, where a null discount counts as
            // nonzero. Example: DE with discount 20 and both prices set gives true, while PL gives
            // false.
            return country !in listOf("PL", "HR") &&
                    !loyaltyFormattedPrice.isNullOrEmpty() && loyaltyDiscount != 0 && !formattedPrice.isNullOrEmpty()
        }

    override fun getOrdinal(context: Context): Int? = ordinal

    override val promotionMessage: String?
        get() {
            var label = label
            // Falls back to actionLabel when label fails OfferPromotion.isValid, and yields an
            // empty string when the chosen text is blank.
            if (!OfferPromotion.isValid(label)) {
                label = actionLabel
            }
            return if (StringUtils.isBlank(label)) "" else label
        }

    /**
     * Mixes offerId and klNr with the usual 31 multiplier; nullable values
     * hash to 0 when null.
     */
    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + klNr.hashCode()
        return result
    }

    /**
     * Equality uses only offerId and klNr, so two offers that differ in ordinal or label compare
     * equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OfferBase) {
            return false
        }
        return this.offerId == other.offerId && this.klNr == other.klNr
    }

    /**
     * Requires all four: bonusbuy true, country DE, a non-empty bbyMessage and a label of bonusbuy
     * or bby.
     */
    override val qualifiedForBonusBuy: Boolean? get() =
        bonusbuy == true &&
        country == "DE" &&
        !bbyMessage.isNullOrEmpty() &&
                (label == "bonusbuy" || label == "bby")

}
