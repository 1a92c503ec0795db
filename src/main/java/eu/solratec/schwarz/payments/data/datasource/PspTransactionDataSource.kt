package eu.solratec.schwarz.payments.data.datasource

/**
 * Source of the customer's last transaction, wrapped in a Result.
 */
interface PspTransactionDataSource {

    suspend fun getLastTransaction(): Result<RemoteTransactionLastDetail>

}
