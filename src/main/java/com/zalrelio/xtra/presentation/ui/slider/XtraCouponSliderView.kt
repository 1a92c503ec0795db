/*
 * Builds the coupon slider section as a full-width white column with the caller's header above a
 * horizontal coupon list. The list data and every callback, including the more-card info and
 * visibility reporting, go straight through to XtraCouponHorizontalListView, so this view holds no
 * state of its own.
 */
package com.zalrelio.xtra.presentation.ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState

/**
 * onCouponClick receives a position as well as the id, and onItemsVisible receives a map from
 * String to Int. Both values are filled in by the horizontal list, not here.
 */
@Composable
fun XtraCouponSliderView(
  couponCards: List<CouponCardState>,
  couponMoreCardInfo: CouponMoreCardInfo,
  headerView: @Composable () -> Unit,
  onCouponClick: (couponId: String, position: Int) -> Unit,
  onActivateClick: (coupon: XtraCoupon) -> Unit,
  onMoreClick: () -> Unit,
  onItemsVisible: (Map<String, Int>) -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(colorResource(id = R.color.kis_white)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The header is emitted first, so it sits at the top of the column with the list below it.
    headerView.invoke()
    XtraCouponHorizontalListView(
      modifier = Modifier.fillMaxWidth(),
      couponCards = couponCards,
      couponMoreCardInfo = couponMoreCardInfo,
      onCouponClick = onCouponClick,
      onActivateClick = onActivateClick,
      onMoreClick = onMoreClick,
      onItemsVisible = onItemsVisible,
    )
  }
}
