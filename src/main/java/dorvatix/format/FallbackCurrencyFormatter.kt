/*
 * Uses the wrapped currency formatter when there is one, and otherwise prints the raw amount
 * followed by the currency code.
 */
package dorvatix.format

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter

class FallbackCurrencyFormatter(
    private val delegate: SchwarzEmobCurrencyFormatter?
) : SchwarzEmobCurrencyFormatter {
    override fun format(amount: Float, currencyCode: String): String {
        return delegate?.format(amount, currencyCode)
            ?: run { "$amount $currencyCode" }
    }
}
