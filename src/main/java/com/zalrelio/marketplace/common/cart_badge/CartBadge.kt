/*
 * Draws a clickable cart badge in Compose, driven by a flow of BadgeState values. The caller
 * passes the StateFlow and an optional click handler; the composable collects the flow, and each
 * new state recomposes the badge. When the state is visible, the counter is shown in white on a
 * red background. The padded box has no content of its own, so only the badge is drawn.
 */
package com.zalrelio.marketplace.common.cart_badge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.marketplace.R
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun CartBadge(
    badgeStateFlow: StateFlow<BadgeState>,
    onClick: () -> Unit = {}
) {
    // collectAsState starts from the flow's current value and recomposes this function whenever
    // the StateFlow emits a new BadgeState.
    val badgeState by badgeStateFlow.collectAsState()
    // Forces high content alpha inside, so an inherited lower alpha cannot dim the badge text.
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
        BadgedBox(
            modifier = Modifier
                .padding(16.dp)
                .clickable(onClick = onClick),
            badge = {
                if (badgeState.isBadgeVisible()) {
                    // Emitted only when isBadgeVisible() is true; otherwise nothing is drawn,
                    // because content is empty.
                    Badge(
                        backgroundColor = colorResource(id = R.color.kis_red),
                        contentColor = Color.White
                    ) {
                        // Shows the raw counter through toString, so a count of 120 renders as 120
                        // with no capping.
                        Text(text = badgeState.badgeCounter.toString())
                    }
                }
            },
            content = {},
        )
    }
}
