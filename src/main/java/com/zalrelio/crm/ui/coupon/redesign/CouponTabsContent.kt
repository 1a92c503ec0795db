/*
 * Builds one Tab per coupon tab item. A click asks the fragment's view model to select that coupon
 * type with the All filter, then records the tab selection. Two sources drive selection styling:
 * the Tab's selected flag comes from each item's own selected field, while CouponTabContent
 * colours by the shared selected index.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.ui.coupon.mergedcoupons.CouponFilterType
import com.zalrelio.crm.ui.coupon.mergedcoupons.SelectedCouponTypeState
import kotlin.jvm.internal.Ref.IntRef

class CouponTabsContent(
    private val tabs: List<CouponTabItem>,
    private val fragment: CouponsFragment,
    private val selectedTabIndex: IntRef,
) {
    @Composable
    fun Content() {
        // Each tab is tagged for tests with its type's name, so items of the same type share a
        // tag. IntrinsicSize.Max sizes each tab to the tallest intrinsic height of its content.
        tabs.forEachIndexed { index, option ->
            val value = Modifier
                .testTag(option.type.name)
                .height(IntrinsicSize.Max)
                .padding(bottom = 4.dp)
            val selected = option.selected
            // Selected and unselected content colours are both white, so the Tab itself does not
            // mark selection by colour; the inner icon and title choose their own colours.
            Tab(
                selected = selected,
                onClick = {
                    fragment.viewModel.selectCouponType(
                        SelectedCouponTypeState(
                            couponType = option.type,
                            filterType = CouponFilterType.All(selected = true)
                        )
                    )
                    fragment.viewModel.trackSelectedTab(option.type)
                },
                modifier = value,
                selectedContentColor = Color.White,
                unselectedContentColor = Color.White,
                content = {
                    with(
                        CouponTabContent(
                            option,
                            selectedTabIndex,
                            index
                        )
                    ) {
                        Content()
                    }
                }
            )
        }
    }
}
