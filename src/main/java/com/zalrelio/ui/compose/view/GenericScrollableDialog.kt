/*
 * Shows a dialog whose body scrolls vertically above a pinned footer, with one remembered scroll
 * state driving both the scrolling box and the footer's shadow.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The elevation argument, in dp, reaches only the footer, while the outer surface always has none.
 */
@Composable
fun GenericScrollableDialog(
    modifier: Modifier,
    shape: Shape,
    elevation: Int,
    scrollableContent: @Composable () -> Unit,
    fixedContent: @Composable () -> Unit,
    onDismissRequest: () -> Unit
) {
    val scrollState = rememberScrollState()
    // Turning off the platform default width lets the caller's modifier set the dialog's width.
    Dialog(
        onDismissRequest = { onDismissRequest.invoke() },
        DialogProperties(
            usePlatformDefaultWidth = false
        ),
    ) {
        Surface(modifier = modifier, shape = shape, elevation = 0.dp) {
            Column {
                // Weight 1 gives this box only the height left after the footer is measured, so
                // long content never pushes the footer off screen.
                Box(
                    modifier =
                    Modifier
                        .weight(1f)
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.TopStart,
                ) {
                    scrollableContent.invoke()
                }
                // The fixed part only casts a shadow while the content above it can scroll
                Surface(elevation = if (scrollState.canScrollBackward || scrollState.canScrollForward) elevation.dp else 0.dp) {
                    fixedContent.invoke()
                }
            }
        }
    }
}
