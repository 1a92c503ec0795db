/*
 * Renders one coupon card for each lazy-list index by implementing the composable item-content
 * function type as a class. The coupon list and the click callbacks are held as constructor state.
 * Each invocation looks up the item at the given index and wraps it, with those callbacks, into
 * CouponClickLambda and CouponActivationLambda. It then passes the item and both wrappers to
 * CouponCard.
 */
package com.zalrelio.xtra.presentation.benefits.coupons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCard
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCardDefaults
import com.zalrelio.xtra.presentation.ui.shared.modifier.couponCardBaseModifier

private class CouponsListItemContent(
    private val items: List<CouponCardState>,
    private val onCouponClick: (CouponCardState) -> Unit,
    private val marketplaceNavigation: MarketplaceNavigation,
    private val onMPViewProductClick: (String) -> Unit,
    private val onModifyActivationClick: (String) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        parentScope: LazyItemScope,
        index: Int,
    ) {
        // Indexing is unchecked, so index must lie in 0 until items.size, and the list count
        // driving this content must come from the same items list; otherwise this throws
        // IndexOutOfBoundsException.
        val item = items[index]

        // The bottom padding is 0dp and the others are 16dp, so stacked cards end up 16dp apart
        // through each next card's top padding. The trailing false is passed positionally after
        // named arguments, so it must stay in its parameter's position.
        CouponCard(
            couponCardState = item,
            onCouponClick = CouponClickLambda(onCouponClick = onCouponClick, couponCardState = item),
            couponCardActivationState = CouponActivationLambda(
                marketplaceNavigation = marketplaceNavigation,
                coupon = item,
                onMPViewProductClick = onMPViewProductClick,
                onModifyActivationClick = onModifyActivationClick,
            ),
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                )
                .couponCardBaseModifier(),
            colors = CouponCardDefaults.colors(),
            false,
        )
    }
}
