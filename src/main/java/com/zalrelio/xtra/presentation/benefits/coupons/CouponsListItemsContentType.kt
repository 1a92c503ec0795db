package com.zalrelio.xtra.presentation.benefits.coupons

import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState

private class CouponsListItemsContentType(
    private val items: List<CouponCardState>,
) : (Int) -> Any {
    // Every coupon item shares the same content type
    override fun invoke(index: Int): Any {
        items[index]
        // Because the type is constant, the lazy list may reuse any card's composition for any
        // other card.
        return "coupon_card"
    }
}
