/*
 * Formats a Double as a price string with exactly two decimals, rounding half up; for example,
 * 2.005 becomes "2.01" and 3.0 becomes "3.00".
 */
package com.zalrelio.mss.ui.helper

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.toPriceFormattedString(): String =
    BigDecimal.valueOf(this)
        .setScale(2, RoundingMode.HALF_UP)
        .toPlainString()
