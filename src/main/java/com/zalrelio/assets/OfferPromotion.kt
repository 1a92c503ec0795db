/*
 * Resolves promotion codes from JSON labels to enum constants through a lookup keyed by each
 * constant's id, then turns a code into display text taken from Android string resources. Unknown
 * or null codes resolve to null, which isValid reports as false and the translation sends to its
 * fallback.
 */
package com.zalrelio.assets

import android.content.Context

enum class OfferPromotion(val id: String) {
    DISCOUNT(id = "reducedPrice"),
    DISCOUNT_50(id = "halfPrice"),
    LIMITED_SUPPLY(id = "limitedSupply"),
    SPECIAL_OFFER(id = "specialOffer"),
    SPECIAL_ITEMS(id = "specialItems"),
    PERMANENT_DISCOUNT(id = "smallPrice"),
    MIX_OFFER(id = "mix_offer");

    companion object {
        /**
         * Keyed by id, so get(null) or an unrecognized code yields null.
         */
        private val map = values().associateBy(OfferPromotion::id)
        fun get(value: String?) = map[value]

        /**
         * DISCOUNT has no branch and lands in else, so "reducedPrice" with isBonusBuy false yields
         * an empty string.
         */
        fun getTranslationIdForCountry(jsonLabel: String?, isBonusBuy: Boolean, context: Context, country: String?) =
            when (get(jsonLabel)) {
                DISCOUNT_50 -> context.getString(R.string.half_price)
                LIMITED_SUPPLY -> context.getString(R.string.label_solange_vorrat_reicht)
                SPECIAL_OFFER -> context.getString(R.string.label_aktion)
                SPECIAL_ITEMS -> context.getString(
                    if (country == "CZ") {
                        R.string.offer_label_specialItems_cz
                    } else {
                        R.string.label_sonderposten
                    }
                )
                PERMANENT_DISCOUNT -> context.getString(R.string.label_aufdauerbillig)
                MIX_OFFER -> context.getString(R.string.label_mixOffer)
                else -> if (isBonusBuy) context.getString(R.string.label_bonusbuy) else ""
            }

        // Checks for product promotions if the code exists and can be mapped to the enum
        fun isValid(offerPromotion: String?) : Boolean = get(offerPromotion) != null
    }
}
