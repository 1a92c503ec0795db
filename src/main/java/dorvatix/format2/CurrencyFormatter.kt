/*
 * Formats a price through an optional fallback; without one it prints the raw float and code, e.g.
 * 2.5f and "EUR" give "2.5 EUR".
 */
package dorvatix.format2

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter

class CurrencyFormatter(val fallback: SchwarzEmobCurrencyFormatter?) : SchwarzEmobCurrencyFormatter {

    override fun format(price: Float, currencyCode: String): String {
        return fallback?.format(price, currencyCode) ?: "$price $currencyCode"
    }
}
