/*
 * Holds a currency conversion parsed from snake_case JSON, with four display strings filled in
 * after parsing. fromJson deserializes the raw fields with Gson, then overwrites each formatted
 * field by handing an amount, a currency symbol, a currency code and a digit count to
 * formatAmount. Except for the rate, the digit count comes from the matching divider via
 * fractionDigits.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluecodesdk.rust.extenstions.fractionDigits

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

/**
 * Gson fills these from keys such as from_amount_divider; fromJson replaces the four var fields
 * even when the JSON carries them.
 */
data class CurrencyExchangeDto(
    val paymentScheme: String,
    val rate: Double,
    val fromAmount: Int,
    val fromAmountDivider: Int,
    var fromFormattedDefault: String,
    var fromFormattedAmount: String,
    val fromCurrency: String,
    val fromCurrencySymbol: String,
    val toAmount: Int,
    val toAmountDivider: Int,
    var toFormattedDefault: String,
    var toFormattedAmount: String,
    val toCurrency: String,
    val toCurrencySymbol: String
) {
    companion object {
        /**
         * Returns null only when json is null; the return inside let exits fromJson itself,
         * because let is inline.
         */
        fun fromJson(json: String?): CurrencyExchangeDto? {
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
            return json?.let {
                val currencyExchange = gson.fromJson(it, CurrencyExchangeDto::class.java)

                // formatted value of 100 units of the source currency
                currencyExchange.fromFormattedDefault = 100.formatAmount(
                    currencyExchange.fromCurrencySymbol,
                    currencyExchange.fromCurrency,
                    currencyExchange.fromAmountDivider.fractionDigits
                )

                // formatted amounts, and the rate with six fraction digits
                currencyExchange.fromFormattedAmount = currencyExchange.fromAmount.formatAmount(
                    currencyExchange.fromCurrencySymbol,
                    currencyExchange.fromCurrency,
                    currencyExchange.fromAmountDivider.fractionDigits
                )
                // Uses the target currency's symbol and code, and a fixed digit count instead of
                // toAmountDivider.
                currencyExchange.toFormattedDefault = currencyExchange.rate.formatAmount(
                    currencyExchange.toCurrencySymbol,
                    currencyExchange.toCurrency,
                    6
                )
                currencyExchange.toFormattedAmount = currencyExchange.toAmount.formatAmount(
                    currencyExchange.toCurrencySymbol,
                    currencyExchange.toCurrency,
                    currencyExchange.toAmountDivider.fractionDigits
                )
                return currencyExchange
            }
        }
    }
}
