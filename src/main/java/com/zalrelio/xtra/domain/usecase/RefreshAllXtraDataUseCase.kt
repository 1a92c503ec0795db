/*
 * Reloads coupon, benefit and product data by calling each repository's refresh one after another,
 * logging a debug line after each step.
 */
package com.zalrelio.xtra.domain.usecase

import android.util.Log
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import com.zalrelio.xtra.domain.repository.XtraProductRepository
import javax.inject.Inject

/**
 * Tag shared by every debug log line below.
 */
private const val TAG = "RefreshAllXtraDataUseCase"

/**
 * Use case for refreshing all Xtra data from the repositories, in order:
 * - Coupons
 * - Benefits
 * - Product Categories
 * - Slider Products
 */
class RefreshAllXtraDataUseCase @Inject constructor(
    private val xtraCouponRepository: XtraCouponRepository,
    private val xtraBenefitsRepository: XtraBenefitsRepository,
    private val xtraProductRepository: XtraProductRepository
) {

    /**
     * The refreshes run in sequence within one coroutine; nothing here catches exceptions, so a
     * throwing refresh stops the later ones and skips the final success log.
     */
    suspend operator fun invoke() {
        Log.d(TAG, "Starting refresh of all Xtra data...")

        xtraCouponRepository.refreshCoupons()
        Log.d(TAG, "Refreshed coupon data")

        xtraBenefitsRepository.refreshBenefits()
        Log.d(TAG, "Refreshed benefits data")

        xtraProductRepository.refreshProductCategories()
        Log.d(TAG, "Refreshed product categories")

        xtraProductRepository.refreshSliderProducts()
        Log.d(TAG, "Refreshed slider products")

        Log.d(TAG, "Successfully refreshed all Xtra data")
    }
}
