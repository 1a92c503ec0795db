/*
 * Draws a swipeable item's background as a trash icon tinted with the theme's error color.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.R

@Composable
fun SwipeableItemTrashBackground(offset: Float) {
    // The tint is read from LocalSelfscanColors where this is composed.
    DefaultBackgroundContent(
        painter = painterResource(R.drawable.ic_trash),
        color = LocalSelfscanColors.current.error
    )
}
