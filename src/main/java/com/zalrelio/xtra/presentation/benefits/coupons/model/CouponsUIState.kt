package com.zalrelio.xtra.presentation.benefits.coupons.model

/**
 * UI State for Coupons Screen
 *
 * Uses generic CouponCardState for both Store and Marketplace coupons.
 */
data class CouponsUIState(
    val storeCouponCards: List<CouponCardState> = emptyList(),
    val marketplaceCouponCards: List<CouponCardState> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isEmpty: Boolean = false,
    val isMarketPlaceEnabled: Boolean = false,
    val disclaimer: String? = null
)
