/*
 * Exposes partner and brand benefit coupons from the local coupon database, refreshes them from
 * the API, and applies activation changes through the coupon modification service. The benefits
 * are a lazily built shared flow from networkBoundResourceWithStaleness, kept running in the
 * repository scope with a replay of one, so every collector shares one upstream. Refresh and
 * clearAllData wipe the store while holding databaseMutex. The activation methods look the coupon
 * up locally and call the service. Only on success do they update the stored row and the
 * customer's points.
 */
package com.zalrelio.xtra.data.repository

import android.util.Log
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.mapper.BenefitMapper
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.remote.model.BenefitsApiResponse
import com.zalrelio.xtra.data.util.networkBoundResourceWithStaleness
import com.zalrelio.xtra.domain.model.XtraBenefits
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.toCoupon
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.service.CouponModificationService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "XtraBenefitsRepository"

class XtraBenefitsRepositoryImpl(
    private val xtraApi: XtraApi,
    private val xtraCouponDatabaseClient: XtraCouponDatabaseClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val benefitMapper: BenefitMapper,
    private val couponModificationService: CouponModificationService,
    private val loyaltyCustomerManager: LoyaltyCustomerManager,
) : XtraBenefitsRepository {

    private val databaseMutex = Mutex()
    /**
     * SupervisorJob keeps a failure in one shared flow from cancelling the other flow started in
     * this scope.
     */
    private val repositoryScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Created on first access. SharingStarted.Lazily starts the upstream on the first subscriber
     * and keeps it running afterwards, and replay 1 hands late collectors the latest list at once.
     */
    private val activatedBrandCouponsFlow: SharedFlow<List<XtraBrandCoupon>> by lazy {
        xtraCouponDatabaseClient
            .observeActivatedBrandCoupons()
            .shareIn(repositoryScope, SharingStarted.Lazily, replay = 1)
    }

    private val sharedProductsFlow: SharedFlow<XtraBenefits> by lazy {
        // The lambdas are, in order: dispatcher, fetch, map, save, fetch decision and database
        // flow. A fetch happens when both coupon lists are null or empty (&& binds before ||) or
        // when the store reports stale data. Example: 0 partner and 3 brand coupons fetch only if
        // stale.
        networkBoundResourceWithStaleness(
                ioDispatcher,
                { xtraApi.getAdditionalBenefits() },
                { response: BenefitsApiResponse? ->
                    response?.let {
                        // Points are read at mapping time, so the mapped benefits reflect the
                        // points at fetch time; a null response maps to empty lists.
                        val currentPoints = loyaltyCustomerManager.loyaltyCustomerPoints
                        benefitMapper.mapToDomain(it, currentPoints)
                    } ?: XtraBenefits(emptyList(), emptyList(), null)
                },
                { xtraCouponDatabaseClient.saveXtraBenefits(it) },
                { data ->
                    data?.partnerCoupons.isNullOrEmpty() && data?.brandCoupons.isNullOrEmpty() ||
                        xtraCouponDatabaseClient.isBenefitsDataStale()
                },
                { xtraCouponDatabaseClient.observeXtraBenefits() },
            )
            .shareIn(repositoryScope, SharingStarted.Lazily, replay = 1)
    }

    /**
     * Clear and save run under one lock, so clearAllData cannot run between them.
     */
    private suspend fun saveBenefitsToDatabase(benefits: XtraBenefits?) {
        databaseMutex.withLock {
            xtraCouponDatabaseClient.clearAllBenefits()
            xtraCouponDatabaseClient.saveXtraBenefits(benefits)
        }
    }

    override suspend fun clearAllData() {
        withContext(ioDispatcher) {
            Log.d(TAG, "Clearing all benefits data...")
            // Takes the same lock as saveBenefitsToDatabase, so a clear never lands between a
            // refresh's clear and save.
            databaseMutex.withLock { xtraCouponDatabaseClient.clearAllBenefits() }
            Log.d(TAG, "Successfully cleared all benefits data")
        }
    }

    override fun getActivatedBrandCoupons(): Flow<List<XtraBrandCoupon>> {
        return activatedBrandCouponsFlow
    }

    override fun getActivatedBrandCouponsCount(): Flow<Int> {
        // Emits only when the size changes. Example: lists of sizes 3, 3, 4 emit 3, then 4.
        return activatedBrandCouponsFlow.map { it.size }.distinctUntilChanged()
    }

    override fun getBenefits(): Flow<XtraBenefits> {
        return sharedProductsFlow
    }

    override suspend fun modifyBrandCouponActivation(
        couponId: String,
        isActivated: Boolean,
        exchangeRuleNumber: String?,
    ): Boolean =
        withContext(ioDispatcher) {
            // Returns false for an unknown coupon id. The service gets the coupon built from its
            // stored state, and `isActivated` is written locally only after success.
            try {
                val coupon =
                    xtraCouponDatabaseClient.getBrandCouponById(couponId)
                        ?: return@withContext false

                // Result.onSuccess and onFailure are inline, so the `return@withContext` inside
                // them leaves the whole block.
                couponModificationService
                    .modifyCoupon(coupon.toCoupon())
                    .onSuccess { modificationResult ->
                        xtraCouponDatabaseClient.updateBrandCouponActivationStatus(
                            couponId,
                            isActivated,
                        )
                        // Points are updated only when the service result carries them.
                        modificationResult?.updatedPoints?.let {
                            loyaltyCustomerManager.saveUpdatedPoints(it.toDouble())
                        }
                        Log.d(
                            TAG,
                            "Successfully modified brand coupon $couponId to $isActivated",
                        )
                        return@withContext true
                    }
                    .onFailure {
                        return@withContext false
                    }

                return@withContext false
            } catch (e: Exception) {
                return@withContext false
            }
        }

    override suspend fun modifyPartnerCouponActivation(couponId: String): Boolean =
        withContext(ioDispatcher) {
            try {
                // The new state is the inverse of the stored activation flag, and the coupon code
                // from the service result is stored along with it.
                val coupon =
                    xtraCouponDatabaseClient.getPartnerCouponById(couponId) ?: return@withContext false

                couponModificationService
                    .modifyCoupon(coupon.toCoupon())
                    .onSuccess { result ->
                        xtraCouponDatabaseClient.updatePartnerCoupon(
                            couponId,
                            !coupon.isActivated(),
                            result?.couponCode,
                        )
                        result?.updatedPoints?.let {
                            loyaltyCustomerManager.saveUpdatedPoints(it.toDouble())
                        }
                        Log.d(
                            TAG,
                            "Successfully modified partner coupon $couponId to ${!coupon.isActivated()}",
                        )
                        return@withContext true
                    }
                    .onFailure {
                        return@withContext false
                    }

                return@withContext false
            } catch (e: Exception) {
                return@withContext false
            }
        }

    /**
     * An HTTP error is logged and the store is left as it was. A success replaces the store, which
     * the database flow then emits. With a null body, `freshData` is null, so the store is cleared
     * and null is passed to the save.
     */
    override suspend fun refreshBenefits() {
        try {
            withContext(ioDispatcher) {
                val response = xtraApi.getAdditionalBenefits()
                if (!response.isSuccessful) {
                    return@withContext Log.e(TAG, "Error refreshing benefits: ${response.errorBody()?.string()}")
                }

                val currentPoints = loyaltyCustomerManager.loyaltyCustomerPoints
                val freshData =
                    response.body()?.let { benefitMapper.mapToDomain(it, currentPoints) }

                // Update database atomically
                saveBenefitsToDatabase(freshData)

                Log.d(TAG, "Successfully refreshed ${freshData?.partnerCoupons?.size} partner coupons")
                Log.d(TAG, "Successfully refreshed ${freshData?.brandCoupons?.size} brand coupons")
            }
        } catch (e: Exception) {
            // Refresh failures are ignored
        }
    }
}
