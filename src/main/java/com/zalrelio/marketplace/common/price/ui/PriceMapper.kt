/*
 * Formats domain prices for display. Every price text goes through toPriceText, which picks a
 * locale from the currency code, prints two decimals and swaps the ISO code in the output for that
 * locale's symbol; the uvp, negative and shipping texts embed that string in resources.
 */
package com.zalrelio.marketplace.common.price.ui

import android.content.res.Resources
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.price.domain.Price
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Maps the [Price] entity to readable string representation
 */

class PriceMapper(private val resources: Resources) {

    fun toUvpPriceText(price: Price) =
        toUvpPriceText(price.amount, price.currency)

    fun toPriceText(price: Price) =
        toPriceText(price.amount, price.currency)

    private fun toUvpPriceText(amount: Float, currency: String) =
        resources.getString(R.string.mp_uvp_price, toPriceText(amount, currency))

    // exchange currency iso code to symbol, like EUR -> €
    fun toPriceText(amount: Float, currencyCode: String): String {
        val currency = Currency.getInstance(currencyCode)
        // CZK uses cs, PLN uses pl, every other code de, so USD also gets German number layout.
        val formatter = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(getLanguageTagForCurrency(currencyCode)))
        with(formatter) {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
            // Overrides the locale's default currency so the code passed in is the one formatted.
            this.currency = currency
        }
        // The replace only acts if the output contains the ISO code itself, matched
        // case-sensitively.
        return formatter.format(amount).replace(
            currencyCode,
            getSymbolForCurrency(currency, currencyCode),
            false
        )
    }

    fun toStrikeoutPriceText(price: Price) =
        toPriceText(price.amount, price.currency)

    private fun getLanguageTagForCurrency(currencyCode: String) =
        when (currencyCode) {
            "CZK" -> "cs"
            "PLN" -> "pl"
            else -> "de"
        }

    private fun getSymbolForCurrency(currency: Currency, currencyCode: String) =
        currency.getSymbol(Locale.forLanguageTag(getLanguageTagForCurrency(currencyCode)))

    /**
     * A null discount gives null.
     */
    fun toDiscountText(discount: Int?): String? =
        discount?.let { resources.getString(R.string.reduce_percent, discount) }

    fun toNegativePriceText(price: Price) =
        resources.getString(R.string.mp_negative_price, toPriceText(price))

    /**
     * Only exactly zero gives the free-shipping text; any other amount shows the cost.
     */
    fun toShippingPriceText(price: Price) = if (price.amount == 0f) {
        resources.getString(R.string.mp_cart_free_shipping)
    } else {
        resources.getString(R.string.mp_cart_shipping_cost, toPriceText(price))
    }
}
