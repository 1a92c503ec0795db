/*
 * Picks one cached coupon list by the selected coupon type and, for the Active tab, narrows it to
 * activated loyalty coupons. If reading the cache throws, the error and the sizes of all three
 * coupon states go to the remote logger, and the call returns an empty list instead.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.GenericCoupon
import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsRepository
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import com.zalrelio.util.logging.RemoteLogger

class GetCouponsForTrackingUseCase(
    private val couponsRepository: CouponsRepository,
    private val partnerBenefitsRepository: PartnerBenefitsRepository,
    private val isCouponActivatedUseCase: IsCouponActivatedUseCase,
    private val remoteLogger: RemoteLogger,
) {

    operator fun invoke(
        activatedTab: CouponFilterType,
        selectedCouponType: SelectedCouponType
    ): List<GenericCoupon> {
        // The partner-benefits branch reads the current value of the state flow, which can be null
        // when no content is loaded.
        val couponsResult = runCatching {
            when (selectedCouponType) {
                SelectedCouponType.LoyaltyCoupons -> couponsRepository.getCachedStationaryCoupons()
                SelectedCouponType.MarketPlaceCoupons -> couponsRepository.getCachedMpCoupons()
                SelectedCouponType.PartnerBenefits ->
                    partnerBenefitsRepository.partnerBenefits.value.contentOrNull
            }
        }
        couponsResult.exceptionOrNull()?.let { error ->
            kotlin.runCatching {
                remoteLogger.log("state $selectedCouponType")
                remoteLogger.log("stationary ${couponsRepository.coupons.value.contentOrNull?.size}")
                remoteLogger.log("partner ${partnerBenefitsRepository.partnerBenefits.value.contentOrNull?.size}")
                remoteLogger.log("marketplace ${couponsRepository.marketplaceCoupons.value.contentOrNull?.size}")
            }

            remoteLogger.logException(
                RuntimeException("Failed to get coupons for tracking", error)
            )
        }
        // Both a caught exception and a null partner-benefits list end up here as an empty list.
        val coupons = couponsResult.getOrNull() ?: emptyList()
        // Only activated loyalty coupons count for the active tab
        return if (activatedTab is CouponFilterType.Active) {
            // filterIsInstance drops every GenericCoupon that is not a Coupon. For example, three
            // coupons with one activated, plus two partner benefits, give a one-item list.
            coupons.filterIsInstance<Coupon>()
                .filter { isCouponActivatedUseCase(it) }
        } else {
            coupons
        }
    }
}
