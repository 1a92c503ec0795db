/*
 * Lays out a row of equal-width tabs on a surface, with a divider along its bottom edge and an
 * indicator that slides between tabs. A SubcomposeLayout composes the tabs twice: once only to
 * find the row height, then again to measure and place them at that height. The tab positions it
 * works out are passed to the indicator lambda. By default, that lambda feeds the selected tab's
 * position to couponTabIndicatorOffset, which animates the indicator's offset and width.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints

/**
 * selectedTabIndex is read only by the default indicator, which uses it as an index into the tab
 * position list, so it must be below the number of tabs that tabs emits.
 */
@Composable
@UiComposable
fun CouponTabRowView(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    indicator: @Composable @UiComposable (tabPositions: List<CouponTabPosition>) -> Unit = {
        val tabPosition = it[selectedTabIndex]
        TabRowDefaults.Indicator(
            modifier = Modifier.couponTabIndicatorOffset(tabPosition)
        )
    },
    divider: @Composable @UiComposable () -> Unit = {},
    tabs: @Composable @UiComposable () -> Unit
) {
    // selectableGroup on the surface marks the tabs inside it as one group for accessibility.
    Surface(
        modifier = modifier.selectableGroup(),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
            val tabRowWidth = constraints.maxWidth

            val tabMeasurables = subcompose(CouponTabSlots.Tabs, tabs)
            val tabCount = tabMeasurables.size
            // Integer division: 900 px over 3 tabs gives 300 px each, while 1000 px over 3 gives
            // 333 px and leaves 1 px unused at the end.
            val tabWidth = tabRowWidth / tabCount

            // A separate composition of the tabs is measured only to find the tallest tab
            val heightPlaceables = subcompose(CouponTabSlots.HeightTabs, tabs).map {
                it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth))
            }
            // Falls back to a zero height when no tab is measured.
            val tabHeight = heightPlaceables.maxOfOrNull { it.height }?: 0
            val tabRowHeight = tabHeight

            // Setting minHeight to the tallest tab's height stretches shorter tabs, so every
            // placed tab has the same height.
            val tabPlaceables = tabMeasurables
                .map { measurable ->
                    measurable.measure(
                        constraints.copy(
                            minWidth = tabWidth,
                            maxWidth = tabWidth,
                            minHeight = tabHeight
                        )
                    )
                }

            // The positions match the placement below but are in dp: with 300 px tabs, tab 2
            // starts at 600 px converted to dp.
            val tabPositions = List(tabCount) { index ->
                CouponTabPosition(tabWidth.toDp() * index, tabWidth.toDp())
            }

            layout(width = tabRowWidth, height = tabRowHeight) {
                tabPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(x = index * tabWidth, y = 0)
                }

                // The divider keeps the width constraints but may take any height, and its bottom
                // is aligned with the row's bottom edge.
                subcompose(CouponTabSlots.Divider, divider).map {
                    it.measure(constraints.copy(minHeight = 0))
                }.forEach {
                    it.placeRelative(0, tabRowHeight - it.height)
                }

                // The indicator is measured at exactly the row's size, so its own modifier decides
                // where it draws inside that box; it is placed last, after the tabs and divider.
                subcompose(CouponTabSlots.Indicator) { indicator(tabPositions) }.map {
                    it.measure(Constraints.fixed(width = tabRowWidth, height = tabRowHeight))
                }.forEach {
                    it.placeRelative(0, 0)
                }
            }
        }
    }
}

/**
 * Each key names its own subcomposition, which keeps the height-only pass apart from the tabs that
 * are actually placed.
 */
private enum class CouponTabSlots { Tabs, HeightTabs, Divider, Indicator }

fun Modifier.couponTabIndicatorOffset(currentTabPosition: CouponTabPosition): Modifier =
    composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // Width and left offset animate separately over 250 ms each, so moving from a narrow tab
        // to a wide one both slides and resizes the indicator.
        val currentTabWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            )
        )
        // wrapContentSize(BottomStart) pins the indicator to the bottom-left of the full-width
        // box, and offset then shifts it right by the animated left edge.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentTabWidth)
    }
