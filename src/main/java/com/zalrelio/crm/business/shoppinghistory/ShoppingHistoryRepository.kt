/*
 * Moves the transaction fetch onto the IO dispatcher and returns a Result either way. Failures
 * already carried in the service's Result pass through unchanged, and any Exception thrown is
 * caught and returned as a failed Result.
 */
package com.zalrelio.crm.business.shoppinghistory

import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import kotlinx.coroutines.withContext

class ShoppingHistoryRepository(private var shoppingHistoryService: ShoppingHistoryService, private var dispatcherHelper: DispatcherHelper) {

    suspend fun getReceipts(start: Int, limit: Int): Result<List<Transaction>> = withContext(dispatcherHelper.getIODispatcher()) {
        try {
            shoppingHistoryService.getTransactions(start, limit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
