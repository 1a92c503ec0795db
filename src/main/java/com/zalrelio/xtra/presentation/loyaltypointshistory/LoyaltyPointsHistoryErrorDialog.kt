/*
 * Shows a modal error dialog for the loyalty points history, with the retry action on the primary
 * button and the dismiss action on both the close button and any outside dismissal.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.xtra.R

@Composable
fun LoyaltyPointsHistoryErrorDialog(onRetry: () -> Unit, onDismiss: () -> Unit) {
    // onDismiss serves both the close button and the dialog's dismiss request, so tapping outside
    // or pressing back acts exactly like Close.
    KAppDialog(
        params = KAppDialogParams(
            icon = painterResource(R.drawable.ic_warning_red_big),
            title = stringResource(R.string.loyalty_points_pagination_error_title),
            description = stringResource(R.string.loyalty_points_pagination_error_text),
            primaryButtonText = stringResource(R.string.try_again),
            secondaryButtonText = stringResource(R.string.close),
            onPrimaryButtonClick = onRetry,
            onSecondaryButtonClick = onDismiss,
            onDismissRequest = onDismiss,
        )
    )
}

@Preview
@Composable
private fun LoyaltyPointsHistoryErrorDialogPreview() {
    // Empty lambdas let the preview render without any screen state.
    LoyaltyPointsHistoryErrorDialog(onRetry = {}, onDismiss = {})
}
