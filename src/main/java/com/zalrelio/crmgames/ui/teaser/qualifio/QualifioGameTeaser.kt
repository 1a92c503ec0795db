/*
 * Renders a game teaser card and connects the view model's game state to host callbacks.
 * QualifioGameTeaser collects the teaser state and the consent flag, and mounts GameStateManager.
 * It loads the teaser state once, then draws QualifioGameTeaserContent. A tap starts a game
 * session, shows an error dialog or opens the onboarding dialog. GameStateManager reacts to each
 * game state by reporting loading, handing a ready URL to the host, or asking for a prize or
 * reporting a loss after game over. The previews render the content for several teaser states.
 */
package com.zalrelio.crmgames.ui.teaser.qualifio

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.qualifio.QualifioGameOverResultState
import com.zalrelio.crmgames.ui.qualifio.QualifioGameState
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.teaser.CommonGamificationTeaser
import com.zalrelio.ui.teaser.ComposableGamificationTeaserData
import com.zalrelio.ui.teaser.GamificationType

@Composable
private fun GameStateManager(
    model: QualifioGameViewModel,
    onLoading: (Boolean) -> Unit,
    onReady: (url: String) -> Unit
) {
    val gameState = model.gameState.collectAsState()
    // Remembered across recompositions and set once a URL has been delivered; while it is true,
    // GameOver states are ignored.
    val webViewJustLaunched = remember { mutableStateOf(false) }
    // Keyed on the state value, so the effect restarts only when a different game state arrives,
    // not on every recomposition.
    LaunchedEffect(gameState.value) {
        when (val currGameState = gameState.value) {
            is QualifioGameState.FinishedAndRequestingPrizes -> onLoading(true)
            is QualifioGameState.InitializingGameSession -> onLoading(true)
            is QualifioGameState.ShowPrizes -> onLoading(false)
            is QualifioGameState.Error -> onLoading(false)
            is QualifioGameState.GameInitializedUrlReady -> {
                onLoading(false)
                webViewJustLaunched.value = true
                // The model is told the game has not started before the host receives the URL, so
                // the model is notified before the web view opens.
                model.onGameNotStarted()
                onReady(currGameState.url)
            }

            is QualifioGameState.GameOver -> {
                // Only handle the result when the web view wasn't just launched
                if (!webViewJustLaunched.value) {
                    // Won asks for the prize; every other result is reported as a loss.
                    when (currGameState.result) {
                        QualifioGameOverResultState.Won -> model.getPrize()
                        else -> model.onGameLost()
                    }
                }
            }

            is QualifioGameState.NotStarted -> { /* Do not handle here */
            }
        }
    }
}

@Composable
fun QualifioGameTeaser(
    viewModel: QualifioGameViewModel,
    isXtraApp: Boolean,
    onLoading: (Boolean) -> Unit,
    onReady: (url: String) -> Unit,
    onClick: () -> Unit
) {
    val state = viewModel.qualifioGameTeaserState.collectAsState()
    val hasAcceptedConsent = viewModel.hasAcceptedConsent.collectAsState().value

    GameStateManager(model = viewModel, onLoading = onLoading, onReady = onReady)

    // Keyed on Unit, so the teaser state loads once each time this composable enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) { viewModel.loadTeaserState() }

    val teaserState = state.value
    QualifioGameTeaserContent(
        state = teaserState,
        onClick = {
            onClick()

            if (teaserState is QualifioGameTeaserState.ReadyToPlay && (hasAcceptedConsent || viewModel.shouldRequestConsent().not())) {
                // A session starts only for ReadyToPlay when consent was given or is not required.
                // ReadyToPlay with no consent while consent is required falls through to the
                // onboarding dialog.
                viewModel.startGameSession()
            } else if (viewModel.qualifioGameTeaserState.value == QualifioGameTeaserState.NotAvailable) {
                // This check reads the flow's current value rather than the captured teaserState.
                viewModel.showGenericErrorDialog()
            } else {
                // Covers every remaining case, such as NotRegistered, NotLoyaltyCustomer,
                // NotEnoughCredits or ReadyToPlay still awaiting consent.
                viewModel.setQualifioOnboardingDialogVisibility(true)
            }
        },
        isXtraApp = isXtraApp
    )
}

@Composable
private fun QualifioGameTeaserContent(
    state: QualifioGameTeaserState,
    onClick: (state: QualifioGameTeaserState) -> Unit,
    isXtraApp: Boolean = false
) {
    // Only ReadyToPlay gets the qualified texts; every other state shares the unqualified title
    // and subtitle.
    val qualifiedUser = state is QualifioGameTeaserState.ReadyToPlay
    val title =
        if (qualifiedUser) {
            val readyToPlay = state as QualifioGameTeaserState.ReadyToPlay
            // Credits both pick the plural form and fill the format argument; credits = 3 selects
            // the plural form and inserts 3.
            pluralStringResource(
                id = R.plurals.qualifio_teaser_qualified_title,
                count = readyToPlay.credits,
                readyToPlay.credits
            )
        } else {
            stringResource(id = R.string.qualifio_teaser_unqualified_title)
        }
    val subtitle =
        if (qualifiedUser) {
            stringResource(id = R.string.qualifio_teaser_qualified_subtitle)
        } else {
            stringResource(id = R.string.qualifio_teaser_unqualified_subtitle)
        }

    // The image depends only on the app flag, not on the teaser state.
    val teaserImage = if (isXtraApp) painterResource(id = R.drawable.ic_xtra_qualifio_teaser_image)
    else {
        painterResource(id = R.drawable.ic_qualifio_teaser_background)
    }
    CommonGamificationTeaser(
        teaserData = ComposableGamificationTeaserData(
            title = title,
            subtitle = subtitle,
            background = teaserImage,
        ),
        gamificationType = GamificationType.QUALIFIO,
        modifier = Modifier.padding(vertical = 5.dp),
        imageScale = 1.2f
    ) {
        // Passes the rendered state, but the lambda from QualifioGameTeaser ignores it and uses
        // its own captured state.
        onClick(state)
    }
}

@Preview(name = "Ready to play (singular)")
@Composable
fun QualifioGameTeaserContentPreviewReadyToPlaySingular() {
    QualifioGameTeaserContent(
        state = QualifioGameTeaserState.ReadyToPlay(
            credits = 1,
            gameInfo = "50 €",
            acceptedConsentBefore = true
        ),
        onClick = {}
    )
}

@Preview(name = "Ready to play (plural)")
@Composable
fun QualifioGameTeaserContentPreviewReadyToPlayPlural() {
    QualifioGameTeaserContent(
        state = QualifioGameTeaserState.ReadyToPlay(
            credits = 3,
            gameInfo = "50 €",
            acceptedConsentBefore = true
        ),
        onClick = {}
    )
}

@Preview(name = "User is unregistered")
@Composable
fun QualifioGameTeaserContentPreviewNotRegistered() {
    QualifioGameTeaserContent(state = QualifioGameTeaserState.NotRegistered, onClick = {})
}

@Preview(name = "User is unregistered")
@Composable
fun QualifioGameTeaserContentPreviewNotLoyaltyCustomer(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isXtra: Boolean
) {
    // The boolean provider renders this preview once per value, showing both teaser images.
    QualifioGameTeaserContent(
        state = QualifioGameTeaserState.NotLoyaltyCustomer,
        onClick = {},
        isXtraApp = isXtra
    )
}

@Preview(name = "User is unregistered")
@Composable
fun QualifioGameTeaserContentPreviewNotEnoughPoints() {
    QualifioGameTeaserContent(
        state = QualifioGameTeaserState.NotEnoughCredits(
            gameInfo = "",
            acceptedConsentBefore = false
        ), onClick = {}
    )
}
