/*
 * Extends PaymentMethodModel by overriding its shared fields, and adds a bank name, an account
 * holder and an IbanStatus.
 */
package eu.solratec.schwarz.payments.domain.model

data class SepaIban(
    val bankName: String,
    val accountHolder: String,
    override val number: String,
    override val id: String,
    override val alias: String,
    override val isDefault: Boolean,
    override val isExpired: Boolean,
    val ibanStatus: IbanStatus
) : PaymentMethodModel()
