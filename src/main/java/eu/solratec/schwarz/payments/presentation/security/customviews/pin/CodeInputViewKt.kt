/*
 * Converts dp to whole pixels using the system display density and drops the fraction, so 40 at
 * density 2.75 gives 110.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

import android.content.res.Resources

internal fun dp(value: Int): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (value * metrics.density).toInt()
}
