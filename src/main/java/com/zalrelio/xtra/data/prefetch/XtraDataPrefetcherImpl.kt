/*
 * Refreshes six data sets concurrently (coupons, product categories, benefits, store and
 * marketplace slider coupons, and slider products) through four repositories, waiting until every
 * refresh has finished or failed. prefetchAll starts one child coroutine per private helper, and
 * each helper wraps a single repository refresh in a try/catch, so one refresh throwing an
 * Exception does not stop the others. The helpers share no state beyond the injected repositories.
 */
package com.zalrelio.xtra.data.prefetch

import com.zalrelio.xtra.domain.prefetch.XtraDataPrefetcher
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.repository.XtraCouponSliderRepository
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope

class XtraDataPrefetcherImpl(
    private val couponRepository: XtraCouponRepository,
    private val productRepository: XtraProductRepository,
    private val benefitsRepository: XtraBenefitsRepository,
    private val couponSliderRepository: XtraCouponSliderRepository,
) : XtraDataPrefetcher {

    override suspend fun prefetchAll() {
        // supervisorScope keeps a failing child from cancelling its siblings, and awaitAll
        // suspends until all six have completed, so prefetchAll returns only after the last
        // refresh ends.
        supervisorScope {
            listOf(
                async { prefetchCoupons() },
                async { prefetchProducts() },
                async { prefetchBenefits() },
                async { prefetchStoreSliderCoupons() },
                async { prefetchMarketplaceSliderCoupons() },
                async { prefetchSliderProducts() },
            ).awaitAll()
        }
    }

    // Prefetch failures are swallowed so that one failing refresh does not affect the others.
    private suspend fun prefetchCoupons() {
        try {
            couponRepository.refreshCoupons()
        } catch (e: Exception) {
        }
    }

    private suspend fun prefetchProducts() {
        try {
            productRepository.refreshProductCategories()
        } catch (e: Exception) {
        }
    }

    private suspend fun prefetchBenefits() {
        try {
            benefitsRepository.refreshBenefits()
        } catch (e: Exception) {
        }
    }

    private suspend fun prefetchStoreSliderCoupons() {
        try {
            couponSliderRepository.refreshStoreSliderCoupons()
        } catch (e: Exception) {
        }
    }

    private suspend fun prefetchMarketplaceSliderCoupons() {
        try {
            couponSliderRepository.refreshMarketplaceSliderCoupons()
        } catch (e: Exception) {
        }
    }

    private suspend fun prefetchSliderProducts() {
        try {
            // prefetchProducts also calls the product repository, so two of its refreshes may run
            // at the same time.
            productRepository.refreshSliderProducts()
        } catch (e: Exception) {
        }
    }
}
