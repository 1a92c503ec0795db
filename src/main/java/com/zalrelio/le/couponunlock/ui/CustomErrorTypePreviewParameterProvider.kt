/*
 * Feeds every CustomErrorType constant to Compose previews, giving one preview per value.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class CustomErrorTypePreviewParameterProvider : PreviewParameterProvider<CustomErrorType> {
    override val values = CustomErrorType.entries.asSequence()
}
