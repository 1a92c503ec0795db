package com.zalrelio.xtra.data.local.client

import android.util.Log
import com.zalrelio.xtra.data.local.db.XtraBenefitDisclaimerEntity
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraProductFetcher
import com.zalrelio.xtra.data.local.fetcher.MarketplaceCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.StoreCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraCouponFetcher
import com.zalrelio.xtra.domain.model.ProductTabInfo
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraProduct
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Every suspend read switches to ioDispatcher, so callers may invoke them from the main thread.
 */
class XtraCouponDatabaseClient(
    private val xtraCouponFetcher: XtraCouponFetcher,
    private val activatedXtraCouponFetcher: ActivatedXtraCouponFetcher,
    private val activatedXtraProductFetcher: ActivatedXtraProductFetcher,
    private val activatedXtraBrandCouponFetcher: ActivatedXtraBrandCouponFetcher,
    private val storeCouponsFetcher: StoreCouponsFetcher,
    private val marketplaceCouponsFetcher: MarketplaceCouponsFetcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getStoreCouponCount() = withContext(ioDispatcher) {
        try {
            val storeCoupons = getStoreCoupons()
            storeCoupons.coupons.size
        } catch (e: Exception) {
            0
        }
    }

    suspend fun getStoreCoupons(): SliderCoupons = withContext(ioDispatcher) {
        try {
            val contents = storeCouponsFetcher.execute()

            createSliderCoupons(contents)
        } catch (e: Exception) {
            // On failure this gives an empty slider with countTotal 0, never an exception.
            SliderCoupons(coupons = emptyList(), countTotal = 0)
        }
    }

    fun getXtraBenefitsDisclaimer(): String? =
        XtraBenefitDisclaimerEntity.create("xtraBenefitsDisclaimer").xtraМоrеBenefitsDisclaimer

    suspend fun isBenefitsDataStale(thresholdHours: Long): Boolean =
        withContext(ioDispatcher) {
            try {
                val partnerCoupons = getPartnerCoupons()
                val brandCoupons = getBrandCoupons()

                // Data is stale only when both lists are empty. If either has entries, the
                // timestamp decides.
                if (partnerCoupons.isEmpty() && brandCoupons.isEmpty()) {
                    Log.d("XtraCouponDatabaseClient", "Benefits data is empty, marking as stale.")
                    return@withContext true
                }

                val lastUpdate = getLastBenefitsUpdateTime()
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - lastUpdate
                val thresholdMillis = TimeUnit.HOURS.toMillis(thresholdHours)

                // Strictly greater, so data exactly at the limit still counts as fresh. For
                // example, 24 hours gives 86,400,000 ms, and a difference of exactly that returns
                // false.
                val isStale = timeDiff > thresholdMillis
                Log.d(
                    "XtraCouponDatabaseClient",
                    "Benefits data staleness check: lastUpdate=$lastUpdate, " +
                            "current=$currentTime, isStale=$isStale"
                )
                isStale
            } catch (e: Exception) {
                // Any failure reports stale, so callers refetch rather than trust data that could
                // not be read.
                true
            }
        }

    suspend fun isDataStale(thresholdHours: Long): Boolean = withContext(ioDispatcher) {
        try {
            val coupons = getCoupons()

            // No cached coupons means stale, whatever the stored update time.
            if (coupons.isEmpty()) {
                return@withContext true
            }

            val lastUpdate = getLastUpdateTime()
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastUpdate
            val thresholdMillis = TimeUnit.HOURS.toMillis(thresholdHours)

            val isStale = timeDiff > thresholdMillis
            Log.d("XtraCouponDatabaseClient", "Data staleness check: lastUpdate=$lastUpdate, current=$currentTime, isStale=$isStale")
            isStale
        } catch (e: Exception) {
            true
        }
    }

    suspend fun isProductDataStale(thresholdHours: Long): Boolean = withContext(ioDispatcher) {
        try {
            val products = getProducts()

            // No cached products means stale, whatever the stored update time.
            if (products.isEmpty()) {
                return@withContext true
            }

            val lastUpdate = getProductLastUpdateTime()
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastUpdate
            val thresholdMillis = TimeUnit.HOURS.toMillis(thresholdHours)

            val isStale = timeDiff > thresholdMillis
            Log.d(
                "XtraCouponDatabaseClient",
                "Product data staleness check: lastUpdate=$lastUpdate, current=$currentTime, isStale=$isStale"
            )
            isStale
        } catch (e: Exception) {
            true
        }
    }

    fun observeActivatedBrandCoupons(): Flow<List<XtraBrandCoupon>> =
        activatedXtraBrandCouponFetcher.executeAsFlow()

    fun observeActivatedXtraCoupons(): Flow<List<XtraCoupon>> =
        activatedXtraCouponFetcher.executeAsFlow()

    fun observeActivatedXtraProducts(): Flow<List<XtraProduct>> =
        activatedXtraProductFetcher.executeAsFlow()

    fun observeCategorizedProducts(): Flow<ProductTabInfo> {
        // combine emits only after both flows have emitted once, then again on each change to
        // either. Products whose categoryId matches no category are dropped.
        return combine(observeProductCategories(), observeProducts()) { categories, products ->
            val categorizedProducts = categories.map { category ->
                category.copy(
                    products = products.filter { it.categoryId == category.categoryId }
                )
            }
            // Both disclaimers are read again on every emission, not cached once.
            ProductTabInfo(
                productHeadlineDisclaimer = getHeadlineDisclaimerValue(),
                categorizedProducts =  categorizedProducts,
                productCTADisclaimer = getProductCategoriesDisclaimer()
            )
        }
    }

    fun observeCoupons(): Flow<List<XtraCoupon>> = xtraCouponFetcher.executeAsFlow()

    /**
     * Unlike getStoreCoupons, errors are not caught here and reach the collector.
     */
    fun observeMarketplaceCoupons(): Flow<SliderCoupons> =
        marketplaceCouponsFetcher
            .executeAsFlow()
            .map { coupons -> createSliderCoupons(coupons) }
}
