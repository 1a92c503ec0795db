/*
 * Draws the selected-tab underline for the coupon tab row: a 4 dp bar in the kis_red color, placed
 * under the tab at selectedTabIndex.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.loyalty.CouponTabPosition
import com.zalrelio.crm.ui.coupon.loyalty.couponTabIndicatorOffset

@Composable
internal fun CouponsTabIndicator(
    tabPositions: List<CouponTabPosition>,
    selectedTabIndex: Int
) {
    // selectedTabIndex must be a valid index into tabPositions, or this lookup throws.
    TabRowDefaults.Indicator(
        modifier = Modifier.couponTabIndicatorOffset(tabPositions[selectedTabIndex]),
        height = 4.dp,
        color = colorResource(R.color.kis_red)
    )
}
