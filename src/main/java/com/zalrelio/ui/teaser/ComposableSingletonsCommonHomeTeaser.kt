/*
 * Draws the active coupon teaser as three images stacked in one full-size Box, where later
 * children paint over earlier ones, so the gradient lies beneath both coupon artworks.
 */
package com.zalrelio.ui.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.zalrelio.ui.R

/** Active coupon teaser: gradient background with centered and bottom-end coupon artwork. */
internal val commonHomeTeaserLambda: @Composable () -> Unit = {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // As the first child this is the bottom layer, and Crop scales it to cover the whole box,
        // clipping the overflow.
        Image(
            painterResource(id = R.drawable.teaser_active_blue_gradient),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Its own align overrides the box's TopStart default and centers this artwork.
        Image(
            painterResource(id = R.drawable.ic_coupon_entry_point_percent),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            contentScale = ContentScale.Crop
        )
        // Inside never enlarges the artwork and only shrinks it when it exceeds the box.
        Image(
            painterResource(id = R.drawable.coupons_teaser_active_view),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomEnd),
            contentScale = ContentScale.Inside
        )
    }
}
