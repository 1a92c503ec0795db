/*
 * Wraps a row in a swipe-to-dismiss box that accepts only end-to-start swipes and passes the row's
 * id to a callback once the swipe settles away from Settled. Behind the row, a red strip with a
 * trash icon widens as the swipe progresses. The icon's horizontal bias animates between the end
 * and start edges as progress crosses halfway. DefaultBackgroundContent draws that icon in a
 * vertically centered column.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.R

/**
 * The default bias of 1f puts the icon at the end edge, and the default tint is white.
 */
@Composable
internal fun DefaultBackgroundContent(
    painter: Painter,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    contentDescription: String? = null,
    horizontalAlignment: BiasAlignment.Horizontal = BiasAlignment.Horizontal(1f),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.padding(horizontal = 24.dp),
            tint = color,
        )
    }
}

@Composable
fun SwipeableItem(
    id: Long,
    onSwipe: (Long) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The state starts Settled, so the effect below does nothing on first composition.
    val state = rememberSwipeToDismissBoxState(SwipeToDismissBoxValue.Settled)
    // Keyed on id and onSwipe so a recomposed row reports its current id; only an EndToStart value
    // calls onSwipe.
    val onDismiss =
        remember(id, onSwipe) {
            { value: SwipeToDismissBoxValue ->
                if (value == SwipeToDismissBoxValue.EndToStart) {
                    onSwipe(id)
                }
                Unit
            }
        }

    // Material3 1.3 reports a completed swipe through the state's value
    LaunchedEffect(state.currentValue) {
        // Runs each time currentValue changes, and skips Settled so a swipe that snaps back to
        // rest never reports.
        if (state.currentValue != SwipeToDismissBoxValue.Settled) onDismiss(state.currentValue)
    }

    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            val progress = state.progress
            // Move the icon to the start once the swipe has passed halfway
            val animatedValue by animateFloatAsState(if (progress != 1f && !(progress < 0.5f)) -1f else 1f)
            val horizontalAlignment by remember { derivedStateOf { BiasAlignment.Horizontal(animatedValue) } }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                DefaultBackgroundContent(
                    modifier =
                        Modifier
                            .fillMaxWidth(progress)
                            .fillMaxHeight()
                            .background(LocalSelfscanColors.current.error)
                            .testTag("swipeBackground"),
                    painter = painterResource(R.drawable.ic_trash),
                    horizontalAlignment = horizontalAlignment,
                )
            }
        },
        modifier = modifier,
        enableDismissFromStartToEnd = false,
    ) {
        content()
    }
}
