/*
 * Provides a shared composable lambda that draws the settings-tool drawable as an icon.
 */
package com.zalrelio.umbrella.loading

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalrelio.umbrella.R

/**
 * Color.Unspecified keeps the drawable's own colors untinted, and the null content description
 * leaves the icon unannounced to accessibility services.
 */
internal val settingsIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_settings_tool),
        null,
        tint = Color.Unspecified
    )
}
