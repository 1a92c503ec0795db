package com.zalrelio.umbrella.loading

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalrelio.umbrella.R

/**
 * Decorative icon: Color.Unspecified keeps the drawable's own colours, and the null content
 * description leaves it out of accessibility output.
 */
private val backgroundIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_settings_tool),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}
