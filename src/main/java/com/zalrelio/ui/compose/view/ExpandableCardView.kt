package com.zalrelio.ui.compose.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import com.zalrelio.ui.R

/**
 * A composable lambda value that can be passed directly as a slot; its tint resolves from
 * resources during composition.
 */
val expandableCardArrowIcon: (@Composable () -> Unit) = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.arrow_down),
        contentDescription = "Drop-Down Arrow",
        tint = colorResource(R.color.kis_red))
}
