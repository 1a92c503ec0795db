/*
 * Gates the account-status lookup behind the PurchaseQrVerifier check for
 * ValidationReason.RecentPurchaseQR. When the check passes, the result of getAccountStatus is
 * returned as is.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.NetworkDataSourceException
import eu.solratec.schwarz.payments.data.datasource.PaymentStatusDataSource
import eu.solratec.schwarz.payments.domain.model.ValidationReason
import eu.solratec.schwarz.payments.domain.usecase.PurchaseQrVerifier

internal class PspTransactionsUseCaseImpl(
    private val pspTransactionDataSource: PaymentStatusDataSource,
    private val featuresCacheUseCase: PurchaseQrVerifier,
) : WalletLoadUseCase {

    override suspend fun execute(): Result<PspAccountStatus?> {
        // A failed check returns a NetworkDataSourceException failure without calling the data
        // source.
        return if (featuresCacheUseCase.isApplicable(ValidationReason.RecentPurchaseQR).not()) {
            Result.failure(NetworkDataSourceException())
        } else {
            pspTransactionDataSource.getAccountStatus()
        }
    }
}
