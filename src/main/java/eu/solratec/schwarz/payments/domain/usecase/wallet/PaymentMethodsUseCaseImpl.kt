/*
 * Delegates the wallet balance use case to the payment data source and returns its
 * getPaymentStatus result for the given code unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.PaymentDataSource

internal class PaymentMethodsUseCaseImpl(
    private val paymentMethodNetworkDataSource: PaymentDataSource,
) : WalletBalanceUseCase {

    override suspend fun execute(code: String): Result<String> = paymentMethodNetworkDataSource.getPaymentStatus(code)
}
