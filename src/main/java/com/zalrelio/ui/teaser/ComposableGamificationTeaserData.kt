/*
 * Holds the title, subtitle, painters and optional Lottie composition with float values for a
 * gamification teaser. Its optional fields default to null.
 */
package com.zalrelio.ui.teaser

import androidx.compose.ui.graphics.painter.Painter
import com.airbnb.lottie.LottieComposition

data class ComposableGamificationTeaserData(
    val title: String,
    val subtitle: String,
    val background: Painter,
    val icon: Painter? = null,
    val lottie: LottieComposition? = null,
    val lottieAnimation: Float? = null,
    val animation: Float? = null
)
