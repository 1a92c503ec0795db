/*
 * Lays out a coupon slider from top to bottom: the caller's header, then a filter chip row with a
 * gap under it (only if there are filters), then a horizontal coupon list. Every coupon callback
 * and formatter passes unchanged to the list. Only the filter callback is adapted before it is
 * handed on.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrelio.common.coupon.CouponMoreCardInfo
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.SelectedChipItem

/**
 * Clicks, visibility reports and text formatting all come from the caller, and no state is kept
 * here.
 */
@Composable
fun CouponsSliderView(
  modifier: Modifier = Modifier,
  coupons: List<Coupon>,
  couponMoreCardInfo: CouponMoreCardInfo,
  filters: List<FilterChipItem>,
  headerView: @Composable () -> Unit,
  onButtonClickListener: (coupon: Coupon, showMorePanel: Boolean, button: View.OnClickListener, position: Int) -> Unit,
  onItemClick: (Coupon, position: Int) -> Unit,
  onFilterItemClick: (SelectedChipItem?) -> Unit,
  onMoreClick: (entryPoint: CouponEntryPoint) -> Unit,
  onItemsVisible: (Map<Coupon, Int>) -> Unit,
  getCurrency: (coupon: Coupon, context: Context, isWon: Boolean) -> String,
  initWonCoupon: (context: Context, coupon: Coupon, isWon: Boolean) -> String,
  getCouponLabel: @Composable ((Coupon) -> String?)? = { null },
  showHeader: Boolean = false,
  isEnabled: Boolean
) {
  Column(
    modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The header slot is drawn first on every composition, and the caller decides what it renders.
    headerView()

    // With an empty filter list, the chip row and its 16dp gap are both left out, so the coupon
    // list sits right under the header.
    if (filters.isNotEmpty()) {
      CouponsFilterChipView(
        modifier = Modifier
          .fillMaxWidth()
          .height(40.dp),
        filters = filters,
        onFilterItemClick = { onFilterItemClick(this) }
      )

      Spacer(modifier = Modifier.height(16.dp))
    }

    CouponsHorizontalListView(
      modifier = Modifier
        .fillMaxWidth(),
      coupons = coupons,
      couponMoreCardInfo = couponMoreCardInfo,
      onButtonClickListener = onButtonClickListener,
      onItemClick = onItemClick,
      onMoreClick = onMoreClick,
      onItemsVisible = onItemsVisible,
      getCurrency = getCurrency,
      initWonCoupon = initWonCoupon,
      couponBtnText = getCouponLabel ?: { null },
      newDesign = isEnabled
    )
  }
}
