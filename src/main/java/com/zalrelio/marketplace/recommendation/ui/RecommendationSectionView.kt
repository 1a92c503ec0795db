/*
 * Renders one recommendation section as a header above a horizontally scrolling row of items, and
 * reports which items are on screen. The row's scroll state feeds a derived list of indices for
 * items shown at least to the RECOMMENDATION_SHOWN_PERCENTAGE threshold. VisibleListener maps
 * those indices back to section items and sends them, with the section info, to the listener. The
 * title is resolved from a literal string or a resource before the header is drawn.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.recommendationListenerPreview
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.util.RECOMMENDATION_SHOWN_PERCENTAGE
import com.zalrelio.ui.composeutils.visibleItems

/**
 * Uses an empty item list, so each locale preview shows only the header above an empty row.
 */
@Preview(locale = "en", name = "MarketplaceTeaser in English")
@Preview(locale = "de", name = "MarketplaceTeaser in German")
@Preview(locale = "cs", name = "MarketplaceTeaser in Czech")
@Preview(locale = "sk", name = "MarketplaceTeaser in Slovak")
@Preview(locale = "pl", name = "MarketplaceTeaser in Polish")
@Composable
private fun RecommendationListViewPreview() {
    Column(Modifier.background(Color.White)) {
        RecommendationSectionView(
            section = RecommendationSectionUi(
                items = emptyList(),
                info = RecommendationSectionUi.Info(
                    SectionTitle.StringTitle("Klein aber oho! Die richtigen Haushaltskleingeräte"),
                    "Klein aber oho! Die richtigen Haushaltskleingeräte 3",
                    "Some label",
                    Recommendation.Type.BESTSELLER,
                    123,
                    HeaderType.MORE,
                ),
            ),
            recommendationListener = recommendationListenerPreview,
        )
    }
}

@Composable
fun RecommendationSectionView(
    section: RecommendationSectionUi,
    recommendationListener: RecommendationListener,
) {
    val listState = rememberLazyListState()
    // derivedStateOf lets readers recompose only when the index list itself changes, not on every
    // scroll offset change; remember is keyed on listState so the derivation follows the same
    // state the row uses.
    val visibleItems by remember(listState) {
        derivedStateOf { listState.visibleItems(RECOMMENDATION_SHOWN_PERCENTAGE).map { it.index } }
    }

    // The when covers both title kinds; the resource case has to be resolved here, inside
    // composition, because stringResource is composable.
    val title = when (val title = section.info.title) {
        is SectionTitle.StringTitle -> title.value
        is SectionTitle.ResourceTitle -> stringResource(title.resId)
    }

    // Passing a lambda defers the read of visibleItems into VisibleListener, so a change in
    // visible indices recomposes that listener rather than the whole section.
    VisibleListener(section, recommendationListener, { visibleItems })

    Column(
        modifier = Modifier.padding(bottom = 16.dp),
    ) {
        RecommendationSectionHeaderView(
            title = title,
            headerType = section.info.headerType,
            recommendationListener = recommendationListener,
            type = section.info.type,
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(spaceInBetween),
        ) {
            // Keys use offerId when present and otherwise combine productId with the item's
            // hashCode; keys must stay unique within the row, since LazyRow rejects duplicates.
            items(
                count = section.items.size,
                key = { section.items[it].let { item -> item.offerId ?: (item.productId + item.hashCode()) } },
                itemContent = {
                    val item = section.items[it]
                    RecommendationItemView(
                        item = item,
                        sectionInfo = section.info,
                        recommendationListener = recommendationListener,
                    )
                },
            )
        }
    }
}

@Composable
private fun VisibleListener(
    section: RecommendationSectionUi,
    recommendationListener: RecommendationListener,
    visibleItemsPos: () -> List<Int>,
) {
    // Keyed on the index list and the section, so the effect restarts and reports again whenever
    // the visible set or the section changes, including the first, possibly empty, set.
    LaunchedEffect(visibleItemsPos(), section) {
        // getOrNull drops indices that no longer exist in the section, so index 5 against a
        // three-item list adds nothing instead of throwing.
        val items = visibleItemsPos().mapNotNull { section.items.getOrNull(it) }
        // The call is made even when no items are visible, so the listener receives an empty
        // analytics list.
        recommendationListener.onItemsVisible(
            OnItemsVisibleInfo(
                sectionInfo = section.info,
                analyticsItems = items.map { it.analyticsItem },
            ),
        )
    }
}
