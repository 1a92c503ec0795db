package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/**
 * Loading and error states share one placeholder, so a failed thumbnail looks the same as one
 * still loading.
 */
object ComposableSingletonsThumbnailOverviewScreenKt {
  // Placeholder shown while the thumbnail is loading
  internal val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State) -> Unit = {
    ThumbnailPlaceholder()
  }

  // Placeholder shown when the thumbnail could not be loaded
  internal val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State) -> Unit = {
    ThumbnailPlaceholder()
  }
}
