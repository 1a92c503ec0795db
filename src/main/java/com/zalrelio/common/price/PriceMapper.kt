/*
 * Formats float amounts as text, with or without a currency sign, using the device's default
 * locale for grouping and decimal marks. toPriceText builds a currency formatter and then swaps
 * the rendered code, or the generic currency sign, for a display symbol. toRawFormattedText uses a
 * plain number formatter instead.
 */
package com.zalrelio.common.price

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceMapper {

    fun toPriceText(
        amount: Float,
        currencyCode: String,
        minimumFractionDigits: Int = 2,
        maximumFractionDigits: Int = 2,
    ): String {
        // Currency.getInstance throws on an unknown code; the failure is swallowed here, and
        // currency becomes null.
        val runCatching = runCatching { Currency.getInstance(currencyCode) }
        val currency = runCatching.getOrNull()
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        numberFormat.maximumFractionDigits = maximumFractionDigits
        numberFormat.minimumFractionDigits = minimumFractionDigits
        if (currency != null) {
            numberFormat.currency = currency
        }
        val formattedText = numberFormat.format(amount)
        // When the text contains the code, it becomes the symbol for a language picked by
        // getLanguageTagForCurrency; with no valid currency, any ¤ sign is replaced by the raw
        // code.
        return currency?.let {
            formattedText.replace(
                currencyCode,
                getSymbolForCurrency(it, currencyCode),
            )
        } ?: formattedText.replace("¤", currencyCode)
    }

    fun toRawFormattedText(
        amount: Float,
        minimumFractionDigits: Int = 2,
        maximumFractionDigits: Int = 2,
    ): String {
        val runCatching: Result<String> = runCatching {
            val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
            numberFormat.apply {
                this.maximumFractionDigits = maximumFractionDigits
                this.minimumFractionDigits = minimumFractionDigits
            }.format(amount)
        }
        return runCatching.getOrNull() ?: ""
    }

    private fun getLanguageTagForCurrency(currencyCode: String): String {
        return when (currencyCode) {
            "PLN" -> "pl"
            "CZK" -> "cs"
            "BGN" -> "bg"
            "HRK" -> "hr"
            else -> "de"
        }
    }

    private fun getSymbolForCurrency(
        it: Currency,
        currencyCode: String,
    ) = it.getSymbol(Locale.forLanguageTag(getLanguageTagForCurrency(currencyCode)))
}
