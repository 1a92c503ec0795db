/*
 * Draws the close icon image; as a RowScope extension it can only be called inside a Row.
 */
package com.zalrelio.umbrella.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zalrelio.umbrella.R

@Composable
internal fun RowScope.CloseButtonIcon() {
    Image(
        painter = painterResource(id = R.drawable.ic_close_black_24dp),
        contentDescription = "Close Button"
    )
}
