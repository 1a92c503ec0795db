/*
 * Holds next-day delivery state: flags, an optional cut-off time, optional texts and an optional
 * min/max range.
 */
package com.zalrelio.marketplace.model

data class NextDayDelivery(
    val isNextDayDelivery: Boolean,
    val cutOffTime: Long?,
    val deliveryDateText: String?,
    val checkZipCodeText: String?,
    val isCausingFasterDelivery: Boolean,
    val min: Int?,
    val max: Int?
)
