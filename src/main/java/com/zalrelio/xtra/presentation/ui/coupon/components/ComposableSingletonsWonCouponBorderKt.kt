/*
 * Holds two fixed preview layouts, each stacking a WonCouponBorder above placeholder coupon text
 * in a top-aligned, start-aligned column. The two layouts differ only in the border's message and
 * the body text. Together they show WonCouponBorder once with a message and once with an empty
 * one.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the won-coupon border previews.
object ComposableSingletonsWonCouponBorderKt {
    /**
     * Passes a German congratulation message, so this is the case where the border has text to
     * display.
     */
    internal val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
           WonCouponBorder(
               message = "Glückwunsch! Sie haben gewonnen!",
           )
           // fillMaxWidth gives TextAlign.Center the full column width to center within. Without
           // it, the Text would wrap to its own width and centering would have no visible effect.
           Text(
               text = "Coupon Content Would Go Here",
               modifier = Modifier
                   .fillMaxWidth()
                   .padding(all = 16.dp),
               textAlign = TextAlign.Center,
           )
        }
    }
    internal val lambda2: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
           // An empty string is passed as the message, making this the no-message counterpart to
           // lambda1.
           WonCouponBorder(
               message = "",
           )
           Text(
               text = "Regular Coupon Content",
               modifier = Modifier
                   .fillMaxWidth()
                   .padding(all = 16.dp),
               textAlign = TextAlign.Center,
           )
        }
    }
}
