/*
 * Shows the first location dialog, which offers two choices: grant location access or decline the
 * offer. The caller supplies both actions. Dismissing the dialog without pressing a button runs
 * the same callback as declining, so the caller only ever sees two outcomes.
 */
package com.zalrelio.contentpartnership.ui.geolocation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * Initial dialog that asks users to allow access to their location, or to close this offer
 * and not engage at all.
 */
@Composable
internal fun InitialDialog(
    onAllow: () -> Unit,
    onCancel: () -> Unit
) {
    // No icon is passed here, unlike in LocationNotAllowedDialog and NotInGermanyDialog. The
    // title, text and button labels are all resolved for the current locale through
    // stringResource.
    KAppDialog(
        params = KAppDialogParams(
            icon = null,
            title = stringResource(R.string.disney_plus_geolocation_initial_dialog_title),
            description = stringResource(R.string.disney_plus_geolocation_initial_dialog_subtitle),
            primaryButtonText = stringResource(R.string.disney_plus_geolocation_initial_dialog_primary_button_text),
            onPrimaryButtonClick = onAllow,
            secondaryButtonText = stringResource(R.string.disney_plus_geolocation_close_this_offer_button_text),
            onSecondaryButtonClick = onCancel,
            onDismissRequest = onCancel
        )
    )
}

@Preview(name = "InitialDialog in English", locale = "en", showBackground = true)
@Preview(name = "InitialDialog in German", locale = "de", showBackground = true)
@Composable
fun InitialDialogPreview() {
    // Both callbacks are empty lambdas, so pressing a button in the preview does nothing.
    InitialDialog(onAllow = {}, onCancel = {})
}
