/*
 * Shows a horizontally paged carousel of home-screen cards from a view model and reports taps and
 * page changes to the caller. HomeStoryCarousel collects the view model's item flow, builds a
 * pager state sized from that list, and draws one CarouselPagingView per page with a dot indicator
 * over the bottom. LaunchEffect watches the same pager state and calls the swipe callback when the
 * current page changes. A card tap sends the item's link, when it has one, up through
 * onPagingClick.
 */
package com.zalrelio.zalrelio.homescreen.carousel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.carousel.viewmodel.StoreInfoViewModel
import com.zalrelio.zalrelio.homescreen.model.CarouselItem
import com.zalrelio.ui.composeutils.getRobotoFontFamily
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun CarouselPagingView(carouselItem: CarouselItem, onClick: (String) -> Unit = {}) {

    // The whole card is clickable and passes the item's link, if it has one, to onClick. The default handler
    // ignores the click.
    Card(
        modifier = Modifier
            .height(160.dp)
            .fillMaxWidth()
            .clickable(
                onClick = { carouselItem.link?.let(onClick) }
            ),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        // The text column and the arrow box further down are both children of the card, so they
        // are drawn in the same area.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The end padding keeps the text away from the right edge, where the arrow sits.
                Column(
                    modifier = Modifier.padding(start = 6.dp, end = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null headline shows as empty text, and a long one is cut off with an
                    // ellipsis after two lines.
                    Text(
                        text = carouselItem.headline.orEmpty(),
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = getRobotoFontFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    Spacer(modifier = Modifier.size(4.dp))

                    Text(
                        text = carouselItem.text.orEmpty(),
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = getRobotoFontFamily(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
        Box(modifier = Modifier
            .fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
            // A null content description marks the arrow as decorative for accessibility services.
            Image(
                painterResource(id = R.drawable.ic_red_arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(7.dp)
            )
        }
    }
}

@Composable
fun HomeStoryCarousel(
    model: StoreInfoViewModel = hiltViewModel(),
    onPagingClick: (String) -> Unit,
    onPagingSwipe: (Int) -> Unit
) {
    // Null emissions are dropped, so the last list received stays on screen. Until the first list
    // arrives, the initial empty list gives the pager zero pages.
    val carouselItemState by model.storeCarouselItems.filterNotNull().collectAsState(initial = emptyList())

    // The page count is a lambda that reads the collected state, so the pager picks up a new size
    // whenever the list changes.
    val state = rememberPagerState(pageCount = { carouselItemState.size })

    // This calls the local LaunchEffect composable defined below, not Compose's LaunchedEffect.
    LaunchEffect(onPagingSwipe, state)

    Box(modifier = Modifier.padding(top = 20.dp)) {
        // Each page gets the full width minus the 16.dp content padding on each side, so the
        // spacing between pages can show the next card's edge.
        HorizontalPager(
            state = state,
            modifier = Modifier.wrapContentSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 16.dp

        ) { page ->
            val item = carouselItemState[page]
            (item as? CarouselItem)?.let { CarouselPagingView(it, onPagingClick) }
        }
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The page count comes from the same list as the pager, so the number of dots matches
            // the number of pages.
            HorizontalPagerIndicator(
                pagerState = state,
                pageCount = carouselItemState.size,
                modifier = Modifier,
                activeColor = colorResource(R.color.kis_secondary_dark_grey),
                inactiveColor = colorResource(R.color.kis_lighter_grey),
                indicatorWidth = 8.dp,
                indicatorHeight = 8.dp,
                spacing = 8.dp
            )
        }
    }
}

@Composable
fun LaunchEffect(
    onPagingSwipe: (Int) -> Unit,
    pagerState: PagerState
) {
    // The coroutine restarts only when the pager state changes. A new onPagingSwipe lambda passed
    // in a later recomposition is not picked up, and the one captured at start keeps being called.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page first. With prevPage starting at 0, opening on page
        // 0 makes no call. If the effect starts on page 3, 3 differs from 0 and onPagingSwipe(3)
        // fires at once.
        var prevPage: Int = 0

        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (prevPage != page) {
                onPagingSwipe(page)
            }
            // Updating after the check means a move from page 1 to 2 reports 2 exactly once.
            prevPage = page
        }
    }
}

@Preview
@Composable
private fun StoryCarouselPreview() {
    // Previews a single card with fixed sample values, without a view model or pager.
    CarouselPagingView(CarouselItem(null, "1", "sample description text", "Exclusive Partner Benefits", 1))
}
