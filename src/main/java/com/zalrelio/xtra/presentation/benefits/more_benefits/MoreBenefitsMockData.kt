/*
 * Builds fixed presentation values for the more-benefits tab. It defines one partner coupon card,
 * then a full UI state that combines that card list with the brand coupon state from another
 * object and a disclaimer string.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.PartnerCouponCardState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsUIState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfig
import com.zalrelio.xtra.presentation.ui.more_benefits.card.BrandCouponsListSectionMockData

object MoreBenefitsMockData {
    
    /**
     * A single card with both the points badge and the percent icon visible. Its discount badge
     * value matches the coupon's discount text.
     */
    val partnerCouponCardStates = listOf(
        PartnerCouponCardState(
            coupon = XtraPartnerCoupon(
                couponId = "partner_coupon_1",
                discountText = "10% off at Partner A",
                points = 50,
                currency = "EUR"
            ),
            discountBadge = DiscountBadgeConfig(
                value = "10%",
                backgroundColorRes = R.color.blue_darker,
                showPercentIcon = true
            ),
            pointsBadgeVisible = true,
            percentIconVisible = true,
            offerStartDate = "01.01.2025",
            offerEndDate = "31.12.2025"
        )
    )
    
    /**
     * Must stay below partnerCouponCardStates, because object properties initialize in declaration
     * order and moving it up would read the list before it is set.
     */
    val moreBenefitsState = XtraBenefitsUIState(
        brandCouponState = BrandCouponsListSectionMockData.brandCouponState,
        partnerCoupons = partnerCouponCardStates,
        disclaimer = "Disclaimer"
    )
}
