package com.zalrelio.ui.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.zalrelio.ui.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * A composable function that displays a horizontal pager (carousel) for
 * paging content, supporting optional auto-scrolling.
 *
 * It supports custom views for Ads and LoyaltyView content and fallback
 * to a common view otherwise.
 *
 * @param modifier A [Modifier] for customizing the pager.
 * @param commonPagingHomeTeaserState A list of objects representing the
 * content (ads or regular items) to be displayed.
 * @param onPagingClick Callback invoked when a user clicks on a paging
 * item.
 * @param onPagingSwipe Callback invoked when the pager moves to a new
 * page. Parameters are the target page index and a flag that is false
 * for automatic scrolls and for the first page reported.
 * @param customView Composable that renders custom content for
 * [LoyaltyStates] and [Ad] pages.
 * @param autoScroll If true, automatically scrolls through the pages
 * every 3 seconds until user interaction occurs.
 * @param T Generic type representing paging states that extend
 * [CommonPagingHomeTeaserState].
 */
@Composable
fun <T : CommonPagingHomeTeaserState> CommonPagingHomeTeaser(
    modifier: Modifier = Modifier,
    commonPagingHomeTeaserState: List<T>,
    onPagingClick: (T) -> Unit,
    onPagingSwipe: (targetIndex: Int, scrollDirection: Boolean) -> Unit,
    customView: @Composable (T) -> Unit = {},
    autoScroll: Boolean = false,
) {
    // An empty list renders nothing, not even a spacer.
    if (commonPagingHomeTeaserState.isEmpty()) return

    val pagerState = rememberPagerState(pageCount = { commonPagingHomeTeaserState.size })

    val isUserInteractingState = remember { mutableStateOf(false) }

    if (commonPagingHomeTeaserState.isNotEmpty()) {
        launchEffect(onPagingSwipe, isUserInteractingState, pagerState, autoScroll)

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier.wrapContentSize(),
                pageSize = PageSize.Fill,
            ) { index ->
                PagerContentView(
                    customView = customView,
                    commonPagingHomeTeaserState = commonPagingHomeTeaserState,
                    index = index,
                    isUserInteractingState = isUserInteractingState,
                    onPagingClick = onPagingClick,
                )
            }

            // The dot indicator appears only when there are at least 2 pages. With 4 or more, its
            // background pill gets a wider width range.
            if (commonPagingHomeTeaserState.size > 1) {
                Row(
                    modifier =
                        Modifier
                            .widthIn(
                                min = if (commonPagingHomeTeaserState.size >= 4) 90.dp else 56.dp,
                                max = if (commonPagingHomeTeaserState.size >= 4) 160.dp else 64.dp,
                            ).heightIn(min = 24.dp, max = 30.dp)
                            .padding(bottom = 6.dp)
                            .align(Alignment.BottomCenter)
                            .background(
                                color = colorResource(R.color.kis_weak_white),
                                shape = RoundedCornerShape(12.dp),
                            ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        pageCount = commonPagingHomeTeaserState.size,
                        activeColor = colorResource(R.color.kis_secondary_dark_grey),
                        inactiveColor = colorResource(R.color.kis_lighter_grey),
                        indicatorWidth = 8.dp,
                        indicatorHeight = 8.dp,
                        spacing = 8.dp,
                    )
                }
            }
        }
    } else {
        Spacer(Modifier.size(16.dp))
    }
}

@Composable
fun <T : CommonPagingHomeTeaserState> PagerContentView(
    customView: @Composable (T) -> Unit,
    commonPagingHomeTeaserState: List<T>,
    index: Int,
    isUserInteractingState: MutableState<Boolean>,
    onPagingClick: (T) -> Unit,
) {
    val state =
        remember(commonPagingHomeTeaserState) {
            // Re-read only when a different list instance is passed, not on every recomposition.
            commonPagingHomeTeaserState[index]
        }
    if (state is LoyaltyStates || state is Ad) {
        Box(
            modifier =
                Modifier.pointerInput(Unit) {
                    awaitEachGesture {
                        awaitFirstDown(requireUnconsumed = false)
                        isUserInteractingState.value = true
                    }
                },
        ) {
            customView(state)
        }
    } else {
        CommonPagingView(
            commonPagingHomeTeaserState = commonPagingHomeTeaserState[index],
            isUserInteractingState = isUserInteractingState,
            onPagingClick =
                remember(onPagingClick) {
                    { clickedPage ->
                        onPagingClick(clickedPage)
                    }
                },
        )
    }
}

@Composable
fun launchEffect(
    onPagingSwipe: (Int, Boolean) -> Unit,
    isUserInteractingState: MutableState<Boolean>,
    pagerState: PagerState,
    autoScroll: Boolean,
) {
    // -1 means no page has been reported yet. It lives outside both effects so it survives the
    // switch between them.
    val prevPage = remember { mutableIntStateOf(-1) }

    // Both branches use separate LaunchedEffect call sites. When the user starts interacting, the
    // auto-scroll loop leaves composition and is cancelled, and the page collector starts. If the
    // flag turns false again, a fresh loop starts with a new 3 s wait.
    if (autoScroll && !isUserInteractingState.value) {
        LaunchedEffect(Unit) {
            // Guards single-page pagers, where page 0 also matches pageCount - 1 and the target
            // would be -1.
            if (pagerState.pageCount <= 1) return@LaunchedEffect
            var direction = 1
            delay(3000)
            while (true) {
                val currentPage = pagerState.currentPage
                // Reverse direction at either end of the pager
                direction =
                    when (currentPage) {
                        // The loop goes back and forth instead of wrapping. With 3 pages the order
                        // is 0, 1, 2, 1, 0, 1…
                        pagerState.pageCount - 1 -> -1
                        0 -> 1
                        else -> direction
                    }
                val target = currentPage + direction
                // This call suspends until the animation ends, so onPagingSwipe fires only after
                // the page has settled.
                pagerState.animateScrollToPage(target)
                onPagingSwipe(target, false)
                // Records the page the loop already reported, so the collector in the other branch
                // does not report it a second time once interaction begins.
                prevPage.intValue = target
                delay(3000)
            }
        }
    } else {
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page right away, so page 0 is reported once on start.
            // collectLatest drops a pending emission if a newer page arrives.
            snapshotFlow { pagerState.currentPage }.collectLatest { page ->
                if (prevPage.intValue != page) {
                    // The flag is false only for the first page reported, while prevPage is still
                    // -1.
                    onPagingSwipe(page, prevPage.intValue != -1)
                }
                prevPage.intValue = page
            }
        }
    }
}
