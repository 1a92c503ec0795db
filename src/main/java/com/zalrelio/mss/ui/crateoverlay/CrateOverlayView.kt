/*
 * Shows a crate overlay that follows the view model's viewState. It shows nothing while loading,
 * an error dialog on failure and the crate list on success. The dialog's button, dismissing the
 * dialog and confirming a crate all end in onDismiss, so the caller decides when the overlay
 * closes.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.mss.ui.crateoverlay.CrateOverlayViewViewModel.ViewState
import com.zalrelio.ui.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * hiltViewModel supplies the default model, so callers normally pass only onDismiss and maybe a
 * modifier.
 */
@Composable
fun CrateOverlayView(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    model: CrateOverlayViewViewModel = hiltViewModel()
) {
    // collectAsState recomposes this block on each new viewState value.
    when (val viewState = model.viewState.collectAsState().value) {
        is ViewState.Loading -> { }
        ViewState.Failed -> {
            // The modifier goes only to the success view, not to this dialog.
            KAppDialog(
                KAppDialogParams(
                    icon = painterResource(id = R.drawable.ic_error_main),
                    title = stringResource(id = com.zalrelio.mss.R.string.mss_crate_error_title),
                    description = stringResource(id = com.zalrelio.mss.R.string.mss_crate_error_text),
                    primaryButtonText = stringResource(id = com.zalrelio.mss.R.string.ok),
                    onPrimaryButtonClick = { onDismiss() },
                    onDismissRequest = { onDismiss() }
                )
            )
        }
        is ViewState.Success ->
            CrateSuccessOverlayView(
                modifier = modifier,
                crateItems = viewState.crates,
                onClickConfirmButton = {
                    model.onConfirm(it)
                    onDismiss()
                }
            )
    }
}
