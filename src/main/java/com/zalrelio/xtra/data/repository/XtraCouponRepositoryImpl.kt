/*
 * Keeps Xtra coupons in the local coupon database and serves them as shared flows. They are
 * refreshed from the API when the store is empty or stale. Each database emission is re-mapped
 * with the customer's current points, so lock state follows the points without a refetch.
 * Activation changes go to the modification service first and are written locally only when it
 * succeeds. Activating a marketplace coupon also deactivates the other active marketplace coupons
 * locally. Full replacements of the store hold databaseMutex.
 */
package com.zalrelio.xtra.data.repository

import android.util.Log
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.mapper.CouponMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.remote.model.CouponApiResponse
import com.zalrelio.xtra.data.util.networkBoundResourceWithStaleness
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraCoupons
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.service.CouponModificationService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "XtraCouponRepository"

class XtraCouponRepositoryImpl constructor(
    private val xtraApi: XtraApi,
    private val xtraCouponDatabaseClient: XtraCouponDatabaseClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val couponModificationService: CouponModificationService,
    private val couponMapper: CouponMapper,
    private val genericItemMapper: GenericItemMapper,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
) : XtraCouponRepository {

    /**
     * Serialises the clear-then-save sequence in saveCouponsToDatabase.
     */
    private val databaseMutex = Mutex()

    private val repositoryScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Built once on first access and shared with replay 1. Its save step goes through
     * saveCouponsToDatabase and therefore takes the mutex.
     */
    private val sharedCouponsFlow by lazy {
        networkBoundResourceWithStaleness(
            dispatcher = ioDispatcher,
            fetchFromRemote = { xtraApi.getCoupons() },
            mapFromRemote = { response -> mapToCoupons(response) },
            clearWithSave = { coupons ->
                saveCouponsToDatabase(coupons.coupons, coupons.disclaimer)
            },
            shouldFetch = { coupons ->
                shouldFetchCoupons(coupons)
            },
            dbFetchFlow = {
                xtraCouponDatabaseClient.observeCoupons().map {
                    // Runs on every database emission, so points changes show up the next time the
                    // table emits.
                    toCouponsWithLoyalty(it)
                }
            }
        ).shareIn(
            scope = repositoryScope,
            started = SharingStarted.Lazily,
            replay = 1
        )
    }

    private val activatedCouponsFlow by lazy {
        xtraCouponDatabaseClient.observeActivatedXtraCoupons()
            .shareIn(
                scope = repositoryScope,
                started = SharingStarted.Lazily,
                replay = 1
            )
    }

    private fun mapToCoupons(response: CouponApiResponse?): XtraCoupons {
        val points = loyaltyCustomerManager.loyaltyCustomerPoints
        // A null response maps to an empty XtraCoupons.
        return response?.let { couponMapper.mapToDomainList(it, points) } ?: XtraCoupons()
    }

    // Fetch when nothing is cached yet or the cached data is stale
    private suspend fun shouldFetchCoupons(coupons: XtraCoupons?): Boolean {
        return when {
            // An empty cache decides the fetch before the suspending staleness check runs.
            coupons?.coupons.isNullOrEmpty() -> {
                true
            }
            xtraCouponDatabaseClient.isDataStale() -> {
                true
            }
            else -> {
                false
            }
        }
    }

    // Recomputes the lock state of each stored coupon for the customer's current points
    private fun toCouponsWithLoyalty(couponList: List<XtraCoupon>): XtraCoupons {
        val customerPoints = loyaltyCustomerManager.loyaltyCustomerPoints
        // The disclaimer is stored apart from the coupon rows and is read again on each emission.
        val disclaimer = xtraCouponDatabaseClient.getCouponsDisclaimer()

        // Each coupon is copied with the current points, and its lock state, points still needed
        // and lock reason are recomputed from its required points.
        val updatedCoupons = couponList.map { coupon ->
            coupon.copy(
                userPoints = customerPoints,
                isLocked = genericItemMapper.calculateLockState(
                    coupon.requiredPoints,
                    customerPoints,
                    coupon.isActivated
                ),
                pointsNeeded = genericItemMapper.calculatePointsNeeded(
                    coupon.requiredPoints,
                    customerPoints
                ),
                lockReason = genericItemMapper.calculateLockReason(
                    coupon.requiredPoints,
                    customerPoints
                )
            )
        }

        return XtraCoupons(updatedCoupons, disclaimer)
    }

    /**
     * Clear and save share one lock, so two refreshes cannot interleave their clears and saves.
     */
    private suspend fun saveCouponsToDatabase(coupons: List<XtraCoupon>, disclaimer: String?) {
        databaseMutex.withLock {
            xtraCouponDatabaseClient.clearAllCoupons()
            xtraCouponDatabaseClient.saveCoupons(coupons, disclaimer)
        }
    }

    override suspend fun clearAllData() {
        withContext(ioDispatcher) {
            Log.d("XtraCouponRepository", "Clearing all coupon data...")
            xtraCouponDatabaseClient.clearAllCoupons()
            Log.d("XtraCouponRepository", "Successfully cleared all coupon data")
        }
    }

    override fun getActivatedCoupons(): Flow<List<XtraCoupon>> {
        return activatedCouponsFlow
    }

    override fun getActivatedCouponsCount(): Flow<Int> {
        // Emits only on size changes. Example: sizes 2, 2, 1 emit 2, then 1.
        return activatedCouponsFlow.map { it.size }.distinctUntilChanged()
    }

    override fun getCoupons(): Flow<XtraCoupons> {
        return sharedCouponsFlow
    }

    override suspend fun modifyCouponActivation(
        couponId: String,
        isActivated: Boolean,
        exchangeRuleNumber: String?,
        couponType: String
    ): Boolean = withContext(ioDispatcher) {
        try {
            val coupon = xtraCouponDatabaseClient.getCouponById(couponId)
                ?: return@withContext false

            // A failed remote modification returns false before any local row or points are
            // changed. The service derives the event from the state before the change, so it gets
            // the opposite of the requested state, with the caller's exchange rule and type.
            val result = couponModificationService.modifyCoupon(
                coupon.copy(isActivated = !isActivated, exchangeRuleNumber = exchangeRuleNumber, channel = couponType)
            ).getOrElse { return@withContext false }

            // Only one marketplace coupon may be active at a time
            if (coupon.channel == "MARKETPLACE" && isActivated) {
                // Example: if coupon A is an active marketplace coupon and B is activated, A is
                // set inactive locally and B active. Nothing is sent to the service for A.
                val activatedMarketplaceCoupons = xtraCouponDatabaseClient.getActivatedMarketplaceCoupons()

                activatedMarketplaceCoupons
                    .filter { it.id != couponId }
                    .forEach { activeCoupon ->
                        try {
                            // A per-coupon try means one failed update neither stops the others
                            // nor fails the call.
                            xtraCouponDatabaseClient.updateCouponActivationStatus(activeCoupon.id, false)
                            Log.d("XtraCouponRepository", "Deactivated marketplace coupon ${activeCoupon.id} due to new activation")
                        } catch (e: Exception) {
                            // Keep going with the remaining coupons
                        }
                    }
            }

            // Written after the marketplace deactivations, so the requested coupon ends in the
            // requested state.
            xtraCouponDatabaseClient.updateCouponActivationStatus(couponId, isActivated)

            // Points are saved only when the service result carries updated points.
            result?.updatedPoints?.let { points ->
                loyaltyCustomerManager.saveUpdatedPoints(points.toDouble())
            }

            Log.d("XtraCouponRepository", "Successfully modified coupon $couponId to $isActivated")
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * On an HTTP error the cached coupons stay. On success with a null body, mapToCoupons yields
     * an empty XtraCoupons, so the store is cleared and refilled with no coupons.
     */
    override suspend fun refreshCoupons() {
        try {
            withContext(ioDispatcher) {
                val response = xtraApi.getCoupons()
                if (response.isSuccessful) {
                    val coupons = mapToCoupons(response.body())
                    saveCouponsToDatabase(coupons.coupons, coupons.disclaimer)
                } else {
                    Log.e("XtraCouponRepository", "Error refreshing coupons: ${response.errorBody()?.string()}")
                }
            }
        } catch (e: Exception) {
            // A failed refresh keeps the cached coupons
        }
    }
}
