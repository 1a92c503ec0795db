/*
 * Feeds two sample discount labels, a percentage and a currency amount, to Compose previews.
 */
package com.zalrelio.marketplace.common.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class SamplePercentageProvider : PreviewParameterProvider<String> {

    override val values: Sequence<String> = sequenceOf("-20%", "-€100")
}
