/*
 * Turns integer amounts given in hundredths into display strings. Each public method scales the
 * value down by 100 through buildDecimal, and all but formatFullIntegerPercentage print the result
 * through getFormattedDecimal with exactly two decimals and a comma separator. Saving and payoff
 * count as zero when absent and get the transaction's currency appended after a space. The class
 * keeps no state between calls.
 */
package com.zalrelio.crm.ui.shoppinghistory

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.androidannotations.annotations.EBean

@StabilityInferred(parameters = 1)
@EBean
open class TransactionPriceFormatter {
    companion object {
        /**
         * Pattern for DecimalFormat: at least one integer digit, exactly two fraction digits and
         * no grouping, so 123456 hundredths prints as "1234,56".
         */
        private const val ZERO = "0.00"
    }

    fun formatTransactionAmount(price: Int): String? {
        val bigDecimal = buildDecimal(price)
        return getFormattedDecimal(bigDecimal)
    }

    fun formatNegativeTransactionAmount(price: Int): String? {
        val decimalFormat = buildDecimal(price)
        // Only strictly positive values get the "- " prefix. Zero prints as "0,00", and a negative
        // input keeps the minus sign DecimalFormat adds itself, so it is never doubled.
        return if (decimalFormat.compareTo(BigDecimal.ZERO) > 0) {
            "- " + getFormattedDecimal(decimalFormat)
        } else {
            getFormattedDecimal(decimalFormat)
        }
    }

    fun formatSavingAmountWithCurrency(transaction: Transaction): String {
        val saving = transaction.saving?.let { getFormattedDecimal(buildDecimal(it.toInt())) }
            ?: getFormattedDecimal(BigDecimal.ZERO)
        return "$saving ${transaction.currency}"
    }

    fun formatCashWithdrawalWithCurrency(transaction: Transaction): String {
        val payoff = transaction.payoff?.let { getFormattedDecimal(buildDecimal(it.toInt())) }
            ?: getFormattedDecimal(BigDecimal.ZERO)
        return "$payoff ${transaction.currency}"
    }


    /**
     * Formats a percentage value as a whole number without decimal places; throws if the decimal places are not zero.
     */
    fun formatFullIntegerPercentage(sum: Int): String? {
        // Example: 500 becomes 5.00 and returns "5", while 550 becomes 5.50 and makes
        // intValueExact throw an ArithmeticException.
        val bigDecimal = buildDecimal(sum)
        return bigDecimal.intValueExact().toString()
    }

    private fun getFormattedDecimal(bigDecimal: BigDecimal): String {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        // The comma is forced whatever the default locale uses; other symbols, such as the minus
        // sign, still come from that locale.
        decimalFormatSymbols.decimalSeparator = ','
        return DecimalFormat(ZERO, decimalFormatSymbols).format(bigDecimal)
    }

    private fun buildDecimal(sum: Int): BigDecimal {
        val bigDecimal = BigDecimal(sum)
        // Dividing an integer by 100 is always exact, so setScale(2) never has to round. Example:
        // 1234 gives 12.34, and 100 gives 1, which setScale pads to 1.00.
        return bigDecimal.divide(BigDecimal(100)).setScale(2)
    }
}
