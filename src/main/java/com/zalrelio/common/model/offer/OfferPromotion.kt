/*
 * Maps promotion id strings to OfferPromotion constants.
 */
package com.zalrelio.common.model.offer

enum class OfferPromotion(val id: String) {
    DISCOUNT("reducedPrice"),
    DISCOUNT_50("halfPrice"),
    LIMITED_SUPPLY("limitedSupply"),
    SPECIAL_OFFER("specialOffer"),
    SPECIAL_ITEMS("specialItems"),
    PERMANENT_DISCOUNT("smallPrice"),
    MIX_OFFER("mix_offer");

    companion object {
        private val map = OfferPromotion.values().associateBy(OfferPromotion::id)
        /**
         * Lookup is exact and case-sensitive: "halfPrice" gives DISCOUNT_50, while "HalfPrice", an
         * unknown id or null give null, which isValid reports as false.
         */
        fun get(value: String?) = map[value]

        fun isValid(offerPromotion: String?): Boolean{
            return get(offerPromotion) !=null
        }
    }
}
