/*
 * Draws a 4 dp red bar under the tab at the shared selected index, placed by
 * couponTabIndicatorOffset from that tab's measured position.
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
import kotlin.jvm.internal.Ref.IntRef

class CouponTabIndicator(private val selectedTabIndex: IntRef) {
    @Composable
    fun Content(tabPositions: List<CouponTabPosition>) {
        // tabPositions.get throws IndexOutOfBoundsException when the selected index is outside the
        // list, so the index has to stay below the number of tabs.
        TabRowDefaults.Indicator(
            modifier = Modifier.couponTabIndicatorOffset(
                currentTabPosition = tabPositions.get(selectedTabIndex.element)
            ),
            height = 4.dp,
            color = colorResource(R.color.kis_red),
        )
    }
}
