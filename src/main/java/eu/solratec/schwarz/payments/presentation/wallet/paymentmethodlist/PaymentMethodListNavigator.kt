/*
 * Declares the navigation the list flow needs: showing PIN validation, plus suspending calls that
 * pick a card or validate a PIN and add a card, each returning its result.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.CardSelectorResult

internal interface PaymentMethodListNavigator {
    fun showPinValidation()
    suspend fun selectCard(userId: String, paymentMethods: PaymentMethods?): CardSelectorResult
    suspend fun validatePinAndAddCard(userId: String, productGroup: PaymentType): EnrollmentResult
}
