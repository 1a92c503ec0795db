/*
 * Loads game rules and requests a spin result from the backend through WOFService. Both methods
 * switch to the IO dispatcher and read the home store country code and the account's cidaas id.
 * They then return a Result that holds either the service's value or any exception the call
 * throws. getGameRules also needs a non-blank id and an active loyalty customer, while play needs
 * only a country code.
 */
package com.zalrelio.crmgames.business

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crmgames.business.restmodel.GameRules
import com.zalrelio.crmgames.business.restmodel.SpinBody
import com.zalrelio.crmgames.business.restmodel.SpinResponse
import kotlinx.coroutines.withContext

/**
 * repository providing backend interaction for game related stuff
 *
 * @constructor
 * Create repository with instance of [WOFService]
 *
 * @param service instance of [WOFService]
 */
class WOFRepository(
    private val service: WOFService,
    private val accountData: AccountData,
    private val dispatcherHelper: DispatcherHelper,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
) {
    /**
     * request game info from backend
     *
     * @return wrapped game info
     */
    suspend fun getGameRules(): Result<GameRules> =
        withContext(dispatcherHelper.getIODispatcher()) {
            val countryCode = StoreDataCacheProxy.homeStoreCountryCode
            val cidaasId = accountData.cidaasUserId
            // This is read before the checks, so the loyalty manager is queried even when the id
            // turns out blank.
            val loyCustomerIdentified = loyaltyCustomerManager.isLoyaltyCustomerActive()
            // The blank-id check comes first, so a blank id fails even for an active loyalty
            // customer.
            when {
                cidaasId.isBlank() -> Result.failure(RuntimeException("Missing Cidaas id"))
                loyCustomerIdentified -> runCatching {
                    // countryCode may be null here and is passed on unchecked. getOrThrow inside
                    // runCatching turns a failed service Result into a caught exception, so both
                    // paths yield one Result.
                    service.getGameRules(
                        accountData = cidaasId,
                        country = countryCode
                    ).getOrThrow()
                }
                else -> Result.failure(RuntimeException("Missing loyalty customer"))
            }
        }

    /**
     * request spin data from backend
     *
     * @return wrapped spin response
     */
    suspend fun play(): Result<SpinResponse> =
        withContext(dispatcherHelper.getIODispatcher()) {
            val countryCode = StoreDataCacheProxy.homeStoreCountryCode
            val cidaasId = accountData.cidaasUserId
            when {
                // Unlike getGameRules, the cidaas id and loyalty state are not checked here. A
                // null or empty country code fails without any network call.
                countryCode.isNullOrEmpty() -> Result.failure(IllegalArgumentException("Missing country code"))
                else -> runCatching {
                    service.play(
                        accountData = cidaasId,
                        body = SpinBody(countryCode = countryCode)
                    ).getOrThrow()
                }
            }
        }
}
