/*
 * Converts an IBAN API response into the domain SepaIban, copying fields one to one and
 * translating the API validation status into the domain ValidationState.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.CardValidationStatus
import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanResponse
import eu.solratec.schwarz.payments.domain.model.SepaIban
import eu.solratec.schwarz.payments.domain.model.ValidationState

class IbanResponseMapper : IbanMapper {
    /**
     * Maps each API validation status to the domain state with the same name. The when has no else
     * branch, so a new API status will not compile until it is mapped here.
     */
    private fun mapStatus(status: CardValidationStatus): ValidationState {
        return when (status) {
            CardValidationStatus.NotValidated -> ValidationState.NotValidated
            CardValidationStatus.Validated -> ValidationState.Validated
            CardValidationStatus.Blocked -> ValidationState.Blocked
            CardValidationStatus.ExceededAttempts -> ValidationState.ExceededAttempts
        }
    }

    /**
     * Only alias gets an empty-string default when null; every other field is copied as received.
     */
    override fun map(model: IbanResponse): SepaIban {
        return SepaIban(
            ibanBank = model.bankName,
            ibanAccountHolder = model.accountHolder,
            iban = model.number,
            ibanId = model.id,
            alias = model.alias.orEmpty(),
            isDefault = model.isDefault,
            isExpired = model.isExpired,
            ibanStatus = mapStatus(model.ibanStatus),
        )
    }
}
