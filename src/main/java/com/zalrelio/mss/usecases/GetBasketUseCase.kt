/*
 * Fetches the saved basket from the repository and, on success, persists the returned id and view
 * through PersistBasketUseCase; the result is returned unchanged in both cases.
 */
package com.zalrelio.mss.usecases

import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import javax.inject.Inject

class GetBasketUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val mssPersistenceManager: MSSPersistenceManager,
    private val persistBasketUseCase: PersistBasketUseCase
) {
    private suspend fun processSuccess(data: SelfScanningResponse) {
        persistBasketUseCase(MSSBasket(data.basketId, data.basketView))
    }

    suspend operator fun invoke(): Result<SelfScanningResponse> {
        // Without a saved basket id the repository is never called.
        val basketId =
            mssPersistenceManager.savedBasketId ?: return Result.Error(MSSErrorData(43, null, "basketID is null"))
        val result = mssRepository.getBasket(basketId)
        when (result) {
            is Result.Error -> {}

            is Result.Success -> processSuccess(result.data)
        }
        return result
    }
}
