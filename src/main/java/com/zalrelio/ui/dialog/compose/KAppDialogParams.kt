/*
 * Bundles the content, click callbacks and layout settings for a dialog with an optional icon, a
 * title, a description and up to three buttons, as one immutable value.
 */
package com.zalrelio.ui.dialog.compose

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Every property has a default, so callers set only what they need. Texts and icons start as null,
 * the callbacks as no-op lambdas, the description at four centred lines, and both button paddings
 * at 10.dp. Lambda properties compare by reference, so two instances built with separately created
 * callbacks are never equal.
 */
data class KAppDialogParams(
    val icon: Painter? = null,
    val iconSize: DpSize? = null,
    val iconImageTitle: Painter? = null,
    val iconImageDescription: String? = null,
    val primaryButtonIcon: Painter? = null,
    val primaryButtonIconImageDescription: String? = null,
    val title: String? = null,
    val description: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val tertiaryButtonText: String? = null,
    val onPrimaryButtonClick: () -> Unit = {},
    val onSecondaryButtonClick: () -> Unit = {},
    val onTertiaryButtonClick: () -> Unit = {},
    val onDismissRequest: () -> Unit = {},
    val isOutlinedButtonStyle: Boolean = false,
    val descriptionMaxLines: Int = 4,
    val descriptionTextAlign: TextAlign = TextAlign.Center,
    val buttonsVerticalPadding: Dp = 10.dp,
    val buttonsHorizontalPadding: Dp = 10.dp
)
