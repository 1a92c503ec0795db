/*
 * Draws a centered row of dot indicators showing which page is active. The first overload reads
 * the active page from a lambda, builds a pager state positioned on that page and passes it to the
 * second overload. The second overload draws the dots from that state using fixed 8dp sizes and
 * resource colors.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPagerIndicator as PagerIndicator
import com.zalrelio.ui.R

@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    activePage: () -> Int,
) {
    // The pager state is keyed on activePage, so a new state is created whenever the active page
    // changes and the indicator follows it.
    val page = activePage()
    // Because the offset fraction is 0f, the dots sit exactly on the page: if activePage goes from
    // 2 to 3, a fresh state starts at page 3 with no partial scroll.
    val pagerState = key(page) { rememberPagerState(initialPage = page, initialPageOffsetFraction = 0f) { pageCount } }
    HorizontalPagerIndicator(pageCount = pageCount, pagerState = pagerState)
}

@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
) {
    // Filling the width lets the centered arrangement place the dots in the middle of the parent.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        PagerIndicator(
            pagerState = pagerState,
            pageCount = pageCount,
            activeColor = colorResource(id = R.color.kis_secondary_dark_grey),
            inactiveColor = colorResource(id = R.color.kis_lighter_grey),
            indicatorHeight = 8.dp,
            indicatorWidth = 8.dp,
            spacing = 8.dp,
        )
    }
}
