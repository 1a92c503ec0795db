/*
 * Draws a scrollable row of date tabs from a list of TabData and shares the selected index with
 * the caller through a MutableState<Int>. After layout, the row measures its real width and uses
 * it to set each tab's minimum width. A click on a tab calls either the reselect or the select
 * callback, then writes the new index into the shared state. Tabs whose cycleType equals tapType
 * report their index while the row composes. Accessibility labels expand short Monday and Thursday
 * labels into full weekday names.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {

    // sample tabs for the preview

    val datas = arrayOf(TabData("Ab Do. 23.05.",null),
        TabData("Ab Mo. 27.05.",null),
        TabData("Ab Do. 30.05.",null))

    val preview =  mutableIntStateOf(0)
    // With tapType null, every sample tab's null cycleType equals it, so onSelectedTabUpdate runs
    // for each tab; the no-op lambda ignores those calls.
    ScrollableTabLayout(datas.asList(),preview,null,{_,_ -> },{_,_ -> },{})
}

@Composable
fun ScrollableTabLayout(
    offerCycles: List<TabData>?,
    selectedTabIndexComposeState: MutableState<Int>,
    tapType: String?,
    onTabSelected: (String, Int) -> Unit,
    onTabReselected: (Int,Int) -> Unit,
    onSelectedTabUpdate: ( tabPosition:Int) -> Unit,

    ) {

    val selectedContentColor = colorResource(R.color.kis_secondary_dark_grey)
    val unselectedContentColor =colorResource(R.color.kis_secondary_grey)
    val indicatorColor = colorResource(R.color.kis_red)

    val tabBackgroundColor = colorResource(R.color.kis_white)


    // Uses the caller's state holder object itself, so the caller and this row share one
    // selection.
    val selectedTabIndex = selectedTabIndexComposeState
    val customTextStyle = TextStyle(fontFamily = zalrelioFontFamily, fontWeight = FontWeight.Bold, fontSize = 13.sp)
    val configuration = LocalConfiguration.current
    // The screen width is only a first guess for the row's width; it is replaced once
    // onGloballyPositioned reports the measured size.
    var initialWidth =  configuration.screenWidthDp.dp

    // Because this is remembered, the screen width counts only on the first composition; later
    // values come from measurement.
    var componentWidth by remember { mutableStateOf(initialWidth)}
    val selectedIndex = selectedTabIndex.value

    val density = LocalDensity.current
    // The lambda is remembered per density, so each layout pass reuses one instance. It converts
    // pixels to dp, and writing componentWidth recomposes the tabs with new widths.
    val onMeasured = remember(density) { { coordinates: LayoutCoordinates ->
        componentWidth = with(density) {
            coordinates.size.width.toDp()
        }
    } }

    val rowModifier =Modifier
        .fillMaxWidth()
        .height(48.dp)

        .background(Color.White)

    ScrollableTabRow(
        selectedTabIndex = selectedIndex,
        modifier = rowModifier.onGloballyPositioned(onMeasured),
        backgroundColor = tabBackgroundColor,
        edgePadding = 0.dp,

        indicator = { tabPositions: List<TabPosition> ->
            if (selectedTabIndex.value < tabPositions.size) {
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(currentTabPosition = tabPositions[selectedTabIndex.value]),
                    color = indicatorColor
                )
            }

        },
        divider = {},
    ) {
        offerCycles?.forEachIndexed { tabIndex, tabData ->
            val tabTitle = tabData.tabTitle

            // This check runs during composition, so the callback fires again on every
            // recomposition of the row, not once.
            if (tabData.cycleType == tapType) {
                onSelectedTabUpdate(tabIndex)
            }

            // Every tab gets the same width, because it depends only on the measured row width and
            // the tab count.
            var textWidth = getTabWidth(componentWidth, offerCycles)

            val tabModifier =  Modifier
                .wrapContentHeight()
                .padding(0.dp)
                .widthIn(min = textWidth, max = Dp.Unspecified)
                .background(tabBackgroundColor)

            Tab(
                selected = selectedTabIndex.value == tabIndex,
                onClick = {
                    if(selectedTabIndex.value == tabIndex){
                        onTabReselected(offerCycles.size,tabIndex)
                    }else{
                        onTabSelected(tabTitle,tabIndex)
                    }
                    selectedTabIndex.value = tabIndex
                },
                modifier = tabModifier

            ) {
                val value = getContentDescription(tabTitle)

                val itemModifier = Modifier.padding(16.dp).semantics { contentDescription = value }
                val textColor = if (selectedTabIndex.value == tabIndex) selectedContentColor else unselectedContentColor
                Text(text = tabTitle,itemModifier, textColor,style = customTextStyle)
            }
        }
    }
}

@Composable
private fun getContentDescription(tabTitle: String): String {
    // For example, "Ab Do. 23.05." gives weekDay "Do" and dayMonth "23.05."; weekDay is then
    // looked up as a substring of the localized day names.
    var weekDay = tabTitle.substringAfter(" ").substringBefore(". " )
    var dayMonth = tabTitle.substringAfter(". ")
    var value = tabTitle
    if (stringResource(R.string.monday).contains(weekDay)) {
        value = stringResource(R.string.monday)+" "+dayMonth
    } else if (stringResource(R.string.thursday).contains(weekDay)) {
        value = stringResource(R.string.thursday)+" "+dayMonth
    }
    return value
}


private fun getTabWidth(componentWidth: Dp, offerCycles: List<TabData>): Dp {
    var computedWidth = componentWidth
    // On a 360dp row the offset is 360/100*5 = 18dp.
    val offset = computedWidth/100*5 //calculate 5 percent from total width
    if(offerCycles.size == 1){
        computedWidth =  componentWidth
    } else if(offerCycles.size == 2){
        computedWidth =  componentWidth/2
    } else {
        // With three or more tabs on a 360dp row, each tab is 120 + 18 = 138dp wide, so three tabs
        // take 414dp and the row scrolls. An empty list also lands here, but then no tab is built.
        computedWidth =  componentWidth/3 + offset
    }
    return computedWidth
}
