/*
 * Models every message a coupon validity label can show as a closed set of states. Each state
 * carries a string resource, a text colour resource and an optional value to fill into that
 * string. The three sealed groups fix the colour, so a leaf state only picks its text and
 * argument. A `when` over these states can therefore be exhaustive.
 */
package com.zalrelio.xtra.presentation.ui.coupon.utils

import com.zalrelio.ui.R

/**
 * placeholderText is null only for fixed messages that take no argument, such as OnlyToday or
 * AvailableTomorrow.
 */
sealed class CouponValidityDateState(
    val placeholderText: String? = null,
    val textResId: Int,
    val textColorResId: Int,
) {
    /**
     * Red holds the ending-soon states, green the new ones and grey all others.
     */
    sealed class RedState(placeholderText: String?, textResId: Int) : CouponValidityDateState(
        placeholderText,
        textResId,
        R.color.red_brown,
    )

    sealed class GreenState(placeholderText: String?, textResId: Int) : CouponValidityDateState(
        placeholderText,
        textResId,
        R.color.dark_green,
    )

    sealed class GreyState(placeholderText: String?, textResId: Int) : CouponValidityDateState(
        placeholderText,
        textResId,
        R.color.kis_secondary_dark_grey,
    )

    data class ValidInDays(val days: String) : GreyState(days, R.string.loyalty_coupon_period_valid_days)
    data class ValidInDate(val untilDate: String) : GreyState(untilDate, R.string.loyalty_coupon_period_valid_until)

    data object AvailableTomorrow : GreyState(null, R.string.loyalty_coupon_period_available_tomorrow)
    data class AvailableInXDays(val days: String) : GreyState(days, R.string.loyalty_coupon_period_available_in)

    data object OnlyToday : RedState(null, R.string.loyalty_coupon_period_only_today)
    data object UntilTomorrow : RedState(null, R.string.loyalty_coupon_period_until_tomorrow)
    data class OnlyXDaysLeft(val remainingDaysLeft: String) : RedState(remainingDaysLeft, R.string.loyalty_coupon_period_only_x_days_left)

    data class NewInDays(val days: String) : GreenState(days, R.string.loyalty_coupon_period_new_days)
    data class NewInDate(val untilDate: String) : GreenState(untilDate, R.string.loyalty_coupon_period_new_valid_until)
}
