/*
 * Renders a screen that shows a QR code with customer data, a loading spinner, an error message,
 * or an offline prompt with retry and back actions. EotScreen gets its view model through an
 * assisted Hilt factory that receives the type, ties the view model's onResume and onPause to the
 * lifecycle, and collects its uiState. It passes that state, along with localized header and body
 * texts, to the stateless EotScreenContent, which picks a view for each state. Retry calls the
 * view model's loadOrder. Back runs the caller's action.
 */
package com.elviren.selfscan.shared.eot

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elviren.selfscan.shared.eot.qrcode.AdditionalQrContent
import com.elviren.selfscan.shared.eot.qrcode.QrCodeView
import com.elviren.selfscan.shared.eot.qrcode.ShowAdditionalDataType
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.SelfscanTheme

@Composable
fun EotScreen(
    type: ShowAdditionalDataType,
    modifier: Modifier = Modifier,
    additionalDataContent: (@Composable () -> Unit)? = null,
    offlineBackButtonAction: () -> Unit = {},
) {
    // hiltViewModel keeps one instance per ViewModelStoreOwner, so the creation callback, and with
    // it the type, is used only when the view model is first created, not on recomposition.
    val viewModel =
        hiltViewModel<EotViewModel, EotViewModel.Factory>(creationCallback = { factory ->
            factory.create(
                type
            )
        })

    // With Unit as the key, recomposition never restarts the effect. onResume runs on every resume
    // and onPause on every pause or when the screen leaves composition, so the two calls
    // alternate.
    LifecycleResumeEffect(key1 = Unit) {
        viewModel.onResume()
        onPauseOrDispose {
            viewModel.onPause()
        }
    }

    // The strings are resolved here, so EotScreenContent takes plain strings and can be driven
    // from tests and previews without localization lookups.
    val headerText = localizedString(TranslatableString.EOT_HEADER_TITLE)
    val bodyText = localizedString(TranslatableString.EOT_BODY)

    // Collection pauses while the lifecycle is below STARTED. Reading value inside the Column
    // recomposes the content on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied to the outer column only; the content fills the space
        // inside it.
        EotScreenContent(
            state = uiState.value,
            modifier = Modifier.fillMaxSize(),
            topContent = additionalDataContent,
            headerText = headerText,
            bodyText = bodyText,
            onRetryClick = viewModel::loadOrder,
            onBackClick = offlineBackButtonAction,
        )
    }
}

@VisibleForTesting
@Composable
fun EotScreenContent(
    state: EotUiState,
    headerText: String,
    bodyText: String,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    topContent: (@Composable () -> Unit)? = null
) {
    // This is emitted ahead of the state column and outside it, so the caller's layout places it.
    // In EotScreen that is the top-arranged outer column, which puts it above the centred state
    // view.
    topContent?.invoke()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each state fills the centred column on its own. Only Content uses headerText and
        // bodyText.
        when (state) {
            is EotUiState.Content -> {
                EotContent(
                    qrCodeContent = state.qrCodeContent,
                    customerId = state.customerId,
                    customerName = state.customerName,
                    headerText = headerText,
                    bodyText = bodyText
                )
            }

            is EotUiState.Loading -> EotLoading()

            is EotUiState.Error -> {
                // The throwable's message is shown as is, without the localized strings used by
                // the other states.
                Text(text = "Error! ${state.throwable.message}")
            }

            // Without a connection the order can't be sent: try again, or go back to the cart.
            is EotUiState.Offline -> {
                Text(text = localizedString(TranslatableString.EOT_OFFLINE_TITLE), style = LocalSelfscanTextStyles.current.bodyLargeBold)
                Text(text = localizedString(TranslatableString.EOT_OFFLINE_TEXT), textAlign = TextAlign.Center, modifier = Modifier.padding(24.dp))
                // Retry goes back through the view model's loadOrder. Back comes from the caller
                // and is a no-op by default in EotScreen.
                Button(onClick = onRetryClick) { Text(text = localizedString(TranslatableString.EOT_OFFLINE_RETRY_BUTTON)) }
                TextButton(onClick = onBackClick) { Text(text = localizedString(TranslatableString.EOT_OFFLINE_BACK_BUTTON)) }
            }
        }
    }
}

@Composable
private fun EotContent(
    qrCodeContent: String,
    customerId: String,
    customerName: String?,
    headerText: String,
    bodyText: String,
    modifier: Modifier = Modifier
) {
    // The 24 dp padding wraps the header, the body and the QR code together.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = headerText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = LocalSelfscanTextStyles.current.bodyLargeBold,
        )

        Text(
            text = bodyText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = LocalSelfscanTextStyles.current.bodyLarge,
        )
        // A fixed 35 dp gap separates the texts from the QR code.
        Spacer(Modifier.height(35.dp))
        QrCodeView(
            data = qrCodeContent,
            additionalQrContent = when (customerName == null) {
                true -> AdditionalQrContent.CustomerId(customerId)
                false -> AdditionalQrContent.CustomerIdAndName(customerId, customerName)
            }
        )
    }
}

@Composable
private fun EotLoading(
    modifier: Modifier = Modifier
) {
    // The Box fills the available space, so the spinner is centred whatever the parent's
    // alignment. The "loading" test tag lets UI tests find it.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(64.dp)
                .testTag(tag = "loading")
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EotScreenContentPreview() {
    // The null customerName exercises the id-only caption branch. The empty topContent emits
    // nothing.
    val contentState = EotUiState.Content(
        qrCodeContent = "asdasd",
        customerId = "customerId",
        customerName = null
    )

    SelfscanTheme {
        EotScreenContent(
            state = contentState,
            headerText = "I am the header text",
            bodyText = "And I am some body placeholder. I am long enough so that I need a second line",
            onRetryClick = {},
            onBackClick = {},
            topContent = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun EotScreenLoadingPreview() {
    // The Start-aligned column shows that the Box's fillMaxSize still centres the spinner. This
    // preview has no SelfscanTheme.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EotLoading()
    }
}
