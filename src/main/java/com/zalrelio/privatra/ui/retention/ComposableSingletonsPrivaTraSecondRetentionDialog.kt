/*
 * Keeps the second retention dialog's body and its "not interested" label as composable lambdas in
 * object fields, so each lambda is built once and every read returns the same instance. The label
 * needs a RowScope receiver, so it can only run inside a row-scoped slot.
 */
package com.zalrelio.privatra.ui.retention

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The label shows one centered line in SemiBold 16 sp of the app font family. Longer text is cut
 * with an ellipsis rather than wrapped.
 */
internal object ComposableSingletonsPrivaTraSecondRetentionDialog {

    /**
     * Content of the second retention dialog: its scrollable view.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        PrivatraSecondRetentionDialogScrollableView()
    }

    /**
     * Label of the "not interested" text button.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mpay_privatra_retention_not_interested),
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
