/*
 * Looks up an account by IBAN and maps the outcome to a WalletStatus plus an optional text form of
 * the account.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.data.datasource.AccountDataSource
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo

internal class WalletValidationUseCaseImpl(
    private val addressDataSource: AccountDataSource,
    private val sessionDataProvider: AppEnvironmentInfo,
) : WalletTransferUseCase {

    override suspend fun execute(iban: String): Pair<WalletStatus, String?> {
        val result = addressDataSource.fetchAccountByIban(iban)
        val throwable = result.exceptionOrNull()
        val is404 = throwable is ServiceError && throwable.statusCode == 404
        val address = result.getOrNull()
        val isValid = address?.isValidFor(sessionDataProvider.countryCode)
        // Branch order matters: a 404 means NO_CONFIGURED, an account valid for the session
        // country gives CONFIGURED with its toString, an invalid one gives NO_CONFIGURED, and any
        // other failure or missing account gives ERROR.
        return when {
            is404 -> WalletStatus.NO_CONFIGURED to null
            isValid == true -> WalletStatus.CONFIGURED to address?.toString()
            isValid == false -> WalletStatus.NO_CONFIGURED to null
            else -> WalletStatus.ERROR to null
        }
    }
}
