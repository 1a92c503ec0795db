/*
 * Adapts a key function that takes an index and a coupon into an index-only key lookup.
 */
package com.zalrelio.xtra.presentation.benefits.coupons

import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState

private class CouponsListItemsKey(
    private val key: (Int, CouponCardState) -> Any,
    private val items: List<CouponCardState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
