/*
 * Shows the question-mark drawable as the icon of a help button.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zalrelio.zalrelio.R

/**
 * Unspecified tint keeps the drawable's own colours, and the null description hides it from
 * accessibility services.
 */
val slTitleHelpButtonIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_questionmark),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
