/*
 * Removes one item from the saved basket through the repository, then either stores the returned
 * basket locally or reacts to the error, and returns the repository result unchanged. It needs a
 * basket id already saved by the persistence manager; without one, no request is made and an error
 * with code 43 comes back.
 */
package com.zalrelio.mss.usecases

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import javax.inject.Inject

class DeleteItemFromBasketUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val mssPersistenceManager: MSSPersistenceManager,
    private val startBasketUseCase: StartBasketUseCase,
    private val persistBasketUseCase: PersistBasketUseCase
) {
    /**
     * Only error code 598 is handled; any other code, including null, falls through with no
     * action.
     */
    private suspend fun processError(error: MSSErrorData) {
        when (error.errorCode) {
            // Error 598: start a new basket in the home store
            598 -> {
                // With no cached home store id nothing runs, and the caller still receives the
                // original error.
                StoreDataCacheProxy.homeStoreId?.let { storeId ->
                    startBasketUseCase(storeId)
                }
            }
        }
    }

    suspend operator fun invoke(itemId: String, barcode: String): Result<SelfScanningResponse> {
        val basketId =
            mssPersistenceManager.savedBasketId ?: return Result.Error(MSSErrorData(43, null, "basketID is null"))
        val result = mssRepository.deleteItemFromBasket(basketId, itemId, barcode)
        when (result) {
            is Result.Error -> processError(result.error)
            is Result.Success -> persistBasketUseCase(MSSBasket(result.data.basketId, result.data.basketView))
        }

        return result
    }
}
