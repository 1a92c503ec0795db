/*
 * Maps a coupon's start and end date strings to one display state, which pairs a string resource
 * and a colour resource with an optional value such as a day count or a formatted end date.
 * getValidState parses the dates and measures day differences against today. It then takes the
 * first case that matches, in this order: not yet started, ending within two days, recently
 * started, then a general validity state. A remote feature flag switches the parsing and end-date
 * formatting to UTC ISO 8601 variants.
 */
package com.zalrelio.crm.ui.coupon.helper

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.crm.R
import com.zalrelio.util.DateProvider
import com.zalrelio.util.DateUtil
import java.util.Date
import kotlin.math.abs

/**
 * Subclasses that carry a value pass it as placeholderText; the three objects leave it null.
 */
sealed class CouponValidityDateState(
    val placeholderText: String? = null,
    @StringRes
    val textResId: Int,
    @ColorRes
    val textColorResId: Int,
) {
    data object OnlyToday : CouponValidityDateState(
        textResId = R.string.loyalty_coupon_period_only_today,
        textColorResId = R.color.red_brown,
    )

    data object AvailableTomorrow : CouponValidityDateState(
        textResId = R.string.loyalty_coupon_period_available_tomorrow,
        textColorResId = R.color.kis_secondary_dark_grey,
    )

    data object UntilTomorrow : CouponValidityDateState(
        textResId = R.string.loyalty_coupon_period_until_tomorrow,
        textColorResId = R.color.red_brown,
    )

    data class AvailableInXDays(
        val days: String,
    ) : CouponValidityDateState(
        placeholderText = days,
        textResId = R.string.loyalty_coupon_period_available_in,
        textColorResId = R.color.kis_secondary_dark_grey,
    )

    data class ValidInDays(
        val days: String,
    ) : CouponValidityDateState(
        placeholderText = days,
        textResId = R.string.loyalty_coupon_period_valid_days,
        textColorResId = R.color.kis_secondary_dark_grey,
    )

    data class ValidInDate(
        val untilDate: String,
    ) : CouponValidityDateState(
        placeholderText = untilDate,
        textResId = R.string.loyalty_coupon_period_valid_until,
        textColorResId = R.color.kis_secondary_dark_grey,
    )

    data class NewInDays(
        val days: String,
    ) : CouponValidityDateState(
        placeholderText = days,
        textResId = R.string.loyalty_coupon_period_new_days,
        textColorResId = R.color.dark_green,
    )

    data class NewInDate(
        val untilDate: String,
    ) : CouponValidityDateState(
        placeholderText = untilDate,
        textResId = R.string.loyalty_coupon_period_new_valid_until,
        textColorResId = R.color.dark_green,
    )

    data class OnlyXDaysLeft(
        val remainingDaysLeft: String,
    ) : CouponValidityDateState(
        placeholderText = remainingDaysLeft,
        textResId = R.string.loyalty_coupon_period_only_x_days_left,
        textColorResId = R.color.red_brown,
    )
}

/**
 * Returns null only when the start, end or current date fails to parse; otherwise it always
 * returns a state.
 */
fun getValidState(
    startDate: String,
    endDate: String,
    validityFormat: ValidityFormat,
    featuresManager: FeaturesManager,
): CouponValidityDateState? {
    val isV10CouponsEnabled = featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
    // With the flag on, both input dates are parsed as ISO 8601 in UTC; with it off, tryParseDate
    // is used. A failure on either date returns null.
    val startDateParsed = if (isV10CouponsEnabled) {
        DateUtil.parseISO8601DateInUTC(startDate) ?: return null
    } else {
        DateUtil.tryParseDate(startDate) ?: return null
    }
    val endDateParsed = if (isV10CouponsEnabled) {
        DateUtil.parseISO8601DateInUTC(endDate) ?: return null
    } else {
        DateUtil.tryParseDate(endDate) ?: return null
    }

    // Today is formatted and then re-parsed with tryParseDate whatever the flag says; a failed
    // parse returns null.
    val currentDate = DateUtil.formatDate(Date(DateProvider().currentTimeMillis()))
    val currentDateParsed = DateUtil.tryParseDate(currentDate) ?: return null

    val startDifferenceInt = DateUtil.getDifferenceDays(startDateParsed, currentDateParsed, true)
    // True when getDifferenceDays from start to end is below 3; such short coupons never reach a
    // New state.
    val isLeftLessThan3 = DateUtil.getDifferenceDays(startDateParsed, endDateParsed, true) < 3
    val endDifference = DateUtil.getDifferenceDays(currentDateParsed, endDateParsed, true)

    // Cases are checked in order, so a coupon ending within two days gets an expire state even if
    // it also started recently.
    return when {
        // A start still in the future with an absolute difference of 0 or 1 shows
        // AvailableTomorrow; an absolute difference of 4 falls to the next line as
        // AvailableInXDays("4").
        currentDateParsed.before(startDateParsed) && abs(startDifferenceInt) <= 1 -> CouponValidityDateState.AvailableTomorrow
        currentDateParsed.before(startDateParsed) -> CouponValidityDateState.AvailableInXDays(abs(startDifferenceInt).toString())
        endDifference in 0..2 -> getExpireState(endDifference)
        // The raw endDate string is formatted here, not the parsed Date, using the UTC formatter
        // when the flag is on.
        startDifferenceInt in 0..2 && validityFormat == ValidityFormat.DATE && !isLeftLessThan3 -> {
            if (isV10CouponsEnabled) {
                CouponValidityDateState.NewInDate(DateUtil.dateInUTCLastTwoNumbersYearString(endDate))
            } else {
                CouponValidityDateState.NewInDate(DateUtil.dateLastTwoNumbersYearString(endDate))
            }
        }
        // Example: startDifferenceInt 1, endDifference 10, start-to-end span 11 and IN_DAYS give
        // NewInDays("10"); with startDifferenceInt 5 the same coupon falls through to
        // ValidInDays("10").
        startDifferenceInt in 0..2 && !isLeftLessThan3 -> CouponValidityDateState.NewInDays(endDifference.toString())
        else -> getValidState(validityFormat, endDate, endDifference, isV10CouponsEnabled)
    }
}

/**
 * Fallback: DATE shows the formatted end date, and any other format shows endDifference as a day
 * count.
 */
private fun getValidState(
    validityFormat: ValidityFormat,
    endDate: String,
    endDifference: Long,
    isV10CouponsEnabled: Boolean,
): CouponValidityDateState {
    return if (validityFormat == ValidityFormat.DATE) {
        if (isV10CouponsEnabled) {
            CouponValidityDateState.ValidInDate(DateUtil.dateInUTCLastTwoNumbersYearString(endDate))
        } else {
            CouponValidityDateState.ValidInDate(DateUtil.dateLastTwoNumbersYearString(endDate))
        }
    } else {
        CouponValidityDateState.ValidInDays(endDifference.toString())
    }
}

/**
 * The public getValidState calls this only with 0, 1 or 2, giving OnlyToday, UntilTomorrow or
 * OnlyXDaysLeft("2").
 */
private fun getExpireState(endDifference: Long): CouponValidityDateState {
    return when {
        endDifference == 0L -> CouponValidityDateState.OnlyToday
        endDifference < 2 -> CouponValidityDateState.UntilTomorrow
        else -> CouponValidityDateState.OnlyXDaysLeft(endDifference.toString())
    }
}
