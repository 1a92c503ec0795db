/*
 * Renders the brand coupon section as one lazy-list item with 16dp horizontal padding. It passes
 * the coupon state, a flag for whether any partner coupon cards exist, and the three click
 * callbacks on to BrandCouponsListSection. Because invoke extends LazyItemScope, it can only be
 * called from inside a lazy list item.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsUIState
import com.zalrelio.xtra.presentation.ui.more_benefits.card.BrandCouponsListSection

// This block represents the section with all the brand's coupons.
class BrandCouponsItem(
    private val uiState: XtraBenefitsUIState,
    private val couponState: BrandCouponState,
    private val onBrandCouponClick: (String) -> Unit,
    private val onBrandLoyaltyButtonClick: (XtraBrandCoupon) -> Unit,
    private val onDiscoverMoreClick: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The second argument is true only when the UI state holds at least one partner coupon
            // card.
            BrandCouponsListSection(
                couponState,
                uiState.partnerCouponCards.isNotEmpty(),
                onBrandCouponClick,
                onBrandLoyaltyButtonClick,
                onDiscoverMoreClick,
            )
        }
    }
}
