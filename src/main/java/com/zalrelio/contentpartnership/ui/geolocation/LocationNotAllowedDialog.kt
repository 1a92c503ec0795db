/*
 * Shows an error dialog with an icon for when location access has not been granted. It offers to
 * try again or to close the offer. The caller owns both outcomes: the primary button runs onAllow,
 * and both the secondary button and dismissal run onCancel.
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
 * Shown when a user has not allowed access to location services.
 */
@Composable
internal fun LocationNotAllowedDialog(onAllow: () -> Unit, onCancel: () -> Unit) {
    // Two R classes are used here. The imported one, from the shared UI module, supplies only the
    // icon. Every text comes from the fully qualified contentpartnership R, so those string IDs
    // must exist in that module.
    KAppDialog(
        params = KAppDialogParams(
            icon = painterResource(id = R.drawable.ic_error_main),
            title = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_location_not_allowed_title),
            description = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_not_in_germany_dialog_subtitle),
            primaryButtonText = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_location_not_allowed_primary_button_text),
            onPrimaryButtonClick = onAllow,
            secondaryButtonText = stringResource(com.zalrelio.contentpartnership.R.string.disney_plus_geolocation_close_this_offer_button_text),
            onSecondaryButtonClick = onCancel,
            onDismissRequest = onCancel
        ),
    )
}

@Preview(name = "LocationNotAllowedDialog in English", locale = "en", showBackground = true)
@Preview(name = "LocationNotAllowedDialog in German", locale = "de", showBackground = true)
@Composable
fun LocationNotAllowedDialogPreview() {
    // The arguments are passed by position, so the first empty lambda is onAllow and the second is
    // onCancel.
    LocationNotAllowedDialog({}, {})
}
