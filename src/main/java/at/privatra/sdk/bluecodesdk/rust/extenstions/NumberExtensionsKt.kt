/*
 * Formats amounts as localized currency strings and converts between dp and physical pixels using
 * the system display metrics. Integer amounts are first scaled down to a Double. The Double
 * formatter then picks the locale, sets the fraction digits and currency, and can replace the
 * currency symbol.
 */
package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.res.Resources
import android.util.TypedValue
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/**
 * The amount is in minor units: 1234 with 2 digits becomes 12.34.
 */
fun Int.formatAmount(
    currencySymbol: String?,
    currencyCode: String,
    maximumFractionDigits: Int = 2
) = (this / 10.0.pow(maximumFractionDigits)).formatAmount(
    currencySymbol, currencyCode, maximumFractionDigits)

fun Double.formatAmount(
    currencySymbol: String?,
    currencyCode: String,
    maximumFractionDigits: Int = 2
): String {
    val locale = Locale.getDefault()
    // Austrian German is formatted with the conventions of German (Germany)
    val formatLocale =
        if (locale.language == "de" && locale.country == "AT") Locale("de", "DE", locale.variant)
        else locale
    return (NumberFormat.getCurrencyInstance(formatLocale)).apply {
        // A zero amount prints no decimals, while any other amount always shows exactly
        // maximumFractionDigits.
        minimumFractionDigits = if (this@formatAmount == 0.0) 0 else maximumFractionDigits
        this.maximumFractionDigits = maximumFractionDigits
        currency = Currency.getInstance(currencyCode)

        // The symbol is replaced only when the formatter is a DecimalFormat. The symbols are read,
        // changed and assigned back, because the getter returns a copy.
        if (currencySymbol != null) (this as? DecimalFormat)?.apply {
            val currencySymbols = decimalFormatSymbols
            currencySymbols.currencySymbol = currencySymbol
            decimalFormatSymbols = currencySymbols
        }
    }.format(this)
}

/**
 * Gives the exponent of a power-of-ten divisor, so 100 gives 2 and 1000 gives 3.
 */
val Int.fractionDigits: Int
    get() = log10(this.toDouble()).toInt()

/**
 * Converts dp to pixels, cutting off any fraction.
 */
val Number.toDevicePx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Converts pixels to dp; adding 0.5 rounds to the nearest whole number.
 */
val Number.toDpi: Int
    get() = (toFloat() / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
