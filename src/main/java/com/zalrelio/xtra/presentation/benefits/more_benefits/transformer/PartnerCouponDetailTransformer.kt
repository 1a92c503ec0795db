/*
 * Maps one partner coupon to its detail screen state. It gets the badge from the injected
 * DiscountBadgeConfigResolver and turns nullable text fields into empty strings. It derives an
 * activation prompt flag from the buyable, activated and locked flags. Timestamps and
 * requiredPoints pass through as they are, so a zero or null point value is not normalised here as
 * it is on the cards.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.transformer

import com.zalrelio.xtra.domain.model.XtraPartnerCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.domain.model.isPointsFree
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailUIState
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeConfigResolver

class PartnerCouponDetailTransformer(
    private val discountBadgeConfigResolver: DiscountBadgeConfigResolver,
) {

    fun transform(domainCoupon: XtraPartnerCoupon): PartnerCouponDetailUIState {
        // This is true only for a buyable coupon that is neither activated nor locked. A buyable
        // but locked coupon gives false, and so does any coupon that is not buyable.
        val isNotActivated =
            domainCoupon.isBuyable && !domainCoupon.isActivated && !domainCoupon.isLocked
        val isLocked = domainCoupon.isLocked
        return PartnerCouponDetailUIState(
            imageUrl = domainCoupon.detailImage ?: "",
            title = domainCoupon.title,
            discountBadgeConfig = discountBadgeConfigResolver.resolve(domainCoupon),
            validFrom = domainCoupon.validFromTimestamp,
            validUntil = domainCoupon.validUntilTimestamp,
            description = domainCoupon.description ?: "",
            disclaimer = domainCoupon.disclaimer ?: "",
            partnerLink = domainCoupon.partnerLink,
            partnerLogo = domainCoupon.partnerName ?: "",
            couponCode = domainCoupon.code,
            isNotActivated = isNotActivated,
            activated = domainCoupon.isActivated,
            isPointsCoupon = domainCoupon.isPointsFree,
            isLocked = isLocked,
            points = domainCoupon.requiredPoints,
            codeDisplayAs = domainCoupon.codeDisplayAs,
            hintTitle = domainCoupon.hintTitle,
            hintDescription = domainCoupon.hintDescription
        )
    }
}
