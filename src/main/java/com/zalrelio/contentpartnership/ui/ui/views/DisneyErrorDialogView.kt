/*
 * Shows a dialog whenever the view model's effects flow holds a dialog description, turning its
 * resource ids into a painter and strings for KAppDialog. The optional icon, message and button
 * texts are resolved only when their ids are non-null; otherwise null is passed. Both buttons and
 * the dismiss request first call clearDialogValue on the model; the buttons then run the dialog's
 * own callback, if it has one.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * Displays a Disney error dialog based on the dialog effects of the view model.
 */
@Composable
fun DisneyErrorDialogView(
    model: DisneyPlusViewModel = hiltViewModel()
) {
    // Collection starts from null, so nothing is drawn until the flow emits; any later null
    // emission also removes the dialog from composition.
    model.effects.collectAsState(initial = null).value?.let { showDialog ->
        KAppDialog(
            KAppDialogParams(
                icon = showDialog.iconResId?.let { resId ->
                    painterResource(id = resId)
                },
                title = stringResource(id = showDialog.title),
                description = showDialog.message?.let { resId ->
                    stringResource(id = resId)
                },
                primaryButtonText = showDialog.buttonText?.let { resId ->
                    stringResource(id = resId)
                },
                secondaryButtonText = showDialog.secondaryButtonText?.let { resId ->
                    stringResource(id = resId)
                },
                onPrimaryButtonClick = {
                    model.clearDialogValue()
                    showDialog.onPrimaryButtonClick?.invoke()
                },
                onSecondaryButtonClick = {
                    model.clearDialogValue()
                    showDialog.onSecondaryButtonClick?.invoke()
                },
                onDismissRequest = {
                    model.clearDialogValue()
                }
            )
        )
    }
}
