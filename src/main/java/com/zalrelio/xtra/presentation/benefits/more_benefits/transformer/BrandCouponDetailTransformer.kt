/*
 * Maps one brand coupon to its detail screen state. Nullable image, description and disclaimer
 * become empty strings. The validity timestamps pass through unformatted, unlike on the overview
 * cards, and the badge comes from the shared DiscountBadgeConfigResolver.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.transformer

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailUIState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfigResolver

class BrandCouponDetailTransformer(
    private val discountBadgeConfigResolver: DiscountBadgeConfigResolver,
) {

    fun transform(domainCoupon: XtraBrandCoupon): BrandCouponDetailUIState {
        return BrandCouponDetailUIState(
            imageUrl = domainCoupon.imageUrl ?: "",
            title = domainCoupon.title,
            discountBadgeConfig = discountBadgeConfigResolver.resolve(domainCoupon),
            validFrom = domainCoupon.validFromTimestamp,
            validUntil = domainCoupon.validUntilTimestamp,
            description = domainCoupon.description ?: "",
            disclaimer = domainCoupon.disclaimer ?: ""
        )
    }
}
