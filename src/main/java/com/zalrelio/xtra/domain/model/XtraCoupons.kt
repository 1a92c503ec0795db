/*
 * Groups a list of coupons with an optional disclaimer; the list is empty by default.
 */
package com.zalrelio.xtra.domain.model

data class XtraCoupons(
    val coupons: List<XtraCoupon> = emptyList(),
    val disclaimer: String? = null,
)
