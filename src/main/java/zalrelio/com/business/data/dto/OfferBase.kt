/*
 * Base for offer items that defines identity as the pair offerId and klNr and derives display
 * flags from fields that subclasses supply. The promotion message prefers label when it counts as
 * a promotion, and falls back to actionLabel otherwise. The bonus-buy and price-comparison flags
 * require country "DE" together with several non-empty fields.
 */
package zalrelio.com.business.data.dto

import android.content.Context
import zalrelio.com.business.model.Item
import zalrelio.com.business.model.gson.offer.OfferPromotion
import zalrelio.com.business.utils.StringUtils
import java.io.Serializable

abstract class OfferBase : Item, Product, Serializable {

    abstract var offerId: String?
    abstract val ordinal: Int?
    abstract var label: String?
    abstract var actionLabel: String?

    override fun equals(other: Any?): Boolean {
        return if (other !is OfferBase) {
            false
        } else {
            // Any two OfferBase subclasses compare equal when both ids match, whatever their
            // concrete class.
            offerId == other.offerId && klNr == other.klNr
        }
    }

    override fun hashCode(): Int {
        // The same two fields as equals, so equal offers hash alike.
        var result = offerId.hashCode() * 31
        // Kotlin's nullable hashCode gives 0 for null, so an offer with both fields null hashes to
        // 0.
        result += klNr.hashCode()
        return result
    }

    open fun getOrdinal(context: Context): Int? {
        return ordinal
    }

    override val promotionMessage: String?
        get() {
        var message = label
        if (!OfferPromotion.isPromotion(message)) {
            // actionLabel is used whenever label is not a promotion, whether or not actionLabel is
            // one.
            message = actionLabel
        }
        // A blank message comes back as "" rather than as the blank value.
        return if (StringUtils.isBlank(message)) "" else message
    }

    override val qualifiedForBonusBuy: Boolean?
        get() {
        // With bonusbuy true, country "DE", bbyMessage "x" and label "bby" this yields true. The
        // label check is case-sensitive, so "BBY" yields false.
        return (bonusbuy == true
                && country == "DE"
                && !bbyMessage.isNullOrEmpty()
                && (label == "bonusbuy" || label == "bby"))
    }

    override val priceComparisonProduct: Boolean?
        get() {
        return (country == "DE"
                && !loyaltyFormattedPrice.isNullOrEmpty()
                && (loyaltyDiscount == null || loyaltyDiscount != 0)
                && !formattedPrice.isNullOrEmpty())
    }

    abstract override var detailWGR: String?
    abstract override var country: String?
    abstract override val bonusbuy: Boolean?

    companion object {
        const val DOC_TYPE = "offer"
    }
}
