/*
 * Renders a vertical column of brand coupon cards from a BrandCouponState, with an optional header
 * above them and an outlined "discover more" button below. Each card is drawn by BrandCouponCard,
 * and its two callbacks are wrapped so that a card tap reports only the coupon id while a button
 * tap reports the whole XtraBrandCoupon. The preview drives the section with
 * BrandCouponsListSectionMockData.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponState
import com.zalrelio.xtra.presentation.ui.common.XtraHeaderView
import com.zalrelio.xtra.presentation.ui.common.button.XtraBenefitsButton
import com.zalrelio.xtra.presentation.ui.common.button.XtraBenefitsButtonVariant

@Composable
fun BrandCouponsListSection(
    state: BrandCouponState,
    showHeader: Boolean,
    onCouponIdClick : (String) -> Unit = {},
    onLoyaltyButtonClick: (XtraBrandCoupon) -> Unit,
    onDiscoverMoreClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header needs both a non-empty card list and showHeader, so an empty list never shows
        // a header even when showHeader is true.
        if (state.brandCouponCards.isNotEmpty()) {
            if (showHeader) {
                XtraHeaderView(stringResource(R.string.xtra_brand_coupons_header))
            }
        }
        // Each lambda captures its own card, so callbacks always report the coupon of the card
        // that was tapped.
        state.brandCouponCards.forEach { card ->
            BrandCouponCard(
                state = card,
                onCardClick = { onCouponIdClick(card.brandCoupon.id)},
                onButtonClick = {
                    onLoyaltyButtonClick(card.brandCoupon)
                }
            )
        }
        // This check does not look at brandCouponCards, so the button can appear even when no
        // cards are listed; a moreCount of zero or less hides it.
        if (state.moreCount > 0) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // moreCount is passed as the format argument of the string resource, so a value of
                // 9 is placed into the label text.
                XtraBenefitsButton(
                    text = stringResource(
                        R.string.xtra_loyalty_campaigns_discover_more,
                        state.moreCount
                    ),
                    onClick = onDiscoverMoreClick,
                    variant = XtraBenefitsButtonVariant.OutlinedGrey
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun BrandCouponsListSectionPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 100.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // onCouponIdClick is left out here, so card taps fall back to the default no-op.
        BrandCouponsListSection(
            state = BrandCouponsListSectionMockData.brandCouponState,
            showHeader = true,
            onLoyaltyButtonClick = {},
            onDiscoverMoreClick = {},
        )
    }

}
