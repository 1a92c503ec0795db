/*
 * Loads crate items for a store and language and turns a success without data into an error, so
 * callers only ever see a Success with non-null data. Repository errors get the same 598 handling
 * as item deletion and are then returned as they are.
 */
package com.zalrelio.mss.usecases

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsResponse
import javax.inject.Inject

class GetCrateItemsUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val startBasketUseCase: StartBasketUseCase
) {
    /**
     * Only 598 is handled; with no cached home store id, nothing runs.
     */
    private suspend fun processError(error: MSSErrorData) {
        when (error.errorCode) {
            // Error 598: start a new basket in the home store
            598 -> {
                StoreDataCacheProxy.homeStoreId?.let { storeId ->
                    startBasketUseCase(storeId)
                }
            }
        }
    }

    suspend operator fun invoke(
        storeId: String,
        language: String
    ): Result<GetCatalogItemsResponse> {
        val result = mssRepository.getCrateItems(storeId, language)
        return when (result) {
            is Result.Error -> {
                processError(result.error)
                result
            }

            is Result.Success -> {
                result.data?.let {
                    // Rewrapping yields a Success whose data is known to be non-null.
                    Result.Success(
                        data = it
                    )
                } ?: run {
                    // A null payload becomes an error with code 42 and the message "No data".
                    Result.Error(MSSErrorData(42, null, "No data"))
                }
            }
        }
    }
}
