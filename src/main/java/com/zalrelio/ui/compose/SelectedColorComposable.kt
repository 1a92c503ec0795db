package com.zalrelio.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zalrelio.ui.R

/*
SelectedColorComposable:
Returns the dark grey color for a selected state, otherwise the grey color.
*/
@Composable
fun selectedColorComposable(selected: Boolean): Color {
    // The colour is read from resources on each call, so it follows the current theme and
    // configuration rather than a fixed value.
    return if (selected) colorResource(
        id = R.color.kis_secondary_dark_grey
    ) else colorResource(
        id = R.color.kis_secondary_grey
    )
}
