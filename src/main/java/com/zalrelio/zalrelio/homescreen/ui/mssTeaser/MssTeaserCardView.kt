/*
 * Draws a home-screen teaser card for self-scanning. MssTeaserBackground paints a red gradient
 * with a logo at the top left and an image at the bottom right, and the card passes it in as the
 * teaser's custom background. MssTeaserCardView reads the view model's state during composition
 * and turns it into badge text and label. It builds a CommonHomeTeaserState and asks the view
 * model for a navigation target only when the main action is clicked.
 */
package com.zalrelio.zalrelio.homescreen.ui.mssTeaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.ui.teaser.CommonHomeTeaser
import com.zalrelio.ui.teaser.CommonHomeTeaserState

@Composable
fun MssTeaserBackground() {
    // With no start or end offsets given, the gradient runs diagonally from the top-left to the
    // bottom-right of the drawn area.
    val brush = Brush.linearGradient(
        listOf(
            colorResource(R.color.kis_dark_red),
            colorResource(R.color.kis_red)
        )
    )
    Box(
        Modifier
            .fillMaxSize()
            .background(brush, RectangleShape)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_mss_k_scan_logo),
            contentDescription = null,
            modifier = Modifier.padding(12.dp)
        )

        // Box stacks later children on top, so this image sits over the logo where they overlap;
        // ContentScale.Inside never scales it up beyond its own size.
        Image(
            painter = painterResource(id = R.drawable.mss_teaser_bg),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp),
            contentScale = ContentScale.Inside
        )
    }
}

@Preview
@Composable
fun MssTeaserBackgroundPreview() {
    MssTeaserBackground()
}

@Composable
fun MssTeaserCardView(
    model: MssTeaserCardViewModel = hiltViewModel(),
    onClick: (LegacyNavigationDirections) -> Unit
) {
    val viewState = model.getViewState()

    // No basket means both badge values are null; a basket with itemCount 3 gives the badge "3"
    // plus the resource label.
    val (basketQuantityText, basketQuantityLabel) = when (viewState) {
        is MssTeaserCardViewModel.ViewState.NoCurrentBasket -> null to null
        is MssTeaserCardViewModel.ViewState.WithCurrentBasket -> viewState.itemCount.toString() to stringResource(
            R.string.mss_teaser_label
        )
    }
    val data = CommonHomeTeaserState(
        title = stringResource(R.string.self_scanning),
        subtitle = stringResource(R.string.mss_teaser_subtitle),
        customBackground = { MssTeaserBackground() },
        badgeText = basketQuantityText,
        badgeTextSubLabel = basketQuantityLabel
    )

    // The direction is computed inside the lambda, so it reflects the login and loyalty status at
    // click time, not at composition.
    CommonHomeTeaser(teaserState = data, onMainActionClick = { onClick(model.getNavigationDirection()) })
}
