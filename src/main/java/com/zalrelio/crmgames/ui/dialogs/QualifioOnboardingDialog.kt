/*
 * Shows a paged tutorial dialog for a Qualifio game and decides what its buttons do from the
 * current teaser state. QualifioOnboardingDialog reads teaser, consent and visibility state from
 * QualifioGameViewModel and builds the step pages. It hands one PagerState to ScrollableView,
 * which holds the swipeable pages, and to FixedView, which holds the page indicator and buttons,
 * so the indicator follows the pager. When a ready game still needs consent, the primary button
 * sets a local flag and closes the dialog. Once visibility turns false, a launched effect starts
 * the game session.
 */
package com.zalrelio.crmgames.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.ui.onboarding.OnboardingViewModel
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.crmgames.ui.qualifio.QualifioTutorialStepsData
import com.zalrelio.crmgames.ui.qualifio.QualifioTutorialStepsState
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.ui.compose.view.HorizontalPagerIndicator

/**
 * Collects the view model's flows so the dialog recomposes when they change, then renders nothing
 * if the dialog is hidden or must not be shown.
 */
@Composable
@Suppress("LongMethod")
fun QualifioOnboardingDialog(
    viewModel: QualifioGameViewModel,
    onboardingViewModel: OnboardingViewModel = hiltViewModel(),
    onPrimaryButtonClick: (QualifioGameTeaserState) -> Unit
) {
    val teaserState = viewModel.qualifioGameTeaserState.collectAsState().value
    val hasAcceptedConsent = viewModel.hasAcceptedConsent.collectAsState().value

    val dialogVisible: Boolean = viewModel.isQualifioOnboardingDialogVisible.collectAsState().value
    // remember keeps this flag across recompositions, and it still works while the dialog is
    // hidden because it is declared before the early return.
    var shouldStartGameSessionAfterDialogClosure by remember { mutableStateOf(false) }

    // This block has to sit above the early return below, because it runs exactly when the dialog
    // is hidden; below the return it would never run.
    if (!dialogVisible && shouldStartGameSessionAfterDialogClosure) {
        // Keyed on Unit, the effect runs once each time this branch enters composition. Resetting
        // the flag at its end removes the branch, so a later consent click can enter it and start
        // a session again.
        LaunchedEffect(Unit) {
            // The consent popup is only hidden before starting when the view model says consent
            // should not be considered given.
            if (!viewModel.shouldConsiderGivenConsent()) {
                viewModel.setConsentVisibility(false)
            }
            viewModel.setQualifioOnboardingDialogVisibility(false)
            viewModel.startGameSession()
            shouldStartGameSessionAfterDialogClosure = false
        }
    }

    // Either condition ends composition here, after the deferred-start check above has already
    // been evaluated.
    if (viewModel.shouldNotShowOnboardingDialog() || !dialogVisible) {
        return
    }

    // The pages are rebuilt from the teaser state on each composition. The pageCount lambda reads
    // their size, so the pager's page count follows the list.
    val dialogPages = QualifioTutorialStepsState.getSteps(LocalContext.current, teaserState, viewModel)
    // The remembered pager state keeps the current page across recompositions and is shared with
    // both views.
    val pagerState: PagerState = rememberPagerState(pageCount = { dialogPages.size })
    val genericDialogModifier = Modifier
        .padding(horizontal = 16.dp, vertical = 20.dp)
        .testTag("qualifio_generic_dialog_view")
    GenericScrollableDialog(
        modifier = genericDialogModifier,
        shape = RoundedCornerShape(10.dp),
        elevation = 16,
        scrollableContent = {
            val termsConditionsUrl =
                StoreDataCacheProxy.qualifoGamification?.termsConditions?.url ?: "https://www.retailer.example/"
            ScrollableView(
                teaserState,
                viewModel,
                pagerState,
                dialogPages,
                termsConditionsUrl
            )
        },
        fixedContent = {
            val primaryButtonText = stringResource(viewModel.getPrimaryButtonText(teaserState))
            FixedView(
                state = teaserState,
                model = viewModel,
                buttonText = primaryButtonText,
                pagerState = pagerState,
                dialogPages = dialogPages,
                onPrimaryButtonClick = {
                    when (teaserState) {
                        is QualifioGameTeaserState.NotEnoughCredits -> {
                            // For NotEnoughCredits the button only closes the dialog; no callback
                            // is invoked.
                            viewModel.setQualifioOnboardingDialogVisibility(false)
                        }
                        // For NotAvailable the click does nothing, and the dialog stays open.
                        QualifioGameTeaserState.NotAvailable -> { /* no-op */ }
                        is QualifioGameTeaserState.NotLoyaltyCustomer,
                        is QualifioGameTeaserState.NotRegistered -> {
                            // The caller receives the state before the dialog is closed.
                            onPrimaryButtonClick(teaserState)
                            viewModel.setQualifioOnboardingDialogVisibility(false)
                        }
                        is QualifioGameTeaserState.ReadyToPlay -> {
                            // start the game only if consent was already given
                            val startGame: Boolean =
                                hasAcceptedConsent && teaserState.acceptedConsentBefore
                            // Example: hasAcceptedConsent is true but acceptedConsentBefore is
                            // false, so startGame is false and the consent path runs instead.
                            if (startGame) {
                                viewModel.startGameSession()
                            } else {
                                // a new popup for acceptance of consent will be displayed
                                viewModel.setConsentVisibility(true)
                                // consent for Qualifio hasn't been stored, request the permission
                                if (viewModel.shouldRequestConsent()) {
                                    // The permission is only enabled when the view model says
                                    // consent must be requested; the consent popup is shown either
                                    // way.
                                    onboardingViewModel.enablePermission("gamificationLoyalty")
                                }
                                // With the flag set and visibility set to false just below, the
                                // next composition matches the hidden-and-flagged check above and
                                // starts the session from there.
                                shouldStartGameSessionAfterDialogClosure = true
                            }
                            // Both branches close the dialog. In the consent branch this closing
                            // is what triggers the deferred start.
                            viewModel.setQualifioOnboardingDialogVisibility(false)
                        }
                    }
                },
                onSecondaryButtonClick = {
                    viewModel.setQualifioOnboardingDialogVisibility(false)
                }
            )
        },
        onDismissRequest = {
            viewModel.setQualifioOnboardingDialogVisibility(false)
        }
    )
}

/**
 * Lays out the tutorial pages in a horizontal pager between two 24 dp spacers and reports a view
 * for each page that is composed.
 */
@Composable
fun ScrollableView(
    teaserState: QualifioGameTeaserState,
    viewModel: QualifioGameViewModel,
    pagerState: PagerState,
    dialogPages: List<QualifioTutorialStepsData>,
    termsURL: String?
) {
    Column(modifier = Modifier.padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.size(24.dp))
        // With PageSize.Fill and 48 dp padding on each side, each page is the viewport width minus
        // 96 dp. The 96 dp spacing pushes the neighbouring pages past the padded edges.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.testTag("qualifio_horizontal_pager_view"),
            contentPadding = PaddingValues(horizontal = 48.dp),
            pageSize = PageSize.Fill,
            beyondViewportPageCount = 0,
            pageSpacing = 96.dp
        ) { index ->
            QualifioStepPageView(dialogPages[index], termsURL, dialogPages[index].gameInfo, viewModel)
            // Tracked with a one-based page number once each time the page enters composition or
            // the state changes, not on every recomposition. Because off-screen pages are not kept,
            // it fires again when a page is scrolled back into view.
            LaunchedEffect(teaserState, index) {
                viewModel.trackQualifioDialogs(teaserState, index + 1)
            }
        }
        Spacer(modifier = Modifier.size(24.dp))
    }
}

/**
 * Renders the part that does not scroll: an optional page indicator, a centred primary button and,
 * for most states, an exit button wired to the secondary callback.
 */
@Composable
private fun FixedView(
    state: QualifioGameTeaserState,
    model: QualifioGameViewModel,
    buttonText: String,
    pagerState: PagerState,
    dialogPages: List<QualifioTutorialStepsData>,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit = {}
) {
    val isNotLoyaltyCustomer = state is QualifioGameTeaserState.NotLoyaltyCustomer

    Column(
        modifier = Modifier.padding(bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The indicator appears only for NotLoyaltyCustomer and NotRegistered, and it reads the
        // same pager state as the pages.
        val showIndicator =
            isNotLoyaltyCustomer || state is QualifioGameTeaserState.NotRegistered
        if (showIndicator) {
            HorizontalPagerIndicator(dialogPages.size, pagerState)
            Spacer(modifier = Modifier.size(24.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ZalrelioPrimaryButton(
                modifier = Modifier.testTag("qualifio_primary_button_view"),
                text = buttonText,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                onClick = onPrimaryButtonClick,
            )
        }
        // NotEnoughCredits never gets an exit button. The dialog is then closed by the primary
        // button or by onDismissRequest.
        if (state !is QualifioGameTeaserState.NotEnoughCredits) {
            // the exit button is hidden only when no consent was accepted before opening the dialog,
            // none has to be requested and the consent is now accepted or considered given
            val displayExitButtonPredicate = !(
                !isNotLoyaltyCustomer &&
                    state !is QualifioGameTeaserState.NotRegistered &&
                    !state.acceptedConsentBefore &&
                    !model.shouldRequestConsent() &&
                    (model.hasAcceptedConsent.collectAsState().value || model.shouldConsiderGivenConsent())
                )
            // Example: a ReadyToPlay state with acceptedConsentBefore false, no consent to request
            // and hasAcceptedConsent true makes the inner expression true, so the button is
            // hidden. The same state with acceptedConsentBefore true shows it.
            if (displayExitButtonPredicate) {
                ZalrelioSecondaryButton(
                    text = stringResource(R.string.qualifio_secondary_button_exit),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("qualifio_secondary_button_view"),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    onClick = onSecondaryButtonClick,
                )
            }
        }
    }
}
