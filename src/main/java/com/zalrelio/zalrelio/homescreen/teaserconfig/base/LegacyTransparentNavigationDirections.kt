/*
 * Directions for the transparent activity; the tutorial dialog object is the only one.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

import kotlinx.parcelize.Parcelize

sealed class LegacyTransparentNavigationDirections : LegacyNavigationDirections() {

    @Parcelize
    data object PrivaTraTutorialDialog : LegacyTransparentNavigationDirections()
}
