/*
 * Renders one string resource as bold 16 sp text, callable only from inside a RowScope such as a
 * Row.
 */
package com.zalrelio.mss.ui.entry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalrelio.mss.R

@Composable
fun RowScope.MSSTermsAndConditionsReminderText() {
    // The string is resolved during composition, so it follows the current locale.
    Text(stringResource(R.string.mss_tnc_reminder_view), fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
