/*
 * Renders one material Tab per coupon tab item. A tap selects that tab's coupon type in the view
 * model with the All filter, then records the choice for tracking. The Tab reads tab.selected,
 * while TabContent compares selectedTabIndex with the loop index, so the two must agree.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponTypeState

@Composable
internal fun TabsContent(
    tabs: List<CouponTabItem>,
    fragment: CouponsFragment,
    selectedTabIndex: Int
) {
    // Both content colors are white, so TabContent's own tint shows which tab is selected. Each
    // tab is test-tagged with its coupon type name and sized to its content's maximum intrinsic
    // height.
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = tab.selected,
            onClick = {
                fragment.viewModel.selectCouponType(
                    SelectedCouponTypeState(
                        tab.type,
                        CouponFilterType.All(true)
                    )
                )
                fragment.viewModel.trackSelectedTab(tab.type)
            },
            selectedContentColor = Color.White,
            unselectedContentColor = Color.White,
            modifier = Modifier
                .testTag(tab.type.name)
                .height(IntrinsicSize.Max)
                .padding(bottom = 4.dp)
        ) {
            TabContent(tabInfo = tab, selectedTabIndex, index)
        }
    }
}
