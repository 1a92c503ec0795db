/*
 * Formats an amount as currency with German number conventions and exactly two decimals, so 1234.5
 * with "EUR" gives "1.234,50 €".
 */
package com.zalrelio.marketplace.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter {
    companion object {
        fun formatPrice(price: Float, currency: String?): String {
            val priceFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY)
            priceFormatter.maximumFractionDigits = 2
            priceFormatter.minimumFractionDigits = 2
            priceFormatter.currency = Currency.getInstance(currency)
            return priceFormatter.format(price)
        }
    }
}
