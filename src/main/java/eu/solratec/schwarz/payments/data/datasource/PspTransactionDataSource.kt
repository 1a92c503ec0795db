/*
 * Declares a single suspend query for the last transaction, returned as Result.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.AppTransaction

interface PspTransactionDataSource {

    suspend fun getLastTransaction(): Result<AppTransaction>

}
