package com.zalrelio.ui.compose.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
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
    // activePage is read only when the pager state is first created, because rememberPagerState
    // keeps that state, so later values of activePage are ignored.
    val pagerState = rememberPagerState(initialPage = activePage(), initialPageOffsetFraction = 0f) { pageCount }
    HorizontalPagerIndicator(pageCount = pageCount, pagerState = pagerState)
}

@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The colour and size arguments pick a different HorizontalPagerIndicator overload, so
        // this call does not recurse.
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
