/*
 * Supplies every HeaderType entry, in declaration order, to Compose previews taking a HeaderType
 * parameter.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class HeaderTypeProvider : PreviewParameterProvider<HeaderType> {
    override val values: Sequence<HeaderType> = HeaderType.entries.asSequence()
}
