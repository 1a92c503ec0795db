/*
 * Renders one activated coupon card in a lazy grid cell. It takes the CouponCardState at the given
 * index and connects the card tap and the action button to the navigation and deactivation
 * callbacks given at construction. Both click handlers are built inside remember with the item and
 * callbacks as keys. Each handler is therefore reused across recompositions until one of those
 * inputs changes. The card uses the default coupon colours.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCard
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCardDefaults
import com.zalrelio.xtra.presentation.ui.shared.modifier.couponCardBaseModifier

// Grid item content for an activated coupon card.
class ActivatedBenefitsCouponItem(
    private val items:                      List<CouponCardState>,
    private val onNavigateToXtraCouponDetail: (String) -> Unit,
    private val onNavigateToMPViewProduct:   (String) -> Unit,
    private val onDeactivateXtraCouponClick: (String) -> Unit,

    ) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index goes straight into the list, so an index outside 0 until items.size throws
        // IndexOutOfBoundsException.
        val item = items[index]

        val onCardClick = remember(onNavigateToXtraCouponDetail, item) {
            CouponDetailClick(
            onNavigateToXtraCouponDetail = onNavigateToXtraCouponDetail,
            item = item,
            )
        }
        val onActionButtonClick = remember(item, onNavigateToMPViewProduct, onDeactivateXtraCouponClick) {
            CouponCardActionClick(
            item = item,
            onNavigateToMPViewProduct = onNavigateToMPViewProduct,
            onDeactivateXtraCouponClick = onDeactivateXtraCouponClick,
            )
        }
        // limitAvailable is fixed to false for every card drawn by this item.
        CouponCard(
        state = item,
        onCardClick = onCardClick,
        onActionButtonClick = onActionButtonClick,
        modifier = Modifier
        .wrapContentHeight()
        .couponCardBaseModifier(),
        colors = CouponCardDefaults.colors(),
        limitAvailable = false,
        )
    }
}
