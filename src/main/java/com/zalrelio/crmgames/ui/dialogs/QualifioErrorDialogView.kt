/*
 * Shows an error dialog only while the Qualifio game view model's state is Error. The icon, title,
 * text and button labels come from resource ids on that state, and any that are null are left out
 * of the dialog. Every way out (primary, secondary or dismiss) calls onGameNotStarted.
 */
package com.zalrelio.crmgames.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelio.crmgames.ui.qualifio.QualifioGameState
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

@Composable
fun QualifioErrorDialogView(viewModel: QualifioGameViewModel) {

    // Reading through collectAsState recomposes on each state change, so the dialog is drawn only
    // while the state is Error.
    val state = viewModel.gameState.collectAsState().value

    (state as? QualifioGameState.Error)?.apply {
        KAppDialog(
            KAppDialogParams(
                icon = iconResId?.let { painterResource(id = it) },
                title = stringResource(title),
                description = message?.let { stringResource(id = it) },
                primaryButtonText = buttonText?.let { stringResource(id = it) },
                secondaryButtonText = secondaryButtonText?.let { stringResource(id = it) },
                onPrimaryButtonClick = {
                    onPrimaryButtonClick?.invoke()
                    viewModel.onGameNotStarted()
                },
                onDismissRequest = { viewModel.onGameNotStarted() },

                onSecondaryButtonClick = { viewModel.onGameNotStarted() },
            )
        )
    }

}
