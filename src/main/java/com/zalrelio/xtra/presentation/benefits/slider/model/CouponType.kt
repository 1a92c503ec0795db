package com.zalrelio.xtra.presentation.benefits.slider.model

/**
 * Represents the type of coupon based on its channel.
 */
enum class CouponType {
    STORE,
    MARKETPLACE,
    NONE;              // Fallback for unknown channel values
    
    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, including lowercase or empty,
         * maps to NONE.
         */
        fun fromChannel(value: String): CouponType {
            return when (value) {
                "STORE" -> STORE
                "MARKETPLACE" -> MARKETPLACE
                else -> NONE
            }
        }
    }
}
