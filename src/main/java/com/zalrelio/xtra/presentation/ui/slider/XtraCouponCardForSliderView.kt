/*
 * Adapts the shared coupon card for the slider by turning its parameterless click callbacks into
 * calls that carry the coupon's id or the whole coupon taken from the given state.
 */
package com.zalrelio.xtra.presentation.ui.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCard
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCardColors
import com.zalrelio.xtra.presentation.ui.coupon.components.card.CouponCardDefaults

/**
 * The modifier and colors are passed to CouponCard unchanged, and colors defaults to
 * CouponCardDefaults.colors().
 */
@Composable
fun XtraCouponCardForSliderView(
  state: CouponCardState,
  onClick: (couponId: String) -> Unit,
  onButtonClick: (coupon: XtraCoupon) -> Unit,
  modifier: Modifier = Modifier,
  colors: CouponCardColors = CouponCardDefaults.colors(),
) {
  // Each lambda reads state.coupon at click time from the state passed in, so the callbacks need
  // no coupon argument of their own.
  CouponCard(
    state = state,
    onClick = { onClick(state.coupon.id) },
    onButtonClick = { onButtonClick(state.coupon) },
    modifier = modifier,
    colors = colors,
  )
}
