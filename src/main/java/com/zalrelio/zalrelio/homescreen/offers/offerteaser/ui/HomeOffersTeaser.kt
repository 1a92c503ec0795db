/*
 * Shows a home-screen teaser: a header with a title and a "show all" link, then a horizontal row
 * of offer cards and show-more tiles. HomeOffersTeaser passes each navigation command from
 * OfferTeaserViewModel to its caller and hands teaserInfo to that view model. It reads the view
 * model's offer state and passes it to OfferTeaserList. OfferTeaserList asks BestDealsViewModel
 * for action data at each card's position, and it calls the scroll-tracking callbacks based on the
 * list's scroll position.
 */
package com.zalrelio.zalrelio.homescreen.offers.offerteaser.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.offers.offerteaser.viewmodel.OfferTeaserViewModel
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataState
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferItem
import com.zalrelio.zalrelio.offer.bestdeal.model.ShowMoreItem
import com.zalrelio.zalrelio.offer.bestdeal.ui.OfferCardView
import com.zalrelio.zalrelio.offer.bestdeal.ui.ShowMoreView
import com.zalrelio.zalrelio.offer.bestdeal.viewmodel.BestDealsViewModel
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import kotlinx.coroutines.flow.filter

/**
 * Puts the title at the start of the row and the link and arrow at the end. Only the link text is
 * clickable. The arrow has a null content description, so screen readers skip it.
 */
@Composable
fun Header(onClick: () -> Unit, title: String) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read here in composable scope because the semantics lambda below is not composable and
        // cannot call stringResource.
        val showAllDescription = stringResource(id = R.string.voice_over_show_all)
        Text(
            modifier = Modifier.semantics { contentDescription = title },
            text = title,
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            lineHeight = 17.sp,
        )
        // The weighted spacer takes all leftover row width, which pushes the link and arrow to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1.0f))
        ClickableText(
            modifier = Modifier.semantics {
                contentDescription = showAllDescription
            },
            text = AnnotatedString(stringResource(id = R.string.show_all)),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                lineHeight = 17.sp,
            ),
            onClick = { onClick() },
        )
        Image(
            modifier = Modifier.padding(7.dp),
            painter = painterResource(id = R.drawable.ic_red_arrow_right),
            contentDescription = null,
        )
    }
}

@Composable
fun HomeOffersTeaser(
    offerTeaserViewModel: OfferTeaserViewModel = hiltViewModel(),
    bestDealsViewModel: BestDealsViewModel = hiltViewModel(),
    teaserInfo: String = "",
    onUnauthorizedAddToShoppingClick: () -> Unit,
    onNavigationCommand: (LegacyNavigationDirections) -> Unit,
    onClickAll: () -> Unit,
) {
    // Keyed on Unit, so it starts once when this enters composition and is cancelled when it
    // leaves. collect suspends for that whole time and forwards every emitted command.
    LaunchedEffect(Unit) {
        offerTeaserViewModel.navigationCommand.collect {
            onNavigationCommand(it)
        }
    }

    // Subscribing here makes this function recompose each time the view model emits a new
    // OfferDataState.
    val offerTeaserState = offerTeaserViewModel.offerTeaserState.collectAsState()
    val value = offerTeaserState.value
    // This runs on every recomposition of this function, not just when teaserInfo changes.
    offerTeaserViewModel.updateTeaserInfo(
        teaserInfo = teaserInfo,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .background(colorResource(id = R.color.kis_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header(
            onClick = onClickAll,
            title = stringResource(id = R.string.home_current_offers),
        )
        // isXtra is read again on each recomposition and passed to every card and show-more tile.
        OfferTeaserList(
            bestDealsViewModel = bestDealsViewModel,
            offerDataState = value,
            isXtra = bestDealsViewModel.isXtraActive(),
            onUnauthorizedAddToShoppingClick = onUnauthorizedAddToShoppingClick,
            onStartScroll = { offerTeaserViewModel.trackTeaserStartScroll() },
            onEndScroll = { offerTeaserViewModel.trackTeaserEndScroll() },
        )
    }
}

@Composable
fun OfferTeaserList(
    bestDealsViewModel: BestDealsViewModel,
    offerDataState: OfferDataState,
    isXtra: Boolean,
    onUnauthorizedAddToShoppingClick: () -> Unit,
    onStartScroll: () -> Unit,
    onEndScroll: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition, and both scroll effects below
    // observe this same state.
    val lazyListState = rememberLazyListState()

    // snapshotFlow emits only when the Boolean changes, so onStartScroll fires each time the list
    // moves away from item 0. For example, going from index 0 to 3 emits true once, going back to
    // 0 emits false (ignored), and scrolling away again fires once more.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.firstVisibleItemIndex != 0 }
            .collect {
                if (it) onStartScroll.invoke()
            }
    }

    // This emits each distinct first-visible index that is observed, and the filter keeps only
    // those above 5. Scrolling from index 4 to 8 can therefore call onEndScroll for 6, 7 and 8.
    // Indexes can be skipped if they change faster than the flow is collected.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .filter { it > 5 }
            .collect {
                onEndScroll.invoke()
            }
    }

    LazyRow(
        state = lazyListState,
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Keys come from commonId and must be unique within the row, or LazyRow throws. The item
        // object itself serves as the content type. Offer cards get their action data by row
        // index, and that index also counts show-more items. Item types other than OfferItem and
        // ShowMoreItem compose nothing.
        items(
            count = offerDataState.offerTeaserItems.size,
            key = { index -> offerDataState.offerTeaserItems[index].commonId },
            contentType = { index -> offerDataState.offerTeaserItems[index] },
        ) { index ->
            when (val item = offerDataState.offerTeaserItems[index]) {
                is OfferItem -> OfferCardView(
                    product = item.product,
                    info = offerDataState.offerDataInfo,
                    listener = item.listener,
                    offerActionData = bestDealsViewModel.getOfferActionData(
                        sL2ItemsUpdateListener = null,
                        position = index,
                    ),
                    onUnauthorizedAddToShoppingClick = onUnauthorizedAddToShoppingClick,
                    isXtra = isXtra,
                )

                is ShowMoreItem -> ShowMoreView(
                    showMoreData = item,
                    isXtra = isXtra,
                )

                else -> {
                    // Do nothing
                }
            }
        }
    }
}
