/*
 * Draws a circular radio-style indicator: a 28dp white circle with a 1dp border in the given
 * color, plus a 10dp green dot in its center that shows only when the shared selectedOption value
 * equals this button's index and selected is true. The view only reads the state and never writes
 * it, so callers must change the value themselves. A preview renders it once for each state from
 * RadioButtonCustomViewProvider.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.zalrelio.ui.R

/**
 * Several buttons can share one selectedOption state, each with its own index; reading the value
 * here means a change recomposes them all, and with distinct indexes at most one shows the dot.
 */
@Composable
fun RadioButtonCustomView(
    modifier: Modifier,
    selectedOption: MutableState<Int>,
    index: Int,
    selected: Boolean = true,
    @ColorRes colorRes: Int = R.color.black
) {
    Box(
        modifier = modifier
            .testTag("common_radio_button_border")
            .size(28.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = colorRes),
                shape = CircleShape
            )
            .background(
                color = Color.White,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both conditions must hold, so selected false hides the dot even when the index matches;
        // for example, value 1 with index 0 leaves the circle empty.
        if (selectedOption.value == index && selected) {
            Box(
                modifier = Modifier
                    .testTag("common_radio_button_inside_green_dot")
                    .size(10.dp)
                    .background(
                        color = colorResource(id = R.color.success_green),
                        shape = CircleShape
                    )
            )
        }
    }
}


@Preview
@Composable
fun RadioButtonCustomViewPreview(
    @PreviewParameter(RadioButtonCustomViewProvider::class) selectedOption: MutableState<Int>,
) {
    // remember keeps the same state object across recompositions of the preview.
    val state = remember {
        selectedOption
    }
    // With index 0, the provider's first state (value 0) shows the dot and the second (value 1)
    // shows an empty circle.
    RadioButtonCustomView(modifier = Modifier, selectedOption = state, 0)
}
