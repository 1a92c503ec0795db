package com.zalrelio.xtra.data.local.client

import com.zalrelio.common.cbl.persistence.CblPersistenceManager
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.ActivatedXtraProductFetcher
import com.zalrelio.xtra.data.local.fetcher.MarketplaceCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.ProductCategoryFetcher
import com.zalrelio.xtra.data.local.fetcher.StoreCouponsFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraBrandCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraPartnerCouponFetcher
import com.zalrelio.xtra.data.local.fetcher.XtraProductFetcher
import com.zalrelio.xtra.domain.model.SliderCoupons
import com.zalrelio.xtra.domain.model.XtraCoupon
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class XtraCouponDatabaseClient(
    private val cblPersistenceManager: CblPersistenceManager,
    private val xtraCouponFetcher: XtraCouponFetcher,
    private val activatedXtraCouponFetcher: ActivatedXtraCouponFetcher,
    private val activatedXtraProductFetcher: ActivatedXtraProductFetcher,
    private val activatedXtraBrandCouponFetcher: ActivatedXtraBrandCouponFetcher,
    private val storeCouponsFetcher: StoreCouponsFetcher,
    private val marketplaceCouponsFetcher: MarketplaceCouponsFetcher,
    private val xtraPartnerCouponFetcher: XtraPartnerCouponFetcher,
    private val xtraBrandCouponFetcher: XtraBrandCouponFetcher,
    private val xtraProductFetcher: XtraProductFetcher,
    private val productCategoryFetcher: ProductCategoryFetcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Removes the same two document types that getLastBenefitsUpdateTime reads.
     */
    private suspend fun clearAllBenefitsInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_partner_coupon",
        )
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_brand_coupon",
        )
    }

    private suspend fun clearAllCouponsInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_coupon",
        )
    }

    private suspend fun clearAllProductCategoriesInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "product_category",
        )
    }

    private suspend fun clearAllProductsInternal() {
        cblPersistenceManager.removeDocumentsByType(
            DB_NAME,
            "xtra_product",
        )
    }

    // The first coupons are shown in the slider, the rest is reported as a count.
    private fun createSliderCoupons(allCoupons: List<XtraCoupon>): SliderCoupons =
        SliderCoupons(
            allCoupons.take(MAX_VISIBLE_COUPONS),
            (allCoupons.size - MAX_VISIBLE_COUPONS).coerceAtLeast(0),
        )

    // Runs the block on the IO dispatcher and falls back to the default value on failure.
    private suspend inline fun <T> executeWithErrorHandling(
        operation: String,
        defaultValue: T,
        crossinline block: suspend () -> T,
    ): T = withContext(ioDispatcher) {
        try {
            block()
        } catch (e: Exception) {
            defaultValue
        }
    }

    // Runs the block on the IO dispatcher and lets failures propagate to the caller.
    private suspend inline fun executeWithErrorHandlingAndThrow(
        operation: String,
        crossinline block: suspend () -> Unit,
    ) {
        withContext(ioDispatcher) {
            block()
        }
    }

    /**
     * Both partner and brand coupons are read. The result is 0 only when both are empty. Otherwise
     * it is the current time minus two hours, so the data always looks two hours old.
     */
    private suspend fun getLastBenefitsUpdateTime(): Long = withContext(ioDispatcher) {
        try {
            val cachedPartnerCoupons = getPartnerCoupons()
            val cachedBrandCoupons = getBrandCoupons()

            when {
                cachedPartnerCoupons.isEmpty() && cachedBrandCoupons.isEmpty() -> 0L
                else -> System.currentTimeMillis() -
                    TimeUnit.HOURS.toMillis(2L)
            }
        } catch (e: Exception) {
            // A failed read gives 0, the same as an empty store, so callers treat it as never
            // updated.
            0L
        }
    }

    private suspend fun getLastUpdateTime(): Long = withContext(ioDispatcher) {
        try {
            val cachedCoupons = getCoupons()
            when {
                cachedCoupons.isEmpty() -> 0L

                else -> System.currentTimeMillis() -
                    TimeUnit.HOURS.toMillis(2L)
            }
        } catch (e: Exception) {
            0L
        }
    }

    private suspend fun getProductLastUpdateTime(): Long = withContext(ioDispatcher) {
        try {
            val cachedProducts = getProducts()
            if (cachedProducts.isEmpty()) {
                0L
            } else {
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2L)
            }
        } catch (e: Exception) {
            0L
        }
    }

    // Data is stale when nothing is stored or the last update is older than the threshold.
    private suspend fun isDataStaleGeneric(
        dataName: String,
        thresholdHours: Long,
        getDataCount: suspend () -> Int,
        getLastUpdateTime: suspend () -> Long,
    ): Boolean = executeWithErrorHandling("checking $dataName staleness", true) {
        // An empty store counts as stale before any time is read. A failure inside the check also
        // returns true through the default value.
        if (getDataCount() == 0) {
            true
        } else {
            // The left-hand current time is read before the helper reads its own. With the
            // two-hour helpers, the age therefore comes out at just under two hours. A one-hour
            // threshold counts as stale; a two-hour threshold does not.
            val age = System.currentTimeMillis() - getLastUpdateTime()
            age > TimeUnit.HOURS.toMillis(thresholdHours)
        }
    }

    companion object {
        /**
         * Every removal in this class targets this database name.
         */
        const val DB_NAME = "xtra_db"
        /**
         * With 8 coupons, the slider shows 5 and reports 3 more. With 3 coupons, it shows all 3
         * and reports 0.
         */
        private const val MAX_VISIBLE_COUPONS = 5
    }
}
