/*
 * Draws a three-tab row whose tabs each show an optional icon above a title, animating between an
 * expanded and a collapsed look. XtraBenefitsTab builds the tab list, hands each tab to
 * AnimatedTabContent, and draws its own underline for every tab. Selection is hoisted: the caller
 * passes selectedTabIndex and isExpanded in and gets taps back through onTabSelected, so nothing
 * here stores state.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R

/**
 * Shows one tab's content. isExpanded drives the icon's visibility and the icon-to-title gap,
 * while selected drives only the title color.
 */
@Composable
private fun AnimatedTabContent(
    isExpanded: Boolean,
    selected: Boolean,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int
) {
    // The gap moves between 14.dp and 4.dp. It waits 50 ms and then runs 250 ms, so it ends at 300
    // ms, together with the icon's slide-in.
    val spacing by animateDpAsState(
        targetValue = if (isExpanded) 14.dp else 4.dp,
        animationSpec = tween(
            durationMillis = 250,
            delayMillis = 50,
            easing = FastOutSlowInEasing
        )
    )

    // animateContentSize lets the column's height follow the icon appearing or leaving instead of
    // jumping. Its 50 ms tween is much shorter than the slide.
    Column(
        modifier = Modifier
            .padding(vertical = 10.dp)
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 50,
                    easing = FastOutSlowInEasing
                )
            ),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Because enter and exit are given explicitly, the icon only slides with no fade. An
        // offset of -it means a full icon height above its place. Entering takes 50 + 250 = 300 ms
        // and exiting takes 50 + 200 = 250 ms; after the exit the icon leaves the layout and the
        // column shrinks.
        AnimatedVisibility(
            visible = isExpanded,
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 250,
                    delayMillis = 50,
                    easing = FastOutSlowInEasing
                ),
                initialOffsetY = { -it }
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 50,
                    easing = FastOutSlowInEasing
                ),
                targetOffsetY = { -it }
            )
        ) {
            // The title string also serves as the icon's content description.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = titleRes),
                modifier = Modifier.size(48.dp)
            )
        }

        // The title color fades over 250 ms with no delay: dark grey when selected, lighter grey
        // otherwise.
        val color by animateColorAsState(
            targetValue = if (selected) {
                colorResource(R.color.kis_secondary_dark_grey)
            } else {
                colorResource(R.color.kis_secondary_grey)
            },
            animationSpec = tween(
                durationMillis = 250,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        )

        // At most two lines are shown, so a long title wraps once and is then cut.
        Text(
            text = stringResource(id = titleRes),
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            maxLines = 2
        )
    }
}

/**
 * A tap only calls onTabSelected with that tab's index. The highlight moves only once the caller
 * passes the new index back as selectedTabIndex. isExpanded goes unchanged to every tab.
 */
@Composable
fun XtraBenefitsTab(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    isExpanded: Boolean
) {
    // 3 tabs (Coupons, Products, More benefits)
    val tabs = listOf(
        XtraTabItem(R.drawable.ic_coupon_circle, R.string.xtra_tab_coupons, index = 0),
        XtraTabItem(R.drawable.ic_products_circle, R.string.xtra_tab_products, index = 1),
        XtraTabItem(R.drawable.ic_benefits_circle, R.string.xtra_tab_more_benefits, index = 2)
    )

    // The custom indicator lambda replaces TabRow's default one, which would draw a single bar
    // under the selected tab only.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.wrapContentHeight(),
        backgroundColor = Color.White,
        contentColor = colorResource(R.color.kis_secondary_dark_grey),
        indicator = { tabPositions: List<TabPosition> ->
            tabPositions.forEachIndexed { index, tabPosition ->
                val color by animateColorAsState(
                    targetValue = if (index == selectedTabIndex) {
                        colorResource(R.color.kis_red)
                    } else {
                        colorResource(R.color.kis_lighter_grey)
                    },
                    animationSpec = tween(
                        durationMillis = 250,
                        delayMillis = 0,
                        easing = FastOutSlowInEasing
                    )
                )
                // One 4.dp bar is drawn under every tab, not just the selected one. For example,
                // with selectedTabIndex 1 the middle bar animates to red and the other two to
                // lighter grey.
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPosition),
                    height = 4.dp,
                    color = color
                )
            }
        }
    ) {
        // Each tab compares its own index with selectedTabIndex. It uses that comparison both for
        // the Tab's selected flag and for the content's title color.
        tabs.forEach { tabItem ->
            Tab(
                selected = selectedTabIndex == tabItem.index,
                onClick = { onTabSelected(tabItem.index) },
            ) {
                AnimatedTabContent(
                    isExpanded = isExpanded,
                    selected = selectedTabIndex == tabItem.index,
                    iconRes = tabItem.icon,
                    titleRes = tabItem.title
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun XtraBenefitsTabPreview() {
    // The preview shows the middle tab selected in the expanded state, so all three icons are
    // visible.
    XtraBenefitsTab(selectedTabIndex = 1, onTabSelected = {}, isExpanded = true)
}
