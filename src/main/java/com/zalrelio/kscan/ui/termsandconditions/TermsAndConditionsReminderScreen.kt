/*
 * Shows a full-screen terms and conditions reminder, with a header and a close button above a
 * reminder view. The close, confirm and show-again actions go to the caller's callbacks, and this
 * screen keeps no state of its own.
 */
package com.zalrelio.kscan.ui.termsandconditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.elviren.selfscan.shared.ui.common.ScreenHeader

/**
 * Callbacks default to no-ops, so callers and the preview may omit them.
 */
@Composable
fun TermsAndConditionsReminderScreen(
    onAppBarCloseButtonClicked: () -> Unit = {},
    onStartScanningClicked: () -> Unit = {},
    onViewAgainClicked: () -> Unit = {},
) {
    Scaffold {
        // Scaffold's padding is applied, then consumed, so nested content does not apply those
        // same insets again.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .consumeWindowInsets(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ScreenHeader(
                title = stringResource(R.string.mss2_tnc_reminder_title),
                navigationIcon = {
                    AppBarNavigationButton(
                        onClick = { onAppBarCloseButtonClicked() },
                    )
                },
            )
            // The view's confirm action maps to starting a scan, and its show-again action maps to
            // viewing the terms again.
            TermsAndConditionsReminderView(
                onConfirmClick = onStartScanningClicked,
                onShowAgainClick = onViewAgainClicked,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TermsAndConditionsReminderScreenPreview() {
    // Uses the no-op default callbacks, so taps do nothing here.
    TermsAndConditionsReminderScreen()
}
