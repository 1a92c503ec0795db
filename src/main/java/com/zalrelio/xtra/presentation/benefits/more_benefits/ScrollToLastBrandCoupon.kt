/*
 * Scrolls a lazy list to the index equal to the number of brand coupon cards.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.compose.foundation.lazy.LazyListState

import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsUIState

suspend fun scrollToLastBrandCoupon(
    listState: LazyListState,
    uiState: XtraBenefitsUIState
) {
    // With three cards, the target index is 3.
    val lastIndex = uiState.brandCouponState.brandCouponCards.size
    listState.scrollToItem(lastIndex)
}
