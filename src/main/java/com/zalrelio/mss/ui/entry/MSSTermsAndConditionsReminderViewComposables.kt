/*
 * Holds the text for the terms and conditions reminder's button: a bold, 16sp string resource. It
 * is a composable lambda with a RowScope receiver, so it fits any parameter that expects a
 * button's row content.
 */
package com.zalrelio.mss.ui.entry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelio.mss.R

// content of the reminder view's text button
internal val termsAndConditionsReminderButtonContent: @Composable() (RowScope.() -> Unit) =
    @Composable {
        Text(
            stringResource(R.string.mss_tnc_reminder_view),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
        )
    }
