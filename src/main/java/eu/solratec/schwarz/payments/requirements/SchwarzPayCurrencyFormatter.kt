package eu.solratec.schwarz.payments.requirements

import java.math.BigDecimal

/**
 * Handed in by the host app (optional): formats an amount with its currency code.
 */
interface SchwarzPayCurrencyFormatter {
    fun format(value: BigDecimal, currencyCode: String): String
}
