/*
 * Starts a self-scanning basket for a store and records its session. It deletes any saved cookie,
 * reads the loyalty card number from the facade and asks the repository to start the basket. On
 * success it saves the business-server session cookie from the response headers, then persists the
 * basket id and view through PersistBasketUseCase before returning the response.
 */
package com.zalrelio.mss.usecases

import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.networking.MSSRepository
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import okhttp3.Headers
import javax.inject.Inject

class StartBasketUseCase @Inject constructor(
    private val mssRepository: MSSRepository,
    private val mssPersistenceManager: MSSPersistenceManager,
    private val mssFacade: MSSFacade,
    private val persistBasketUseCase: PersistBasketUseCase
) {

    suspend operator fun invoke(storeId: String): Result<SelfScanningResponse> {
        // The old cookie is deleted before any check, so even a failed or skipped start leaves no
        // earlier session cookie saved.
        mssPersistenceManager.deleteCookie()

        val customerId = mssFacade.loyaltyManager?.loyaltyCustomerQrCardNumber

        if (customerId != null) {
            when (val result = mssRepository.startBasket(storeId, customerId)) {
                is Result.Success -> {
                    val (header, data) = result.data
                    processSuccess(data, header!!)
                    return Result.Success(data)
                }

                is Result.Error -> return Result.Error(result.error)
            }
        }

        // Reached only when no card number is available, which includes a null loyaltyManager; no
        // request is sent in that case.
        return Result.Error(MSSErrorData(44, null, "customerId is null"))
    }

    private suspend fun processSuccess(selfScanningResponse: SelfScanningResponse, headers: Headers) {
        processInitBasketHeaders(headers)
        persistBasketUseCase(MSSBasket(selfScanningResponse.basketId, selfScanningResponse.basketView))
    }

    private fun processInitBasketHeaders(headers: Headers) {
        // Keep only the session cookie of the business server
        val cookie = headers.values("Set-Cookie").find { it.contains("BusinessServerSessionId") }
        // When no Set-Cookie value contains that name, nothing is saved, so the cookie stays
        // deleted from the start of invoke.
        cookie?.let {
            mssPersistenceManager.saveCookie(it)
        }
    }
}
