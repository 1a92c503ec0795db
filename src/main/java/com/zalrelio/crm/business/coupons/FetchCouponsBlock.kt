/*
 * Fetches a user's coupons for the home store country and stores them locally: partner benefits
 * first, then the store and marketplace coupons, then the store disclaimer. The fetched wrapper is
 * returned inside a Result, and any exception becomes a failed Result instead of propagating.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.crm.business.coupons.entity.gson.CouponTypeWrapper
import com.zalrelio.crm.model.coupon.CouponResponse

internal suspend fun CouponsRepository.fetchCouponsBlock(
    userId: String,
    couponType: List<String>
): Result<CouponTypeWrapper?> {
    return runCatching {
        val storeCountryCode =
            storeDataCacheWrapper.homeCountryCode
        val allCoupons = mutableListOf<CouponResponse>()
        // getOrThrow turns a failed service result into an exception, so runCatching returns it as
        // a failure and none of the saves below run.
        val couponTypeWrapper = couponService.getCoupons(
            userId = userId,
            storeCountryCode = storeCountryCode,
            couponType = couponType,
            featureManager = featuresManager
        ).getOrThrow()

        // Save partner benefits before the coupons
        partnerBenefitsDBService.savePartnerBenefits(
            couponTypeWrapper?.partnerCoupons?.coupons ?: emptyList()
        )

        couponTypeWrapper?.storeCoupons?.coupons?.let { coupons ->
            allCoupons.addAll(coupons)
        }

        couponTypeWrapper?.marketplaceCoupons?.coupons?.let { coupons ->
            allCoupons.addAll(coupons)
        }

        // Store coupons come first, then marketplace ones; a null wrapper or group saves an empty
        // list.
        couponsDBService.saveCoupons(allCoupons)

        couponsDBService.persistDisclaimer(couponTypeWrapper?.storeCoupons?.disclaimer.orEmpty())

        return@runCatching couponTypeWrapper
    }
}
