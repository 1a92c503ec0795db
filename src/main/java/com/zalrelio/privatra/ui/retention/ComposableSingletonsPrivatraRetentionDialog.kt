/*
 * Holds the retention dialog's close icon and its "remind me later" label as composable lambdas in
 * object fields, so each lambda is created once and every read returns the same instance. The
 * label needs a RowScope receiver; the icon needs none.
 */
package com.zalrelio.privatra.ui.retention

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Color.Unspecified leaves the icon drawable untinted in its own colors. Its content description
 * string is what accessibility services announce. The label matches the second dialog's style: one
 * centered SemiBold 16 sp line, ellipsized on overflow.
 */
internal object ComposableSingletonsPrivatraRetentionDialog {

    /**
     * Close icon of the retention dialog.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_btn),
            contentDescription = stringResource(R.string.mpay_privatra_retention_close_button_description),
            tint = Color.Unspecified
        )
    }

    /**
     * Label of the "remind me later" text button.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.mpay_privatra_retention_remind_me_later),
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
