package com.elviren.selfscan.shared.eot.qrcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Empty content.
 */
internal val emptyContent: @Composable () -> Unit = {
}

/**
 * Dark gray box filling the available space, inset by 12dp.
 */
internal val paddedDarkGrayBox: @Composable () -> Unit = {
    Box(
        Modifier
            .padding(12.dp)
            .fillMaxSize()
            .background(Color.DarkGray)
    )
}

/**
 * Dark gray box filling the available space.
 */
internal val darkGrayBox: @Composable () -> Unit = {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.DarkGray)
    )
}
