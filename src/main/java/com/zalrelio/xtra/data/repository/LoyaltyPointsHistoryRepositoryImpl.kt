/*
 * Serves loyalty points history to a Paging 3 pager and keeps the first page in a StateFlow that
 * is backed by a locally stored entity. On construction the state is seeded from the stored entity
 * when the mapper yields one, and the instance registers as a customer listener, so deleting the
 * customer clears both the store and the state. Each page request goes through
 * getLoyaltyPointsData. A logged-out user gets an empty list and an offline device gets Error.
 * Page 1 requested within five minutes of the last update is served from the state. Any other
 * request calls the API, and a fresh page 1 is saved and published.
 */
package com.zalrelio.xtra.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver
import com.zalrelio.util.NetworkUtils
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.auth.XtraAuthGuard
import com.zalrelio.xtra.data.local.db.LoyaltyHistoryEntity
import com.zalrelio.xtra.data.mapper.LoyaltyPointsHistoryMapper
import com.zalrelio.xtra.data.paging.LoyaltyHistoryPagingData
import com.zalrelio.xtra.data.paging.LoyaltyHistoryPagingSource
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.domain.model.LoyaltyHistory
import com.zalrelio.xtra.domain.model.LoyaltyPointsHistory
import com.zalrelio.xtra.domain.repository.LoyaltyPointsHistoryRepository
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LoyaltyPointsHistoryRepositoryImpl(
    private val api: XtraApi,
    private val loyaltyPointsHistoryMapper: LoyaltyPointsHistoryMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val networkUtils: NetworkUtils,
    private val loyaltyHistoryEntityDB: LoyaltyHistoryEntity,
    private val authGuard: XtraAuthGuard,
    loyaltyCustomerManager: LoyaltyCustomerManager
) : LoyaltyPointsHistoryRepository, LoyaltyCustomerObserver.LoyaltyCustomerListener {

    private val _loyaltyPoints: MutableStateFlow<LoyaltyPointsHistory>
    override val loyaltyPoints: StateFlow<LoyaltyPointsHistory>

    init {
        // The state is created before `loyaltyPoints` is assigned from it. The default's
        // `lastUpdatedTime` of MIN puts the elapsed time far above the interval, so the first
        // page-1 request always fetches.
        _loyaltyPoints = MutableStateFlow(getDefaultLoyaltyPointsHistoryValue())
        loyaltyPoints = _loyaltyPoints.asStateFlow()
        // The entity mapper returns a nullable value; on null the placeholder default stays in
        // place.
        loyaltyPointsHistoryMapper.mapToDomain(loyaltyHistoryEntityDB)?.let {
            _loyaltyPoints.value = it
        }
        // Registering here is what routes customer deletion into clearCachedData.
        loyaltyCustomerManager.loyaltyCustomerObserver.addListener(this)
    }

    /**
     * Calls the API for the given page rather than reading local data. An exception from the call,
     * the mapping or the save becomes a failed Result. Callers run it on the IO dispatcher.
     */
    private suspend fun getCachedResponse(page: Int): Result<LoyaltyPointsHistory> =
        runCatching {
            api.getLoyaltyPointsHistory(page.toString())
        }.fold(
            onSuccess = { response ->
                runCatching {
                    val lastUpdatedTime = LocalDateTime.now()
                    val updatedResponse = response.copy(
                        loyaltySavings = if (response.loyaltySavings.isNullOrEmpty()) {
                            // when the response has no loyalty_savings, keep the currently cached value
                            loyaltyPoints.value.loyaltySavings
                        } else {
                            response.loyaltySavings
                        }
                    )
                    val loyaltyPointsHistory = loyaltyPointsHistoryMapper.mapToDomain(
                        updatedResponse,
                        lastUpdatedTime
                    )
                    // Only page 1 is persisted and published, so the state always mirrors the
                    // first page; later pages are just returned to the pager.
                    if (page == 1) {
                        loyaltyPointsHistoryMapper
                            .mapToEntity(updatedResponse, lastUpdatedTime)
                            .save()
                        _loyaltyPoints.update {
                            loyaltyPointsHistory
                        }
                    }
                    loyaltyPointsHistory
                }
            },
            onFailure = { Result.failure(it) }
        )

    private fun getDefaultLoyaltyPointsHistoryValue(): LoyaltyPointsHistory {
        return LoyaltyPointsHistory(
            loyaltyHistory = emptyList(),
            loyaltySavings = "-",
            lastUpdatedTime = LocalDateTime.MIN
        )
    }

    /**
     * Example: with a last update at 10:00:00, a call at 10:04:59 gives 299 < 300, which is true
     * (recent). A call at 10:05:00 gives 300, which is false and allows a fetch.
     */
    private fun isLessThanAmountSeconds(amountSeconds: Int): Boolean {
        return Duration.between(loyaltyPoints.value.lastUpdatedTime, LocalDateTime.now()).seconds <
            amountSeconds
    }

    /**
     * Deletes the stored entity and resets the state to the default, so the next page-1 request
     * fetches again.
     */
    fun clearCachedData() {
        loyaltyHistoryEntityDB.delete()
        _loyaltyPoints.value = getDefaultLoyaltyPointsHistoryValue()
    }

    override fun getLoyaltyHistoryStream(): Flow<PagingData<LoyaltyHistory>> {
        // Pager calls the factory each time it needs a new paging source, and every source
        // receives this repository.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 1,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { LoyaltyHistoryPagingSource(this) }
        ).flow
    }

    override suspend fun getLoyaltyPointsData(page: Int): LoyaltyHistoryPagingData {
        return withContext(ioDispatcher) {
            // When logged out, no request is made; an empty list flagged as cached is returned.
            if (!authGuard.isLoggedIn()) {
                return@withContext LoyaltyHistoryPagingData.AvailableItems(
                    items = listOf(),
                    isListCached = true
                )
            }
            if (!networkUtils.isNetworkConnected()) {
                // offline: no request is attempted and the cached data is kept
                return@withContext LoyaltyHistoryPagingData.Error
            }
            // Example: page 2 always fetches. Page 1 fetches only when 300 or more seconds have
            // passed since `lastUpdatedTime`.
            if (page != 1 || isLessThanAmountSeconds(MINIMUM_FETCH_INTERVAL_SECONDS).not()) {
                getCachedResponse(page).fold(
                    onSuccess = {
                        LoyaltyHistoryPagingData.AvailableItems(
                            it.loyaltyHistory,
                            isListCached = false
                        )
                    },
                    onFailure = { LoyaltyHistoryPagingData.Error }
                )
            } else {
                // Recent page 1 is answered from the state without a request.
                LoyaltyHistoryPagingData.AvailableItems(
                    loyaltyPoints.value.loyaltyHistory,
                    isListCached = true
                )
            }
        }
    }

    override fun onLoyaltyCustomerDeleted() {
        clearCachedData()
    }

    override fun onLoyaltyCustomerPersisted() {
        // Not used in this context
    }

    companion object {
        private const val MINIMUM_FETCH_INTERVAL_SECONDS = 300
    }
}
