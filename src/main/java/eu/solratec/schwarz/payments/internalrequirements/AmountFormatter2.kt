/*
 * Formats an amount as its BigDecimal text, one space and the currency code, so 12.50 with EUR
 * gives "12.50 EUR"; scale is kept as stored.
 */
package eu.solratec.schwarz.payments.internalrequirements

import eu.solratec.schwarz.payments.requirements.RequirementMarker
import java.math.BigDecimal

class AmountFormatter2 constructor(
    requirementMarker: RequirementMarker
): AmountFormatter{

    override fun format(amount: BigDecimal, currencyCode: String): String {
        return "$amount $currencyCode"
    }

}
