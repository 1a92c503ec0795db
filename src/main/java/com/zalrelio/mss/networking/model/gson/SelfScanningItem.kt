/*
 * Gson model of one scanned item whose helper methods derive checkout flags from its attributes,
 * price and messages. A missing age, quantity or deposit counts as zero.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SelfScanningItem : Serializable {

    @SerializedName("attributes")
    val attributes: ItemAttributes? = null

    @SerializedName("barcode")
    val barcode: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("messages")
    val messages: Messages? = null

    @SerializedName("price")
    val price: Price? = null

    @SerializedName("quantity")
    val quantity: Int? = null

    @SerializedName("activatedPromotions")
    val activatedPromotions: List<ActivatedPromotion>? = null

    @SerializedName("shortDescription")
    val shortDescription: String? = null

    fun isAgeRequired(): Boolean = (attributes?.ageRequired ?: 0) > 0

    /**
     * Requires crate eligibility and a quantity above ten; for example, 11 passes and 10 does not.
     */
    fun isCrateRequired(): Boolean = isEligibleForCrate() && (quantity ?: 0) > 10

    fun isAmountRequired(): Boolean = (attributes?.ageRequired ?: 0) > 17 && (price?.deposit ?: 0.0) > 0

    fun isEligibleForCrate(): Boolean = (attributes?.ageRequired ?: 0) > 17 && (price?.deposit ?: 0.0) > 0

    /**
     * True only when some additional prop has number 4 or 6; null messages or props give false.
     */
    fun isAntiTheftProtected(): Boolean = !(messages?.additionalProps?.none {
        it?.number == 4 || it?.number == 6
    } ?: true)

    val singlePrice: Double?
        get() {
            // Null when the quantity or the net price is missing; for example, net 6.0 with
            // quantity 3 gives 2.0.
            return price?.netPrice?.div(quantity ?: return null)
        }
}
