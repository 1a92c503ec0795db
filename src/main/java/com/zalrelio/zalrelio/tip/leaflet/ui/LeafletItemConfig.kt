/*
 * Closed set of leaflet item size variants, each holding a width and height in Dp.
 */
package com.zalrelio.zalrelio.tip.leaflet.ui

import androidx.compose.ui.unit.Dp

sealed class LeafletItemConfig {
    data class Home(val width: Dp, val height: Dp) : LeafletItemConfig()
    data class Offers(val width: Dp, val height: Dp) : LeafletItemConfig()
}
