/*
 * Supplies two preview states, holding 0 and 1, so the radio button preview renders both selected
 * and unselected.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class RadioButtonCustomViewProvider : PreviewParameterProvider<MutableState<Int>> {
    override val values: Sequence<MutableState<Int>> = sequenceOf(
        mutableIntStateOf(0),
        mutableIntStateOf(1)
    )
}
