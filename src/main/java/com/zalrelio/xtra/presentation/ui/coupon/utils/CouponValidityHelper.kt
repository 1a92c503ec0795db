/*
 * Picks a coupon's validity label from its start and end date strings and today's date, or returns
 * null if any of them fails to parse. The public getValidState computes the day gaps once and
 * chooses a case in a fixed order. It then hands the gap to one private builder per label group.
 * ValidityFormat decides between end-date text and a day count for the valid and new labels.
 */
package com.zalrelio.xtra.presentation.ui.coupon.utils

import com.zalrelio.util.DateProvider
import com.zalrelio.util.DateUtil
import java.util.Date
import kotlin.math.abs

fun getValidState(
    startDate: String,
    endDate: String,
    validityFormat: ValidityFormat,
): CouponValidityDateState? {
    val startLocalDate = DateUtil.tryParseDate(startDate) ?: return null
    val endLocalDate = DateUtil.tryParseDate(endDate) ?: return null
    val todayLocalDate = getTodayDate() ?: return null

    val daysToStart = DateUtil.getDifferenceDays(startLocalDate, todayLocalDate, true)
    val daysToExpire = DateUtil.getDifferenceDays(todayLocalDate, endLocalDate, true)

    val daysToExpiryFromStart = DateUtil.getDifferenceDays(startLocalDate, endLocalDate, true)
    // Offers whose whole span is under three days never get a new label and go on to the expiry or
    // valid cases.
    val offerValidShort = daysToExpiryFromStart < 3

    // Order matters: an expiry gap in 0..2 beats the new label, so a gap of 1 shows UntilTomorrow
    // even for a coupon that has just started.
    return when {
        todayLocalDate.before(startLocalDate) -> getAvailableState(daysToStart)

        daysToExpire in 0..2 -> getExpireState(daysToExpire)

        daysToStart in 0..2 && !offerValidShort -> getNewState(validityFormat, endDate, daysToExpire)

        else -> getValidState(validityFormat, endDate, daysToExpire)
    }
}

/**
 * Private overload, reached from the else branch above by its parameter types rather than by
 * recursion.
 */
private fun getValidState(
    validityFormat: ValidityFormat,
    endDate: String,
    daysToExpire: Long,
): CouponValidityDateState = if (validityFormat == ValidityFormat.DATE) {
    CouponValidityDateState.ValidInDate(DateUtil.dateLastTwoNumbersYearString(endDate))
} else {
    CouponValidityDateState.ValidInDays(daysToExpire.toString())
}

private fun getAvailableState(daysToStart: Long): CouponValidityDateState {
    // abs drops the sign of the gap; a gap of 1 or less reads as tomorrow, while 4 gives
    // AvailableInXDays("4").
    val daysDifference = abs(daysToStart)
    return if (daysDifference <= 1) {
        CouponValidityDateState.AvailableTomorrow
    } else {
        CouponValidityDateState.AvailableInXDays(daysDifference.toString())
    }
}

private fun getExpireState(daysToExpire: Long): CouponValidityDateState {
    return when (daysToExpire) {
        0L -> CouponValidityDateState.OnlyToday
        1L -> CouponValidityDateState.UntilTomorrow
        else -> CouponValidityDateState.OnlyXDaysLeft(daysToExpire.toString())
    }
}

private fun getNewState(
    validityFormat: ValidityFormat,
    endDate: String,
    daysToExpire: Long,
): CouponValidityDateState {
    return if (validityFormat == ValidityFormat.DATE) {
        CouponValidityDateState.NewInDate(DateUtil.dateLastTwoNumbersYearString(endDate))
    } else {
        CouponValidityDateState.NewInDays(daysToExpire.toString())
    }
}

/**
 * Today is built by formatting the current time and parsing it back with the same tryParseDate
 * used for the coupon dates.
 */
private fun getTodayDate(): Date? {
    val todaysDate = DateProvider().currentTimeMillis()
    val todaysDateString = DateUtil.formatDate(Date(todaysDate))
    return DateUtil.tryParseDate(todaysDateString)
}
