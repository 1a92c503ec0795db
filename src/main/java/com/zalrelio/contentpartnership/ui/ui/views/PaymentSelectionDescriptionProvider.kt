/*
 * Supplies the integers 0 through 4 as preview parameters, one preview render per value.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PaymentSelectionDescriptionProvider : PreviewParameterProvider<Int> {
    override val values: Sequence<Int> = sequenceOf(
        0,
        1,
        2,
        3,
        4,
    )
}
