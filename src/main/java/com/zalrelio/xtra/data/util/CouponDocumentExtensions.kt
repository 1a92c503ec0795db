package com.zalrelio.xtra.data.util

import com.couchbase.lite.Document

/**
 * Extension functions for safely extracting coupon-related values from Couchbase Document objects.
 *
 * These extensions handle null safety for optional fields that may or may not exist in the document.
 */

fun Document.getValidFromTimestamp(): Long? = getNumber("validFromTimestamp")?.toLong()

/**
 * A missing key gives null, and toLong drops any fractional part of the stored value.
 */
fun Document.getValidUntilTimestamp(): Long? = getNumber("validUntilTimestamp")?.toLong()

/**
 * toInt truncates toward zero, so a stored 2.9 reads as 2.
 */
fun Document.getBbyCountToPay(): Int? = getNumber("bbyCountToPay")?.toInt()

fun Document.getBbyCountToBuy(): Int? = getNumber("bbyCountToBuy")?.toInt()

fun Document.getBbyCountForFree(): Int? = getNumber("bbyCountForFree")?.toInt()

fun Document.getRequiredPoints(): Int? = getNumber("requiredPoints")?.toInt()

fun Document.getUserPoints(): Int? = getNumber("userPoints")?.toInt()

fun Document.getBbyFixedPrice(): Double? = getNumber("bbyFixedPrice")?.toDouble()

fun Document.getDiscountPercentage(): Int? = getNumber("discountPercentage")?.toInt()

fun Document.getDiscountAmount(): Double? = getNumber("discountAmount")?.toDouble()

/**
 * The default applies only when currency is missing or is not stored as a string.
 */
fun Document.getCurrency(default: String = "EUR"): String = getString("currency") ?: default

fun Document.getFacevalueType(): String? = getString("facevalueType")
