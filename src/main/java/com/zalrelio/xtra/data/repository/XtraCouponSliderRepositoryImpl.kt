/*
 * Supplies the marketplace and store coupon sliders as flows that read from the local coupon
 * database and refill it from the network. Each database emission recomputes every coupon's lock
 * state from the loyalty points held at that moment, so stored coupons follow the current balance.
 * A fetch runs only while the user is logged in and the stored slider is empty or stale.
 * Logged-out callers get one empty slider. The refresh methods fetch without the staleness check
 * and save only the coupon list, not the more-count.
 */
package com.zalrelio.xtra.data.repository

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.auth.XtraAuthGuard
import com.zalrelio.xtra.data.local.client.XtraCouponDatabaseClient
import com.zalrelio.xtra.data.local.datastore.SliderMetadataDataStore
import com.zalrelio.xtra.data.mapper.CouponMapper
import com.zalrelio.xtra.data.mapper.GenericItemMapper
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.util.networkBoundResourceWithStaleness
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.repository.XtraCouponSliderRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Both slider kinds share one database client: the same save call and the same staleness check,
 * which takes no slider type, so both sliders see the same stale verdict.
 */
class XtraCouponSliderRepositoryImpl(
    private val xtraApi: XtraApi,
    private val xtraCouponDatabaseClient: XtraCouponDatabaseClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val couponMapper: CouponMapper,
    private val genericItemMapper: GenericItemMapper,
    private val sliderMetadataDataStore: SliderMetadataDataStore,
    private val authGuard: XtraAuthGuard,
    private val loyaltyCustomerManager: LoyaltyCustomerManager
) : XtraCouponSliderRepository {

    /**
     * These tags go to mapSliderResponseToDomain as the slider type of each mapped response.
     */
    companion object {
        private const val SLIDER_TYPE_MARKETPLACE = "MARKETPLACE"
        private const val SLIDER_TYPE_STORE = "STORE"
    }

    /**
     * Emitted as the only value of the flows returned to logged-out callers.
     */
    private val emptySlider = SliderCoupons(coupons = emptyList(), moreCount = 0)

    /**
     * Serves slider coupons from the local database and only fetches them from the network
     * while the user is logged in and the stored coupons are empty or stale.
     */
    override fun getMarketplaceSliderCoupons(): Flow<SliderCoupons> {
        // Login is checked once, when the flow is built, not when it is collected, so a caller
        // that gets the empty flow must call again after logging in to see coupons.
        if (!authGuard.isLoggedIn()) return flowOf(emptySlider)

        // shouldFetch checks login again because the flow may be collected after a logout. A null
        // response maps to an empty slider with moreCount 0, which is still handed to
        // clearWithSave. For example, if the database holds three coupons and is not stale, there
        // is no fetch; if it holds none, there is one.
        return networkBoundResourceWithStaleness(
            dispatcher = ioDispatcher,
            fetchFromRemote = { xtraApi.getMarketplaceSliderCoupons() },
            mapFromRemote = { response ->
                response?.let { couponMapper.mapSliderResponseToDomain(it, SLIDER_TYPE_MARKETPLACE, loyaltyCustomerManager.loyaltyCustomerPoints) }
                    ?: SliderCoupons(emptyList(), 0)
            },
            clearWithSave = { sliderCoupons ->
                xtraCouponDatabaseClient.saveSliderCoupons(sliderCoupons.coupons)
                sliderMetadataDataStore.saveMarketplaceCouponMoreCount(sliderCoupons.moreCount)
            },
            shouldFetch = { sliderCoupons ->
                if (!authGuard.isLoggedIn()) false
                else sliderCoupons?.coupons.isNullOrEmpty() || xtraCouponDatabaseClient.isDataStale()
            },
            dbFetchFlow = {
                xtraCouponDatabaseClient.observeMarketplaceCoupons().map { sliderCoupons ->
                    val points = loyaltyCustomerManager.loyaltyCustomerPoints
                    // Points are read on each database emission, so a points change with no
                    // database change does not update lock state. distinctUntilChanged then drops
                    // a recomputed slider that equals the previous one.
                    sliderCoupons.copy(
                        coupons = sliderCoupons.coupons.map { coupon ->
                            coupon.copy(
                                userPoints = points,
                                isLocked = genericItemMapper.calculateLockState(
                                    coupon.requiredPoints,
                                    points,
                                    coupon.isActivated
                                ),
                                pointsNeeded = genericItemMapper.calculatePointsNeeded(
                                    coupon.requiredPoints,
                                    points
                                ),
                                lockReason = genericItemMapper.calculateLockReason(
                                    coupon.requiredPoints,
                                    points
                                )
                            )
                        }
                    )
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * Same flow as the marketplace slider, but with the store endpoint, the STORE tag, the store
     * more-count key and the store coupon query.
     */
    override fun getStoreSliderCoupons(): Flow<SliderCoupons> {
        if (!authGuard.isLoggedIn()) return flowOf(emptySlider)

        return networkBoundResourceWithStaleness(
            dispatcher = ioDispatcher,
            fetchFromRemote = { xtraApi.getStoreSliderCoupons() },
            mapFromRemote = { response ->
                response?.let { couponMapper.mapSliderResponseToDomain(it, SLIDER_TYPE_STORE, loyaltyCustomerManager.loyaltyCustomerPoints) }
                    ?: SliderCoupons(emptyList(), 0)
            },
            clearWithSave = { sliderCoupons ->
                xtraCouponDatabaseClient.saveSliderCoupons(sliderCoupons.coupons)
                sliderMetadataDataStore.saveStoreCouponMoreCount(sliderCoupons.moreCount)
            },
            shouldFetch = { sliderCoupons ->
                if (!authGuard.isLoggedIn()) false
                else sliderCoupons?.coupons.isNullOrEmpty() || xtraCouponDatabaseClient.isDataStale()
            },
            dbFetchFlow = {
                xtraCouponDatabaseClient.observeStoreCoupons().map { sliderCoupons ->
                    val points = loyaltyCustomerManager.loyaltyCustomerPoints
                    // Points are read per emission here too, so lock state is only recomputed when
                    // the store query emits.
                    sliderCoupons.copy(
                        coupons = sliderCoupons.coupons.map { coupon ->
                            coupon.copy(
                                userPoints = points,
                                isLocked = genericItemMapper.calculateLockState(
                                    coupon.requiredPoints,
                                    points,
                                    coupon.isActivated
                                ),
                                pointsNeeded = genericItemMapper.calculatePointsNeeded(
                                    coupon.requiredPoints,
                                    points
                                ),
                                lockReason = genericItemMapper.calculateLockReason(
                                    coupon.requiredPoints,
                                    points
                                )
                            )
                        }
                    )
                }
            }
        ).distinctUntilChanged()
    }

    /**
     * Fetches even when the stored coupons are fresh. It writes the coupons but not moreCount, so
     * the stored more-count stays from the last flow fetch. An unsuccessful response leaves the
     * database untouched.
     */
    override suspend fun refreshMarketplaceSliderCoupons() {
        if (!authGuard.isLoggedIn()) return
        try {
            val response = xtraApi.getMarketplaceSliderCoupons()
            if (response.isSuccessful) {
                val points = loyaltyCustomerManager.loyaltyCustomerPoints
                // A successful response with a null body saves an empty coupon list.
                val sliderCoupons = response.body()?.let { 
                    couponMapper.mapSliderResponseToDomain(it, SLIDER_TYPE_MARKETPLACE, points) 
                } ?: SliderCoupons(emptyList(), 0)
                xtraCouponDatabaseClient.saveSliderCoupons(sliderCoupons.coupons)
            }
        } catch (e: Exception) {
            // Silently ignore refresh failures
        }
    }

    /**
     * Store counterpart of refreshMarketplaceSliderCoupons, with the same rules: no login means no
     * call, a failed response writes nothing, and exceptions are swallowed.
     */
    override suspend fun refreshStoreSliderCoupons() {
        if (!authGuard.isLoggedIn()) return
        try {
            val response = xtraApi.getStoreSliderCoupons()
            if (response.isSuccessful) {
                val points = loyaltyCustomerManager.loyaltyCustomerPoints
                // A null body here also saves an empty coupon list.
                val sliderCoupons = response.body()?.let { 
                    couponMapper.mapSliderResponseToDomain(it, SLIDER_TYPE_STORE, points) 
                } ?: SliderCoupons(emptyList(), 0)
                xtraCouponDatabaseClient.saveSliderCoupons(sliderCoupons.coupons)
            }
        } catch (e: Exception) {
            // Silently ignore refresh failures
        }
    }
}
