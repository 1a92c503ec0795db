/*
 * Sends the finish request for the saved basket with the given code. On success, it copies the
 * returned transferred basket id and rescan message into the current basket from the basket
 * provider and writes that basket back. Outcomes feed the failed request manager under the key
 * "FinishBasketRequest": a success clears the entry, and an error that has a code records it.
 */
package com.zalrelio.mss.usecases

import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.MSSFailedRequestsManager
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.model.gson.FinishBasketResponse
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class FinishBasketUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val mssPersistenceManager: MSSPersistenceManager,
    private val basketProvider: BasketProvider,
    private val mssFailedRequestsManager: MSSFailedRequestsManager,
) {
    suspend operator fun invoke(eotCode: String): Result<FinishBasketResponse> {
        val basketId = mssPersistenceManager.savedBasketId
            ?: return Result.Error(MSSErrorData(43, null, "basketId from mssPersistenceManager was null"))

        val result = mssRepository.finishBasket(basketId, eotCode)

        when (result) {
            is Result.Success -> {
                // first() suspends until the basket flow emits, then uses only that current value.
                val basket = basketProvider.basket.first()

                if (basket != null) {
                    basket.apply {
                        checkoutQRCode = result.data.transferredBasketId
                        isRescan = result.data.rescanMessage
                    }
                    basketProvider.updateBasket(basket)
                } else {
                    // The server finish has already succeeded at this point, but the caller gets
                    // an error and the failed request entry is not cleared.
                    return Result.Error(MSSErrorData(43, null, "trying to finish a basket which is null"))
                }
                mssFailedRequestsManager.clearFailedRequest("FinishBasketRequest")
            }
            is Result.Error -> {
                // Errors whose code is null are not tracked.
                result.error.errorCode?.let { errorCode ->
                    mssFailedRequestsManager.trackFailedRequest(
                        request = "FinishBasketRequest",
                        errorCode = errorCode
                    )
                }
            }
        }

        return result
    }
}
