/*
 * Formats amounts as localized currency strings and converts between density-independent and
 * device pixels. The Int formatter scales minor units down and delegates to the Double formatter,
 * which sets up a currency format.
 */
package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.Dimension
import androidx.annotation.Px
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

fun Int.formatAmount(
  currencySymbol: String?,
  currencyCode: String,
  maximumFractionDigits: Int = 2
): String {
  // Example: 1234 with 2 fraction digits becomes 12.34.
  return (this / 10.0.pow(maximumFractionDigits)).formatAmount(currencySymbol, currencyCode, maximumFractionDigits = maximumFractionDigits)
}

/**
 *  @param [currencySymbol] The currency symbol to replace the one from the resources
 */
fun Double.formatAmount(currencySymbol: String?, currencyCode: String, maximumFractionDigits: Int = 2): String {
  val locale = Locale.getDefault().let {
    // Austrian German is formatted with the German country locale instead.
    if (it.language == "de" && it.country == "AT") {
      Locale(it.language, "DE", it.variant)
    } else {
      it
    }
  }
  return with(NumberFormat.getCurrencyInstance(locale)) {
    // A zero amount is shown without fraction digits.
    minimumFractionDigits = if (this@formatAmount == 0.0) 0 else maximumFractionDigits
    this.maximumFractionDigits = maximumFractionDigits
    // Throws if currencyCode is not a valid currency code.
    this.currency = Currency.getInstance(currencyCode)

    if (currencySymbol != null && this is DecimalFormat) {
      // The symbols object is reassigned so the replaced symbol takes effect.
      this.decimalFormatSymbols = this.decimalFormatSymbols.apply {
        this.currencySymbol = currencySymbol
      }
    }

    format(this@formatAmount)
  }
}

val Int.fractionDigits: Int
  get() = log10(this.toDouble()).toInt()

val Number.toDevicePx: Int
  @Px
  get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

val Number.toDpi: Int
  @Dimension(Dimension.DP)
  get() = ((this.toFloat() / Resources.getSystem().displayMetrics.density) + 0.5f).toInt()
