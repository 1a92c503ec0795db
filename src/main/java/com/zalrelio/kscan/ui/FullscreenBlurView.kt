/*
 * Draws a full-screen, half-transparent dark overlay that centres its content, and can swallow
 * every tap so nothing beneath it reacts. The caller's modifier goes first, then the fill and the
 * colour, and an optional click handler with no effect. A preview centres a green square on it.
 */
package com.zalrelio.kscan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.ui.R

@Composable
fun FullscreenBlur(
    modifier: Modifier = Modifier,
    isClickable: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Starts as the caller's modifier, so the non-clickable case passes it through unchanged.
    var boxModifier = modifier
    if (isClickable) {
        // Remembered so the same interaction source survives recompositions while isClickable
        // stays true.
        val clickHandler = remember { MutableInteractionSource() }

        boxModifier = modifier
            .clickable(
                interactionSource = clickHandler,
                indication = null
                // ^^^ We have to do this because otherwise when click is initiated on container animation is played.
            ) {
                // simply consume all clicks
            }
    }

    // The caller's modifiers run before fillMaxSize, so any padding they add insets the overlay.
    Box(
        modifier = Modifier
            .then(boxModifier)
            .fillMaxSize()
            .background(colorResource(id = R.color.kis_secondary_dark_grey_transparency_50)), // TODO: blur
        contentAlignment = Alignment.Center
    ) {
        // Defaults to an empty lambda, giving a bare overlay.
        content()
    }
}

// Previews
@Preview(showBackground = true)
@Composable
fun FullscreenBlurPreview() {
    FullscreenBlur(
        isClickable = false,
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .size(200.dp)
                .background(Color.Green)
        )
    }
}
