/*
 * Shows a full-screen overview of leaflet pages: a white column with a shadowed toolbar holding a
 * close icon and a title, above a two-column lazy grid of page thumbnails. ThumbnailOverviewScreen
 * passes onClose to the toolbar, and passes the page list and onThumbnailClick to the grid. Each
 * grid cell reports its zero-based position when tapped, but is labelled and test-tagged with the
 * one-based page number. Thumbnails load asynchronously through Coil, and a logo placeholder shows
 * while they load or if they fail.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
private fun OverviewToolbar(
    onClose: () -> Unit,
) {
    // The surface's white background and 24.dp shadow span the full width, including the status
    // bar area, because statusBarsPadding is applied to the inner row and not to the surface.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        shadowElevation = 24.dp,
    ) {
        // Marking the row as a traversal group makes the traversalIndex values 1 and 2 on its
        // children put the close icon before the title for accessibility focus.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .semantics { isTraversalGroup = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the icon itself is clickable and calls onClose; the row and the title do not
            // respond to taps.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_black_24dp),
                contentDescription = stringResource(id = R.string.close),
                modifier =
                    Modifier
                        .size(24.dp)
                        .clickable(onClick = onClose)
                        .testTag("leaflet_back_left_icon")
                        .semantics { traversalIndex = 1f },
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = stringResource(id = R.string.leaflet_overview),
                modifier =
                    Modifier
                        .testTag("leaflet_bar_title")
                        .semantics { traversalIndex = 2f },
                style =
                    TextStyle(
                        color = Color.DarkGray,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = zalrelioFontFamily,
                        lineHeight = 24.sp,
                    ),
            )
        }
    }
}

/**
 * The grid has exactly two columns. Its traversalIndex of 3 puts it after the toolbar, whose index
 * is the default 0, when accessibility services move focus.
 */
@Composable
private fun ThumbnailGrid(
    pages: List<LeafletPageData>,
    onThumbnailClick: (Int) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier =
            Modifier
                .fillMaxSize()
                .semantics { traversalIndex = 3f },
        contentPadding = PaddingValues(12.dp),
    ) {
        // Grid items are generated by count, so index runs from 0 to pages.size - 1. An empty list
        // gives an empty grid below the toolbar.
        items(pages.size) { index ->
            val data = pages[index]
            // The display number is shifted by one, but the callback is not: the first page is
            // labelled and tagged 1, while tapping it calls onThumbnailClick(0).
            ThumbnailItem(index + 1, data) { onThumbnailClick(index) }
        }
    }
}

/**
 * index is the one-based page number. It is used only for the accessibility text and the test
 * tags; the tap is handled by onClick.
 */
@Composable
internal fun ThumbnailItem(
    index: Int,
    data: LeafletPageData,
    onClick: () -> Unit,
) {
    val cd = stringResource(R.string.leaflet_a11y_thumbnail_tap, index)

    // The modifiers apply in order. Padding comes first and adds a 12.dp margin outside the card,
    // on top of the grid's 12.dp content padding. The shadow and clip then share the 7.05.dp
    // rounded shape. Because clickable comes after the clip, the ripple stays inside the rounded
    // corners.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(7.05.dp),
                    clip = true,
                    ambientColor = Color.Black,
                    spotColor = Color.Black,
                ).clip(RoundedCornerShape(7.05.dp))
                .background(Color.White)
                .clickable(onClick = onClick)
                .semantics { contentDescription = cd }
                .testTag("leaflet_page_box_$index"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is cropped to fill the card. While it loads, and if it fails, the placeholder
        // is shown instead.
        SubcomposeAsyncImage(
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("leaflet_small_preview_page_$index"),
            model =
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(data.thumbnail)
                    .crossfade(true)
                    .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            loading = { ThumbnailPlaceholder() },
            error = { ThumbnailPlaceholder() },
        )
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun ThumbnailOverviewScreen(
    pages: List<LeafletPageData>,
    onClose: () -> Unit,
    onThumbnailClick: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OverviewToolbar(
            onClose = onClose,
        )

        ThumbnailGrid(
            pages = pages,
            onThumbnailClick = onThumbnailClick,
        )
    }
}

@Composable
internal fun ThumbnailPlaceholder() {
    // The aspect ratio gives the placeholder a height of 1.625 times its width. For example, a
    // 160.dp-wide cell becomes 260.dp tall, which gives the card a height before any image
    // arrives.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .aspectRatio(1 / 1.625F),
        contentAlignment = Alignment.Center,
    ) {
        // The 48.dp logo is centred in the placeholder and is decorative, so it has no content
        // description.
        Image(
            modifier = Modifier.size(48.dp),
            painter = painterResource(id = R.drawable.ic_zalrelio),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}
