/*
 * Shows an error dialog with a single action, which closes it, so the caller handles only one
 * outcome.
 */
package com.zalrelio.contentpartnership.ui.geolocation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zalrelio.ui.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * Shown when the user's location is not in Germany.
 */
@Composable
internal fun NotInGermanyDialog(onClose: () -> Unit) {
    // No secondary button text or handler is passed, so those fields take their KAppDialogParams
    // defaults. The primary button and dismissal both call onClose, so every way of leaving the
    // dialog ends the same way.
    KAppDialog(
        params = KAppDialogParams(
            icon = painterResource(id = R.drawable.ic_error_main),
            title = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_not_in_germany_dialog_title),
            description = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_not_in_germany_dialog_subtitle),
            primaryButtonText = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_close_this_offer_button_text),
            onPrimaryButtonClick = onClose,
            onDismissRequest = onClose
        )
    )
}

@Preview(name = "NotInGermanyDialog in English", locale = "en", showBackground = true)
@Preview(name = "NotInGermanyDialog in German", locale = "de", showBackground = true)
@Composable
fun NotInGermanyDialogPreview() {
    // Trailing-lambda syntax passes an empty onClose.
    NotInGermanyDialog { }
}
