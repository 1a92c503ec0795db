/*
 * Renders one brand coupon card as a lazy grid cell, taking its state by index from the list given
 * at construction. The card's click navigates by the coupon's id, and its deactivate click passes
 * the whole coupon.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardState
import com.zalrelio.xtra.presentation.ui.more_benefits.card.BrandCouponCard

internal class BrandCouponGridItem(
    private val items: List<BrandCouponCardState>,
    private val onNavigateToBrandCouponDetail: (String) -> Unit,
    private val onDeactivateBrandCouponClick: (XtraBrandCoupon) -> Unit,
) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // The index must lie within items, or this lookup throws.
        val state = items[index]
        BrandCouponCard(
            state = state,
            onClick = { onNavigateToBrandCouponDetail(state.brandCoupon.id) },
            onDeactivateClick = { onDeactivateBrandCouponClick(state.brandCoupon) },
        )
    }
}
