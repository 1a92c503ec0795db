/*
 * Shows a dialog that switches between an invalid-credentials prompt and a no-internet prompt,
 * following the view model's uiState. The composable turns the current state into one set of
 * dialog parameters and hands it to KAppDialog. It also collects the view model's navigation
 * effects and passes the edit-profile URL to onNavigateToProfile. All three network-error actions
 * reset the view model to InvalidCredentials before calling onDismiss, so the view model is back
 * in its first state when the dialog closes.
 */
package com.zalrelio.echarge.ui.invalidcredentialsdialog

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelio.echarge.R
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

const val TOOLBAR_PADDING = "toolbar_padding"

const val URL_KEY = "url"

const val TOOLBAR_TITLE_KEY = "toolbar_title"

const val TOOLBAR_BACK_ICON = "toolbar_back_icon"

const val OPENED_WITH_NAV = "opened_with_nav"

@Composable
fun InvalidCredentialsDialog(
    model: InvalidCredentialsDialogViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onNavigateToProfile: (String) -> Unit
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on Unit, this collection starts once when the composable enters and is not restarted
    // by recomposition, so events from the channel-backed flow are received by a single collector.
    LaunchedEffect(Unit) {
        model.navigationEffect.collect {
            when (it) {
                is NavigationEffect.OpenEditProfile -> onNavigateToProfile(it.url)
            }
        }
    }

    // Each state maps to one parameter set, and the dialog is rebuilt whenever uiState changes.
    val params = when (state) {
        DialogUiState.NetworkError -> KAppDialogParams(
            icon = painterResource(R.drawable.ic_warning_big),
            title = stringResource(R.string.no_internet_dialog_title),
            description = stringResource(R.string.no_internet_dialog_message),
            primaryButtonText = stringResource(R.string.no_internet_dialog_button),
            secondaryButtonText = stringResource(R.string.cancel),
            onPrimaryButtonClick = {
                openConnectionSettings(context)
                model.onNetworkErrorDismissed()
                onDismiss()
            },
            onSecondaryButtonClick = {
                model.onNetworkErrorDismissed()
                onDismiss()
            },
            onDismissRequest = {
                model.onNetworkErrorDismissed()
                onDismiss()
            },
        )

        // The primary button does not dismiss. The view model either switches the dialog to
        // NetworkError when offline or emits OpenEditProfile. If no URL is returned, nothing
        // visible happens.
        DialogUiState.InvalidCredentials -> KAppDialogParams(
            icon = painterResource(R.drawable.ic_error_main),
            title = stringResource(R.string.emobility_invalid_credentials_dialog_title),
            description = stringResource(R.string.emobility_invalid_credentials_dialog_description),
            primaryButtonText = stringResource(R.string.emobility_invalid_credentials_dialog_primary_button),
            secondaryButtonText = stringResource(R.string.ok),
            onPrimaryButtonClick = model::onEditProfileClicked,
            onSecondaryButtonClick = onDismiss,
            onDismissRequest = onDismiss,
        )
    }

    KAppDialog(params = params)
}

/**
 * Starting the settings activity can throw, for example when no activity handles the action. The
 * exception is logged at debug level and swallowed, so the calling click handler still goes on to
 * reset state and dismiss.
 */
private fun openConnectionSettings(context: Context) {
    try {
        val intent = Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
        context.startActivity(intent)
    } catch (ex: Exception) {
        Log.d(
            NoInternetDialog::class.java.simpleName,
            ex.toString() + ".message"
        )
    }
}
