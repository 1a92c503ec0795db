/*
 * Changes an item's quantity in the saved basket and keeps the local copy in step. With a saved
 * basket id it calls the repository and persists the returned basket on success. Any error,
 * including a missing basket id, goes through processError, which on code 598 starts a new basket
 * for the cached home store. The caller still gets the original success or error.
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

class UpdateItemQuantityUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val mssPersistenceManager: MSSPersistenceManager,
    private val startBasketUseCase: StartBasketUseCase,
    private val persistBasketUseCase: PersistBasketUseCase
) {
    suspend operator fun invoke(
        itemId: String,
        quantity: Int
    ): Result<SelfScanningResponse> {
        val basketId = mssPersistenceManager.savedBasketId
        if (basketId != null) {
            when (val result = mssRepository.updateItemQuantity(basketId, itemId, quantity)) {
                is Result.Success -> {
                    val data = result.data
                    persistBasketUseCase(MSSBasket(data.basketId, data.basketView))
                    return result
                }

                is Result.Error -> {
                    processError(result.error)
                    return result
                }
            }
        }

        // A missing basket id is reported as code 43 and still passes through processError, though
        // only 598 triggers any action there.
        val errorData = MSSErrorData(43, null, "basketID is null")

        processError(errorData)

        return Result.Error(errorData)
    }

    // On error code 598 a new basket is started for the home store
    private suspend fun processError(errorData: MSSErrorData) {
        if (errorData.errorCode == 598) {
            val storeId = StoreDataCacheProxy.homeStoreId

            if (storeId != null) {
                // The outcome of the restart is ignored; invoke still returns the original error
                // to its caller.
                startBasketUseCase.invoke(storeId)
            }
        }
    }
}
