/*
 * Draws one partner coupon card in a lazy list. It picks the card by index from the list this item
 * holds and forwards clicks with that card's coupon id.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.presentation.benefits.more_benefits.model.PartnerCouponCardState
import com.zalrelio.xtra.presentation.ui.more_benefits.card.PartnerBenefitCard
import com.zalrelio.xtra.presentation.ui.shared.modifier.couponCardBaseModifier

// This block represents one partner / coupon card inside the partners list.
class PartnerCouponItem(
    private val items: List<PartnerCouponCardState>,
    private val onPartnerCouponClick: (couponId: String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list and must lie within items, or the lookup throws.
        val item = items[index]
        val spacedItemModifier = couponCardBaseModifier(
            baseModifier = Modifier.padding(horizontal = 16.dp)
        )

        // The click lambda captures this item, so each card reports its own coupon id.
        PartnerBenefitCard(
            item,
            spacedItemModifier,
            { onPartnerCouponClick(item.partnerCoupon.id) },
        )
    }
}
