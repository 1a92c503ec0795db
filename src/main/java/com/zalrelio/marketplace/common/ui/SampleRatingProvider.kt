package com.zalrelio.marketplace.common.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Supplies no, a half and a full rating for the rating view's preview.
 */
class SampleRatingProvider : PreviewParameterProvider<Float> {

    override val values: Sequence<Float> = sequenceOf(0f, 2.5f, 5f)
}
