/*
 * Shows a full-width, rounded, clickable campaign banner whose image comes from the view model's
 * state, resolved to a drawable through BlackWeekBannerMapper. Nothing is drawn when the state
 * holds no banner type or when the mapper has no image for it. The preview places the banner below
 * some top padding.
 */
package com.zalrelio.marketplace.campaign.blackweek.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun BlackWeekBannerView(
    modifier: Modifier = Modifier,
    onBlackWeekBannerClicked: () -> Unit,
    model: BlackWeekBannerViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, which lets the view model's
    // WhileSubscribed upstream stop after its timeout.
    val state by model.state.collectAsStateWithLifecycle()
    // The initial state carries a null type, so no banner appears until the use case emits one.
    state.blackWeekBannerType?.let {
        val imageResource = BlackWeekBannerMapper.getBlackWeekBannerDrawable(it)
        imageResource?.let {
            // The layout modifiers are chained onto the caller's modifier, so the caller's own
            // settings come first. The null contentDescription keeps the image out of
            // accessibility announcements.
            Image(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        onBlackWeekBannerClicked()
                    },
                painter = painterResource(id = it),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

@Preview
@Composable
fun BlackWeekBannerViewPreview() {
    Column(
        modifier = Modifier.padding(top = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BlackWeekBannerView(onBlackWeekBannerClicked = {})
    }
}
