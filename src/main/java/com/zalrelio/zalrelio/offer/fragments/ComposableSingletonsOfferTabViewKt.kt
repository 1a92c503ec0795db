/*
 * Holds one shared composable lambda that draws a transparent Divider, which takes up space
 * without showing a line.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsOfferTabViewKt {
    internal val lambda1: @Composable () -> Unit = @Composable {
        Divider(
            color = Color.Transparent,
        )
    }
}
