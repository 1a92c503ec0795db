/*
 * Streams the status of one transaction, identified by user id, transaction id and evseId, as a
 * Flow of status values.
 */
package com.zalrelio.common.facade.privatra.emobility

import kotlinx.coroutines.flow.Flow

interface PrivaTraTransactionUseCase {
    operator fun invoke(
        userId: String,
        transactionId: String,
        evseId: String,
    ): Flow<PrivaTraTransactionStatus>
}
