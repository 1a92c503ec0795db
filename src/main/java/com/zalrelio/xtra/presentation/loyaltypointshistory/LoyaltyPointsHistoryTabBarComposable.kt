/*
 * Draws a white tab row for the loyalty points history screen from a list of tab items, with a red
 * 4 dp indicator under the selected tab and no divider. The selected position is computed once
 * from the items' flags and drives the row, the indicator and each tab's text colour. Clicking a
 * tab only reports its position through the callback. The caller must pass a rebuilt list with the
 * new selection for the highlight to move.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.compose.selectedColorComposable
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import androidx.compose.material3.TabRowDefaults as Material3TabRowDefaults

@Composable
fun LoyaltyPointsHistoryTabBarComposable(
    tabsInfo: List<LoyaltyPointsHistoryTabItem>,
    onClick: (Int) -> Unit
) {
    // Only the first item flagged as selected counts; if no item is flagged, this is -1.
    val selectedTabIndex = tabsInfo.indexOfFirst { it.selected }
    TabRow(
        modifier = Modifier.wrapContentHeight().testTag("tab_row"),
        selectedTabIndex = selectedTabIndex,
        containerColor = Color.White,
        contentColor = Color.White,
        divider = @Composable {},
        indicator = { tabPositions ->
            tabPositions.getOrNull(selectedTabIndex)?.let { selectedPosition ->
                TabRowDefaults.Indicator(
                    modifier = with(Material3TabRowDefaults) { Modifier.tabIndicatorOffset(selectedPosition) },
                    height = 4.dp,
                    color = colorResource(id = R.color.kis_red)
                )
            }
        }
    ) {
        tabsInfo.forEachIndexed { pos, title ->
            val onClickTab = remember(onClick, pos) {
                { onClick(pos) }
            }
            // Compared against the computed index rather than the item's own flag, so if two items
            // are flagged, only the first shows as selected.
            val selected = selectedTabIndex == pos
                Tab(
                    modifier = Modifier.testTag(title.title),
                    selectedContentColor = Color.White,
                    unselectedContentColor = Color.White,
                    selected = selected,
                    onClick = onClickTab
                ) {
                    // A weight without fill, one line and an ellipsis keep a long title from
                    // growing the tab; the title is cut off instead.
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .weight(1f, fill = false)
                            .padding(vertical = 10.dp)
                            .wrapContentHeight()
                        ,
                        text = title.title,
                        color = selectedColorComposable(selected),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = zalrelioFontFamily, lineHeight = 20.sp)
                    )
                }
        }
    }
}

@Preview
@Composable
private fun LoyaltyPointsHistoryTabBarPreview() {
    // Two tabs with the first one selected, for the preview pane.
    val tabs = listOf(
        LoyaltyPointsHistoryTabItem("Overview", true),
        LoyaltyPointsHistoryTabItem("Collect points", false)
    )
    LoyaltyPointsHistoryTabBarComposable(
        tabsInfo = tabs,
        onClick = {}
    )
}
