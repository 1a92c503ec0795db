/*
 * A single stateless instance for places that require a LayoutCoordinates callback but should
 * react to nothing.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.ui.layout.LayoutCoordinates

// Ignores layout coordinate updates.
internal object EmptyLayoutCoordinatesListener : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) = Unit
}
