/*
 * Renders the offers-stream leaflet teaser: a title above a leaflet carousel whose clicks open a
 * leaflet and record analytics. OffersLeafletSmallTeaser owns the behaviour, while
 * OffersLeafletTeaser only handles layout and passes clicks and flings back through its two
 * callbacks. A list of exactly two leaflets becomes a fixed two-column row. Any other non-empty
 * list becomes a horizontally scrolling LazyRow whose item width comes from the measured width of
 * the row itself.
 */
package com.zalrelio.zalrelio.tip.leaflet.ui

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet
import com.zalrelio.zalrelio.tip.leafletv2.LeafletDestination
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase.LeafletConfig
import com.zalrelio.zalrelio.tip.leafletv2.model.LeafletScreenData
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.util.safeNavigate

/**
 * Chooses how a click opens a leaflet from leafletConfig. The two native configs navigate inside
 * the app with a bundle, and the webview config starts a separate activity. The conversion event
 * is tracked after either branch. Each fling that ends on the carousel sends a scroll event with
 * no parameters.
 */
@Composable
fun OffersLeafletSmallTeaser(
    leaflets: List<Leaflet>,
    leafletConfig: GetNativeLeafletAvailabilityUseCase.LeafletConfig,
    offersAnalyticsManager: OffersAnalyticsManager,
    navController: NavController
) {
    // Read during composition because CompositionLocals cannot be read inside the click lambda;
    // the lambda captures this value for starting the webview activity.
    val context = LocalContext.current
    Column {
        OffersLeafletTeaserTitle()
        OffersLeafletTeaser(
            leafletList = leaflets,
            onClick = { leaflet ->
                when (leafletConfig) {
                    LeafletConfig.NATIVE_NEW_POS, LeafletConfig.NATIVE_DEFAULT_POS -> {
                        val bundle = Bundle()
                        // The key must match the one the leaflet screen reads back, and the parcel
                        // marks the destination as OFFERS.
                        bundle.putParcelable(
                            "LEAFLET_SCREEN_DATA",
                            LeafletScreenData(
                                leaflet.leafletId,
                                leaflet.flyerUrl,
                                leaflet.title,
                                leaflet.leafletType,
                                leaflet.offerStartDate,
                                leaflet.offerEndDate,
                                leaflet.pages,
                                LeafletDestination.OFFERS
                            )
                        )

                        // Navigates from homeFragment through the leaflet-screen action, passing
                        // the bundle built above.
                        navController.safeNavigate(
                            R.id.homeFragment,
                            R.id.action_homeFragment_to_leafletScreen,
                            bundle
                        )
                    }

                    LeafletConfig.WEBVIEW_DEFAULT_POS -> {
                        // The webview path receives only the start date and flyer URL; the other
                        // leaflet fields are not passed.
                        TipCatalogueActivity_.intent(context)
                            .dateFrom(leaflet.offerStartDate)
                            .tipUrl(leaflet.flyerUrl)
                            .start()
                    }
                }

                offersAnalyticsManager.trackLeafletConversionEvent(
                    ">0>" +
                            HomeAnalyticsUtil.ConversionType.LEAFLET_CAROUSEL,
                    OffersAnalyticsManager.Companion.LeafletPage.OFFERS,
                    leaflet,
                )
            },

            onScroll = {
                offersAnalyticsManager.trackFirebaseCustomEvent(
                    "scroll_on_leaflet_teaser_offers_stream_abtest",
                    emptyMap()
                )
            }
        )
    }
}

/**
 * Lays out the leaflets and reports clicks and flings through callbacks. An empty list renders
 * nothing here, though the caller's title still shows.
 */
@Composable
fun OffersLeafletTeaser(
    leafletList: List<Leaflet>,
    onClick: (Leaflet) -> Unit,
    onScroll: () -> Unit
) {
    val currentDensity = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Starts at the screen width so the first frame has a usable size. It is replaced by the
    // measured LazyRow width once layout runs, which recomposes the item widths.
    var componentWidth by remember { mutableStateOf(configuration.screenWidthDp.dp) }
    // Reports a scroll on the carousel whenever a fling has ended
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                onScroll()
                // Returns the parent's result, so this connection only observes the fling and
                // consumes no velocity.
                return (super.onPostFling(consumed, available))
            }
        }
    }

    // Exactly two leaflets fill the width side by side without scrolling, so no scroll events are
    // possible in this layout.
    if (leafletList.size == 2) {
        // Removes 16dp of padding on each side and the 8dp gap, then splits the rest in two. For
        // example, a 360dp screen gives (360 - 32 - 8) / 2 = 160dp per leaflet.
        val widthLeaflet = ((configuration.screenWidthDp.dp - 32.dp) - 8.dp) / 2
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            leafletList.forEachIndexed { index, leaflet ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LeafletItem(
                        LeafletItemConfig.Offers(
                            widthLeaflet,
                            120.dp
                        ),
                        index,
                        leaflet,
                        onClick = { onClick(it) }
                    )
                }
            }
        }
    } else {
        // One leaflet, or three or more, takes the scrolling path.
        if (leafletList.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        componentWidth = with(currentDensity) {
                            // Converts measured pixels to dp with the current density so they can
                            // be compared with the dp widths below.
                            coordinates.size.width.toDp()
                        }
                    }
                    .nestedScroll(connection = nestedScrollConnection)
            ) {
                // The outer edges get 16dp and inner edges get 4dp, so neighbours are 8dp apart. A
                // single item is both first and last and gets 16dp on both sides.
                itemsIndexed(leafletList) { index, previewLeaflet ->
                    Column(
                        modifier = Modifier
                            .padding(
                                start = if (index == 0) 16.dp else 4.dp,
                                end = if (index == leafletList.size - 1) 16.dp else 4.dp,
                                top = 5.dp,
                                bottom = 5.dp
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // About two items fit per measured width. For example, 360dp gives 360 / 2
                        // - 4 - 16 = 160dp, the same as the two-leaflet row.
                        LeafletItem(
                            LeafletItemConfig.Offers(
                                componentWidth / 2 - 4.dp - 16.dp,
                                120.dp
                            ),
                            index,
                            previewLeaflet,
                            onClick = { onClick(it) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Section heading, indented 16dp to match the carousel's outer padding.
 */
@Composable
private fun OffersLeafletTeaserTitle() {
    Text(
        text = stringResource(id = R.string.leaflet_home_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp),
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        fontSize = 18.sp,
        fontWeight = FontWeight(600),
        fontFamily = zalrelioFontFamily,
        lineHeight = 24.sp
    )
}

@Preview
@Composable
fun OfferLeafletTeaserPreview() {
    // Sample leaflet with placeholder field values for the preview only.
    val leaflet = Leaflet(
        "1234",
        "leaflet",
        "23.03 - 04.08",
        "flyerUrl",
        "teaserImage",
        "teaserFullImage",
        "KDZ",
        "KDZ",
        null,
        "23.03",
        "04.08"
    )
    // Ten copies force the scrolling LazyRow path. The empty callbacks mean clicks and flings do
    // nothing in the preview.
    OffersLeafletTeaser(leafletList = MutableList(10) {
        leaflet
    }, {}, {})
}
