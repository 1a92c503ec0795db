/*
 * Renders a fixed row of three tabs (coupons, products, more benefits) whose selection the caller
 * controls. The caller passes in the selected index and receives taps through onTabSelected.
 * Nothing is stored here, so the highlight moves only when the caller recomposes with a new index.
 * Each tab stacks a tinted icon over a label of up to two lines, and a red underline marks the
 * selected tab.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R

@Composable
fun XtraBenefitsTabRow(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Each item's index equals its position in this list, which both the selection check and the
    // indicator's tabPositions lookup rely on.
    val tabs = listOf(
        XtraTabItem(R.drawable.ic_coupon, R.string.xtra_tab_coupons, 0),
        XtraTabItem(R.drawable.ic_products, R.string.xtra_tab_products, 1),
        XtraTabItem(R.drawable.ic_benefits, R.string.xtra_tab_more_benefits, 2)
    )

    // selectedTabIndex must be 0, 1 or 2, because the indicator indexes tabPositions, which holds
    // one entry per tab. The fixed content takes 100dp of the 110dp: 16dp tab padding, 8dp column
    // padding, a 36dp icon and 40dp of text.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.height(110.dp),
        backgroundColor = Color.White,
        contentColor = colorResource(R.color.kis_secondary_dark_grey),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                height = 2.dp,
                color = colorResource(R.color.kis_red)
            )
        }
    ) {
        // The remember key compares XtraTabItem by value, so each click lambda is reused across
        // recompositions until onTabSelected changes.
        tabs.forEach { tab ->
            val onClick = remember(onTabSelected, tab) { { onTabSelected(tab.index) } }

            Tab(
                selected = selectedTabIndex == tab.index,
                onClick = onClick,
                modifier = Modifier.padding(vertical = 8.dp),
                text = {
                    Column(
                        modifier = Modifier.padding(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 8dp bottom padding sits inside the 36dp size, leaving 28dp for the
                        // drawn icon.
                        Icon(
                            painter = painterResource(id = tab.icon),
                            contentDescription = stringResource(tab.title),
                            modifier = Modifier
                                .size(36.dp)
                                .padding(bottom = 8.dp),
                            tint = colorResource(R.color.kis_blue)
                        )
                        // Two 18sp lines (36sp) fit the 40dp box at default font scale.
                        Text(
                            text = stringResource(tab.title),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            color = if (selectedTabIndex == tab.index) colorResource(R.color.kis_secondary_dark_grey) else colorResource(
                                R.color.kis_secondary_grey
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp,
                            maxLines = 2
                        )
                    }
                }
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun XtraBenefitsTabRowPreview() {
    // Shows the middle tab selected, with a callback that ignores taps.
    XtraBenefitsTabRow(
        selectedTabIndex = 1,
        onTabSelected = { }
    )
}
