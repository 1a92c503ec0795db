/*
 * Immutable value holding next-day delivery flags, an optional cut-off time, display texts and
 * min/max bounds.
 */
package com.zalrelio.marketplace.common.offer.domain

data class NextDayDelivery(
    val isNextDayDelivery: Boolean,
    val cutOffTime: Long?,
    val deliveryDateText: String?,
    val checkZipCodeText: String?,
    val isCausingFasterDelivery: Boolean,
    val min: Int?,
    val max: Int?
)
