/*
 * Contract for fetching the most recent app transaction, wrapped in a Result that may carry a
 * failure.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

import eu.solratec.schwarz.payments.domain.model.AppTransaction

internal interface GetLidlPayAppTransactionUseCase {
    suspend fun getLidlPayAppTransaction(): Result<AppTransaction>
}
