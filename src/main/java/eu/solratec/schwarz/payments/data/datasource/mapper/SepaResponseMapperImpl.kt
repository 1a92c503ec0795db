/*
 * Maps an IBAN entry into a SepaIban, translating its status enum one to one and copying the other
 * fields.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanStatusResponse
import eu.solratec.schwarz.payments.domain.model.IbanStatus
import eu.solratec.schwarz.payments.domain.model.SepaIban

internal class SepaResponseMapperImpl : SepaResponseMapper {
    /**
     * The when is exhaustive with no else branch, so a new IbanStatusResponse value stops
     * compilation until it gets a matching IbanStatus here.
     */
    private fun toIbanStatus(ibanStatus: IbanStatusResponse) =
        when (ibanStatus) {
            IbanStatusResponse.NotValidated -> IbanStatus.NotValidated
            IbanStatusResponse.Validated -> IbanStatus.Validated
            IbanStatusResponse.Blocked -> IbanStatus.Blocked
            IbanStatusResponse.ExceededAttempts -> IbanStatus.ExceededAttempts
        }

    /**
     * alias is the only field with a default, an empty string when absent; isDefault and isExpired
     * are copied as given.
     */
    override fun toSepaIban(model: IbanResponse) =
        SepaIban(
            bankName = model.bankName,
            accountHolder = model.accountHolder,
            number = model.number,
            id = model.id,
            alias = model.alias.orEmpty(),
            isDefault = model.isDefault,
            isExpired = model.isExpired,
            ibanStatus = toIbanStatus(model.ibanStatus)
        )
}
