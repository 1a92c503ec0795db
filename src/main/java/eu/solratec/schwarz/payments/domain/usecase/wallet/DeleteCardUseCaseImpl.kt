/*
 * Deletes a card by forwarding its payment-method id to the payment-method network data source;
 * that Result comes back unchanged, so failures are neither caught nor remapped here.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource

internal class DeleteCardUseCaseImpl(
    private val paymentMethodNetworkDataSource: PaymentMethodNetworkDataSource
) : DeleteCardUseCase {
    override suspend fun deleteCard(paymentMethodId: String) =
        paymentMethodNetworkDataSource.deletePaymentMethod(paymentMethodId)
}
