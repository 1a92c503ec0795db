package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.RequirementMarker
import eu.solratec.schwarz.payments.requirements.SchwarzPayCurrencyFormatter
import java.math.BigDecimal

/**
 * The host's formatter when it gives one, else the plain "12.50 EUR" of AmountFormatter2.
 */
class InternalCurrencyFormatterImpl(
    private val currencyFormatter: SchwarzPayCurrencyFormatter?
) : InternalCurrencyFormatter {

    private val plain = AmountFormatter2(object : RequirementMarker {})

    override fun format(value: BigDecimal, currencyCode: String): String =
        currencyFormatter?.format(value, currencyCode) ?: plain.format(value, currencyCode)
}
