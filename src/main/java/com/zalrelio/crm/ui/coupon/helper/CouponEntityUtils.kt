/*
 * Adds yes/no checks on Coupon fields, treating null numbers as zero and a missing or unparsable
 * start date as not in preview.
 */
package com.zalrelio.crm.ui.coupon.helper

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.util.DateUtil

/**
 * A restriction needs both the minimum and the open count to be positive.
 * hasMinimumPurchasesCondition needs only the minimum.
 */
fun Coupon.hasMinimumPurchasesConditionRestriction() =
        (conditionMinimumVisits ?: 0) > 0 && (conditionOpenVisits ?: 0) > 0

fun Coupon.hasMinimumRevenueConditionRestriction() =
        (conditionMinimumRevenue ?: 0) > 0 && (conditionOpenRevenue ?: 0) > 0

fun Coupon.hasConditionRestriction() =
        hasMinimumPurchasesConditionRestriction() || hasMinimumRevenueConditionRestriction()

fun Coupon.hasMinimumPurchasesCondition() = (conditionMinimumVisits ?: 0) > 0
fun Coupon.hasMinimumRevenueCondition() = (conditionMinimumRevenue ?: 0) > 0

fun Coupon.isBuyable(): Boolean = exchangeRuleNumber.isNullOrEmpty().not() &&
        (loyaltyPoints ?: 0) > 0

/**
 * True only while isPreview is true and the parsed start time is still in the future.
 */
fun Coupon.isPreviewActive() = isPreview == true && DateUtil.parseISO8601DateInUTC(startDate)?.let {
    System.currentTimeMillis() < it.time
} ?: false
