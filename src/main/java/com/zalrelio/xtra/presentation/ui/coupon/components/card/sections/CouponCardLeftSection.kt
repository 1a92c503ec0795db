/*
 * Lays out the left side of a coupon card as a top-aligned column. The coupon image comes first,
 * then a channel chip for marketplace coupons only, then the validity dates pinned to the bottom
 * by a weighted spacer.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.card.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex

import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.image.CouponImage
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelChip
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponValidityDate

@Composable
internal fun CouponCardLeftSection(
    state: CouponCardState,
    modifier: Modifier = Modifier,
) {
    // zIndex(1f) draws this column above sibling content in the same parent with a lower z-index.
    Column(
        modifier = modifier.zIndex(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CouponImage(state = state)
        // A null channelType or any non-MARKETPLACE value shows no chip, so the image sits
        // directly above the spacer.
        state.channelType?.let { channel ->
            if (channel == CouponChannelType.MARKETPLACE) {
                CouponChannelChip(
                    channelType = channel,
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .testTag("coupon_channel_chip")
                            .semantics { traversalIndex = 4f },
                )
            }
        }
        // The weight takes all leftover height when the column has bounded height, pushing the
        // validity date to the bottom edge.
        Spacer(Modifier.weight(1f))
        // traversalIndex 5f puts the dates after the chip's 4f in accessibility reading order.
        CouponValidityDate(
            startDate = state.startDate,
            endDate = state.endDate,
            modifier =
                Modifier
                    .testTag("coupon_validity")
                    .padding(start = 11.dp, top = 4.dp, bottom = 12.dp)
                    .semantics { traversalIndex = 5f },
        )
    }
}
