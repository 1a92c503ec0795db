package eu.solratec.schwarz.payments.internalrequirements

import java.math.BigDecimal

/**
 * Formats an amount with its currency code for display.
 */
interface InternalCurrencyFormatter : AmountFormatter {
    override fun format(value: BigDecimal, currencyCode: String): String
}
