/*
 * Builds fixed sample data for the brand coupon list preview. The private helpers nest into each
 * other: createCardState combines the outputs of createCoupon, createTopState and
 * createBottomState. The public brandCouponCardStates holds one card with id "brand1", and
 * brandCouponState wraps that list. Every card from these helpers shares the same brand name,
 * description, coupon value and points button.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.card

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardBottomState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardTopState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponState
import com.zalrelio.xtra.presentation.ui.coupon.components.card.BadgeFactory
import com.zalrelio.xtra.presentation.ui.coupon.components.card.ButtonStateFactory

object BrandCouponsListSectionMockData {

    private fun createCoupon(id: String): XtraBrandCoupon {
        return XtraBrandCoupon(
            id = id,
            brandName = "JAMIE OLIVER BY TEFAL Pfanne",
            benefitDescription =  "Sparen Sie bei Elektronikartikeln",
            couponValue = 10.0,
        )
    }

    private fun createBottomState(): BrandCouponCardBottomState {
        return BrandCouponCardBottomState(
            title = "JAMIE OLIVER BY TEFAL Pfanne",
            buttonState = ButtonStateFactory.points()
        )
    }

    /**
     * The top state is built with positional arguments, so their order must follow the
     * BrandCouponCardTopState constructor.
     */
    private fun createTopState(discountBadge: String, startDate: String, endDate: String): BrandCouponCardTopState {
        return BrandCouponCardTopState(
            BadgeFactory.discount(discountBadge),
            "TREUEPREIS",
            startDate,
            endDate,
            null,
        )
    }

    private fun createCardState(
        id: String, discountBadge: String, startDate: String, endDate: String
    ): BrandCouponCardState {
        return BrandCouponCardState(
            brandCoupon = createCoupon(id),
            topState = createTopState(discountBadge, startDate, endDate),
            bottomState = createBottomState()
        )
    }

    /**
     * The dates are plain strings and are passed through unchanged.
     */
    val brandCouponCardStates = listOf(
        createCardState("brand1", "139,99€", "2025-07-01", "2025-08-15")
    )

    /**
     * moreCount is set independently of the card list, so the preview shows the discover-more
     * button with 9 next to a single card.
     */
    val brandCouponState =
        BrandCouponState(
            bonusId= null,
            brandCouponCards = brandCouponCardStates,
            moreCount = 9,
            totalCount = 1,
            title = null
        )
}
