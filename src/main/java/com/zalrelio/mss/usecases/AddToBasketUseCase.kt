/*
 * Adds a scanned barcode to the saved self-scanning basket. A saved basket id is required; without
 * one the call returns an error and makes no repository request. On success the basket id and view
 * from the response are persisted before the result is returned. Every error, whether from the
 * repository or local, first goes through processErrorData, which may start a new basket.
 */
package com.zalrelio.mss.usecases

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.model.gson.Packaging
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class AddToBasketUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val mssPersistenceManager: MSSPersistenceManager,
    private val startBasketUseCase: StartBasketUseCase,
    private val persistBasketUseCase: PersistBasketUseCase,
) {
    suspend operator fun invoke(barcode: String, packaging: Packaging?): Result<SelfScanningResponse> {
        val basketId = mssPersistenceManager.savedBasketId

        if (basketId != null) {
            return when (val response = mssRepository.addToBasket(basketId, barcode, packaging)) {
                is Result.Error -> {
                    processErrorData(response.error)
                    response
                }

                is Result.Success -> {
                    // The id comes from the response rather than the saved one, so whatever basket
                    // the server reports is what gets persisted.
                    val basketInfo = MSSBasket(
                        basketId = response.data.basketId,
                        basketView = response.data.basketView,
                    )
                    persistBasketUseCase(basketInfo)

                    response
                }
            }
        } else {
            // Code 43 passes through processErrorData, which only acts on 598, so no new basket is
            // started on this path.
            val error = MSSErrorData(43, null, "basketID is null")
            processErrorData(error)
            return Result.Error(error)
        }
    }

    // Error code 598: the basket no longer exists, so a new one is started for the home store.
    private suspend fun processErrorData(error: MSSErrorData) {
        when (error.errorCode) {
            598 -> {
                // Without a home store id nothing is started, yet the caller still receives the
                // original error.
                StoreDataCacheProxy.homeStoreId?.let { homeStoreId ->
                    startBasketUseCase(homeStoreId)
                }
            }
        }
    }
}
