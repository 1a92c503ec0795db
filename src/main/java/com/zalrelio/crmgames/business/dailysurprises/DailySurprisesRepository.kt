/*
 * Checks the caller's state before each daily-surprise request, then calls DailySurprisesService
 * on the IO dispatcher and returns a Result instead of throwing. The country comes from
 * StoreDataCacheProxy and the user id from AccountData, both read at call time. Only getGameRules
 * also requires an active loyalty customer.
 */
package com.zalrelio.crmgames.business.dailysurprises

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crmgames.business.dailysurprises.dto.AssignPrizeRequest
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseDefinition
import com.zalrelio.crmgames.business.dailysurprises.dto.DailySurpriseResponse
import kotlinx.coroutines.withContext

class DailySurprisesRepository(
    private val dailySurprisesService: DailySurprisesService,
    private val accountData: AccountData,
    private val dispatcherHelper: DispatcherHelper,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
) {
    suspend fun assign(prizeId: String): Result<DailySurpriseResponse> = withContext(dispatcherHelper.ioDispatcher) {
        val countryCode = StoreDataCacheProxy.homeStoreCountryCode
        val userId = accountData.cidaasUserId
        // Any exception is caught and returned as Result.failure, including the one getOrThrow
        // raises for a failed service Result.
        try {
            when {
                // The checks run in order, so a call missing both the country and the prizeId
                // reports only the country.
                countryCode.isNullOrEmpty() -> return@withContext Result.failure(IllegalArgumentException("Missing country code"))
                prizeId.isEmpty() -> return@withContext Result.failure(IllegalArgumentException("Missing prizeId"))
            }

            // countryCode is smart-cast to non-null here because the branch above returned on null
            // or empty.
            Result.success(dailySurprisesService.assign(userId, AssignPrizeRequest(countryCode, prizeId = prizeId)).getOrThrow())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    suspend fun getGameRules(): Result<DailySurpriseDefinition> = withContext(dispatcherHelper.ioDispatcher) {
        val countryCode = StoreDataCacheProxy.homeStoreCountryCode
        val userId = accountData.cidaasUserId
        val isLoyaltyClient = loyaltyCustomerManager.isLoyaltyCustomerActive()

        when {
            // A blank user id is reported first, even though the loyalty status was already read
            // above.
            userId.isBlank() -> return@withContext Result.failure(RuntimeException("the user is not logged in"))
            !isLoyaltyClient -> return@withContext Result.failure(RuntimeException("Missing loyalty customer"))
        }
        try {
            // countryCode may still be null here and is passed to the service unchanged.
            val response = dailySurprisesService.getDailySurprisesInfo(userId, countryCode).getOrThrow()
            Result.success(response)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
