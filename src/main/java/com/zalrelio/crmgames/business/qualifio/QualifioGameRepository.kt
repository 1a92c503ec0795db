/*
 * Wraps the remote game service in coroutine calls that run on the IO dispatcher and return Result
 * values. Each user-facing call first reads the user id, home store country and loyalty status,
 * then returns a specific eligibility exception as a failure before any network call. Game info
 * responses are kept in memory with their fetch time and reused for one minute while the country
 * still matches, unless fetching is forced. Service failures are rethrown inside runCatching, so
 * they come back as Result.failure.
 */
package com.zalrelio.crmgames.business.qualifio

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crmgames.business.qualifio.dto.QualifioExtGameInfoResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioGetPrizeResponse
import com.zalrelio.crmgames.business.qualifio.dto.QualifioTokenResponse
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class QualifioGameRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val qualifioGameService: QualifioGameService,
    private val accountData: AccountData,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
    private val storeDataCacheProxy: StoreDataCacheProxy
) {

    /**
     * Holds the fetch time in milliseconds paired with the last non-null game info response. It
     * stays null until the first successful non-null fetch.
     */
    private var cachedExtGameInfoResponse: Pair<Long, QualifioExtGameInfoResponse?>? = null

    suspend fun createToken(credits: Int): Result<QualifioTokenResponse> =
        withContext(ioDispatcher) {
            val campaignId = storeDataCacheProxy.qualifoGamification?.campaignId
            // A missing or blank campaign id fails at once, without calling the service.
            if (campaignId.isNullOrBlank()) {
                return@withContext Result.failure(QualifioCampaignNotFoundException())
            }

            runCatching {
                qualifioGameService.createExtGameToken(
                    campaignId = campaignId,
                    credits = credits,
                ).getOrThrow()
            }
        }

    suspend fun getExtGameInfo(
        homeStoreCountryCode: String? = null,
        forceFetching: Boolean = false,
    ): Result<QualifioExtGameInfoResponse?> = withContext(ioDispatcher) {
        val cidaasUserId = accountData.cidaasUserId
        // An explicit country code takes precedence over the stored home store. If both are null,
        // the empty string makes the eligibility check fail with the no-home-store exception.
        val countryCode = homeStoreCountryCode ?: storeDataCacheProxy.homeStoreCountryCode ?: ""
        val isLoyaltyCustomer = loyaltyCustomerManager.isLoyaltyCustomerActive()

        determineUserIneligibilityReason(
            cidaasUserId = cidaasUserId,
            isLoyaltyCustomer = isLoyaltyCustomer,
            countryCode = countryCode,
        )?.let {
            return@withContext Result.failure(
                exception = it,
            )
        }

        // The cache is consulted only after eligibility passes, so an ineligible user never
        // receives cached data.
        if (isCachedGameInfoValid(countryCode) && !forceFetching) {
            return@withContext Result.success(cachedExtGameInfoResponse?.second)
        }

        runCatching {
            qualifioGameService.getExtGameInfo(
                cidaasId = cidaasUserId,
                country = countryCode,
            ).onSuccess { response ->
                response?.let {
                    updateCachedExtGameInfoResponse(
                        response = it
                    )
                }
            }.getOrThrow()
        }
    }

    suspend fun getExtPrizeInfo(): Result<QualifioGetPrizeResponse> = withContext(ioDispatcher) {
        val cidaasUserId = accountData.cidaasUserId
        val homeStoreCountryCode = storeDataCacheProxy.homeStoreCountryCode ?: ""
        // Unlike createToken, a missing campaign id is passed to the service as an empty string
        // instead of failing.
        val campaignId = storeDataCacheProxy.qualifoGamification?.campaignId ?: ""
        val isLoyaltyCustomer = loyaltyCustomerManager.isLoyaltyCustomerActive()

        determineUserIneligibilityReason(
            cidaasUserId = cidaasUserId,
            isLoyaltyCustomer = isLoyaltyCustomer,
            countryCode = homeStoreCountryCode,
        )?.let {
            return@withContext Result.failure(
                exception = it,
            )
        }

        runCatching {
            qualifioGameService.getExtPrizeInfo(
                cidaasId = cidaasUserId,
                country = homeStoreCountryCode,
                campaignId = campaignId,
            ).getOrThrow()
        }
    }

    private fun determineUserIneligibilityReason(
        cidaasUserId: String,
        isLoyaltyCustomer: Boolean,
        countryCode: String,
    ): Exception? {
        // The order of the branches sets priority. A user who is logged out and also not a loyalty
        // customer gets only the not-logged-in exception.
        return when {
            cidaasUserId.isBlank() -> QualifioUserNotLoggedInException()
            !isLoyaltyCustomer -> QualifioUserNotLoyaltyCustomerException()
            countryCode.isEmpty() -> QualifioUserHasNoHomeStoreException()
            else -> null
        }
    }

    private fun isCachedGameInfoValid(
        currentCountryCode: String,
    ): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val cacheExpirationTimestamp =
            cachedExtGameInfoResponse?.let { it.first + CACHE_EXPIRATION_TIME_MS } ?: 0L
        // The requested code is compared with the country code inside the cached response, not
        // with the code that was originally requested.
        val cacheCountryCode = cachedExtGameInfoResponse?.second?.countryCode

        return currentTimestamp <= cacheExpirationTimestamp &&
            currentCountryCode == cacheCountryCode
    }

    private fun updateCachedExtGameInfoResponse(
        response: QualifioExtGameInfoResponse,
    ) {
        cachedExtGameInfoResponse = Pair(System.currentTimeMillis(), response)
    }

    companion object {
        const val CACHE_EXPIRATION_TIME_MS = 60_000L // 1 minute
    }
}
