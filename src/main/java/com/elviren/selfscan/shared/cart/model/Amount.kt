/*
 * Wraps an amount kept as its decimal text, which becomes a BigDecimal for arithmetic or a weight
 * label for display. The companion holds two-decimal constants.
 */
package com.elviren.selfscan.shared.cart.model

import androidx.annotation.VisibleForTesting
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.floor

@JvmInline
value class Amount(val value: String) {
    // Whole numbers are shown without decimals, anything else is kept as is.
    fun asWeight(): String = try {
        // Blank text is returned unchanged, and text that cannot be parsed is caught below. For
        // example, "3.000" parses to 3.0, which is whole, so it prints as "3", while "2.5" is
        // returned unchanged.
        value.takeIf(String::isNotBlank)
            ?.toDouble()
            ?.takeIf { it == floor(it) }
            ?.let(DecimalFormat("#")::format)
            ?: value
    } catch (e: NumberFormatException) {
        value
    }

    /**
     * BigDecimal rejects blank or non-numeric text with NumberFormatException.
     */
    fun toBigDecimal(): BigDecimal = BigDecimal(toString())

    override fun toString(): String = value

    companion object {
        val ZERO = Amount("0.00")

        @VisibleForTesting
        val ONE = Amount("1.00")

        @VisibleForTesting
        val TEN = Amount("10.00")

        @VisibleForTesting
        val SAMPLE = Amount("13.12")
    }
}
