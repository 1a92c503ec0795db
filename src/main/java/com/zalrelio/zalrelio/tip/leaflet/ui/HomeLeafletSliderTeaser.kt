/*
 * Renders the home screen's leaflet teaser from the view model's leaflet list, which is collected
 * as state and starts empty. It shows a title and then one of two layouts, both chosen again on
 * every recomposition from the list size: a fixed row for exactly two leaflets, or a horizontally
 * scrolling list for any other non-empty count. Each item click goes through one remembered
 * handler. That handler records an analytics conversion event when a manager is supplied and then
 * calls onClick. Flings that end inside the scrolling list are reported through onScroll.
 */
package com.zalrelio.zalrelio.tip.leaflet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leaflet.viewModel.LeafletViewModel
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun HomeLeafletSliderTeaser(
    viewModel: LeafletViewModel = hiltViewModel(),
    analyticsManager: OffersAnalyticsManager? = null,
    position: Int,
    onClick: (Leaflet) -> Unit,
    onScroll: () -> Unit
) {
    // filterNotNull skips null emissions, so the state keeps its last list instead of clearing.
    // The empty initial value means nothing but an empty Column shows until the first list
    // arrives.
    val leafletList = viewModel.leaflets.filterNotNull().collectAsState(listOf())
    // Remembered without keys, so one connection object lives for as long as this composable stays
    // in the composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs after a fling in the LazyRow ends, including flings the list consumed itself.
             * It only notifies the caller.
             */
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                onScroll()
                // The default implementation returns zero velocity, so this connection never
                // consumes any leftover fling.
                return super.onPostFling(consumed, available)
            }
        }
    }
    // Keyed on the three captured values so a new handler is built only when one of them changes.
    // For position 4 the label becomes ">4>" followed by the LEAFLET_CAROUSEL conversion type's
    // string form.
    val onLeafletItemClick = remember(analyticsManager, position, onClick) {
        { leaflet: Leaflet ->
            analyticsManager?.trackLeafletConversionEvent(
                ">$position>${HomeAnalyticsUtil.ConversionType.LEAFLET_CAROUSEL}",
                OffersAnalyticsManager.Companion.LeafletPage.HOME,
                leaflet
            )
            // Called whether or not tracking happened, so a null analyticsManager only skips the
            // event.
            onClick(leaflet)
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title appears only when there is at least one leaflet, so an empty list renders
        // nothing visible.
        if (leafletList.value.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.leaflet_home_title),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp
            )
        }
        // Exactly two leaflets split the screen width instead of scrolling. One leaflet, or three
        // or more, fall through to the LazyRow branch.
        if (leafletList.value.size == 2) {
            val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
            val itemSpacing = 8.dp
            // Takes away both 16dp side paddings and the single gap. On a 360dp-wide screen: (360
            // − 32 − 8) / 2 = 160dp per item, each 120dp tall.
            val itemSize = (screenWidthDp - (16.dp * 2) - itemSpacing) / 2

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
                verticalAlignment = Alignment.Top
            ) {
                leafletList.value.forEachIndexed { index, leaflet ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        LeafletItem(
                            config = LeafletItemConfig.Home(itemSize, 120.dp),
                            index = index,
                            leaflet = leaflet,
                            onClick = onLeafletItemClick
                        )
                    }
                }
            }
        } else if (leafletList.value.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollConnection)
            ) {
                // Padding is 16dp at the outer edges and 5dp start / 4dp end between items. A
                // single item gets 16dp on both sides because it is both first and last.
                itemsIndexed(
                    leafletList.value
                ) { index, item ->
                    Column(
                        modifier = Modifier.padding(
                            start = if (index == 0) 16.dp else 5.dp,
                            top = 5.dp,
                            end = if (index == leafletList.value.size - 1) {
                                16.dp
                            } else {
                                4.dp
                            },
                            bottom = 5.dp
                        ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Scrolling items use a fixed 160 by 230dp size, unlike the width-derived
                        // size in the two-item row.
                        LeafletItem(
                            config = LeafletItemConfig.Home(160.dp, 230.dp),
                            index = index,
                            leaflet = item,
                            onClick = onLeafletItemClick
                        )
                    }
                }
            }
        }
    }
}




@Preview
@Composable
private fun LeafletTeaserPreview() {
    // Passes no analytics manager, so preview clicks are not tracked.
    HomeLeafletSliderTeaser(analyticsManager = null, position = 4, onClick = { }, onScroll = {})
}
