/*
 * Holds two prebuilt composable lambdas that draw the share and overview icons for the leaflet
 * screen. Each passes a null contentDescription to Icon and instead sets the localized description
 * through a semantics modifier.
 */
package com.zalrelio.zalrelio.tip.leafletv2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.zalrelio.zalrelio.R

/**
 * Both icons use Color.Unspecified as tint, so each drawable keeps its own colors rather than
 * taking a tint from the theme.
 */
object ComposableSingletonsLeafletScreenKt {
  // Share icon, described for accessibility via semantics
  internal val lambda1: @Composable () -> Unit = {
    val shareDescription = stringResource(R.string.leaflet_a11y_share)
    Icon(
      painter = painterResource(R.drawable.ic_share),
      contentDescription = null,
      modifier = Modifier.semantics { contentDescription = shareDescription },
      tint = Color.Unspecified,
    )
  }

  // Overview icon, described for accessibility via semantics
  internal val lambda2: @Composable () -> Unit = {
    val overviewDescription = stringResource(R.string.leaflet_a11y_overview)
    Icon(
      painter = painterResource(R.drawable.ic_offer_category),
      contentDescription = null,
      modifier = Modifier.semantics { contentDescription = overviewDescription },
      tint = Color.Unspecified,
    )
  }
}
