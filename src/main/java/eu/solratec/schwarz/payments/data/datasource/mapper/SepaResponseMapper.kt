/*
 * Contract for turning one IBAN entry from the payment-methods API into a SepaIban.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanResponse
import eu.solratec.schwarz.payments.domain.model.SepaIban

internal fun interface SepaResponseMapper {
    fun toSepaIban(model: IbanResponse): SepaIban
}
