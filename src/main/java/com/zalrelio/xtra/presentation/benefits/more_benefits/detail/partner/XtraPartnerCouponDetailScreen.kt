/*
 * Shows the detail page of a partner benefit and routes every user action through one view model.
 * The entry composable collects the view model's state, sends events through handleEvent, and
 * listens to its one-shot effect stream to navigate, show errors or copy a code through
 * caller-supplied callbacks. Loading and error states replace the content; otherwise the content
 * composable stacks the image, title, badge, code panel, validity period and disclaimer link.
 * Until a code is revealed, the code panel shows one action button chosen from the benefit's
 * activation flags; after that it shows the code, hints and a website link.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.buttons.ZalrelioPrimaryButtonWithIcon
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.xtra.presentation.benefits.coupons.detail.StandardDivider
import com.zalrelio.xtra.presentation.benefits.coupons.detail.DisclaimerButton
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailUIState
import com.zalrelio.xtra.presentation.ui.common.HideBottomNavOnScreen
import com.zalrelio.xtra.presentation.ui.common.ValidityDateDetail
import com.zalrelio.xtra.presentation.ui.common.XtraErrorContent
import com.zalrelio.xtra.presentation.ui.common.XtraLoadingContent
import com.zalrelio.xtra.presentation.ui.coupon.components.XtraRedeemCouponView
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.XtraDisclaimerDialog
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadge
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeType
import com.zalrelio.xtra.presentation.ui.more_benefits.dialog.PartnerCouponConfirmationDialog
import com.zalrelio.xtra.R
import com.zalrelio.translations.R as TranslationsR

/**
 * Entry point for the screen. Back presses and toolbar clicks do not navigate directly: they send
 * NavigateBack to the view model, and onNavigateBack runs only when the view model answers with a
 * NavigateBack effect, receiving the latest selectedTabIndex.
 */
@Composable
fun XtraPartnerCouponDetailScreen(
    benefitId: String,
    selectedTabIndex: Int = 0,
    onNavigateBack: (Int) -> Unit,
    onNavigateToPartnerWebsite: (String) -> Unit,
    onShowError: (String) -> Unit,
    onCopyCode: (String) -> Unit,
    bottomNavigationHandler: BottomNavigation,
    viewModel: XtraPartnerCouponDetailViewModel = hiltViewModel()
) {
    // state is a StateFlow, since collectAsState is called without an initial value; each new
    // value recomposes the screen.
    val uiState by viewModel.state.collectAsState()

    // Lets the long-lived effect collector below call the newest callback and read the newest tab
    // index without restarting the collector when either value changes.
    val currentNavigateBack by rememberUpdatedState(onNavigateBack)
    val currentSelectedTabIndex by rememberUpdatedState(selectedTabIndex)

    // The dialog is driven only by the state flag, so it stays visible until the view model clears
    // showDisclaimerDialog in response to DismissTermsDialog.
    if (uiState.showDisclaimerDialog) {
        XtraDisclaimerDialog(
            disclaimerMessage = uiState.benefitUiState.disclaimerMessage,
            onDismiss = remember(viewModel) {
                { viewModel.handleEvent(PartnerCouponDetailEvent.Shared(BenefitDetailsEvent.DismissTermsDialog)) }
            }
        )
    }

    // Opened by the points activation button in the code panel through ShowActivationDialog;
    // confirming sends the same ActivateAndRevealCode event that points-free benefits send
    // directly.
    if (uiState.showActivationDialog) {
        PartnerCouponConfirmationDialog(
            requiredPoints = uiState.benefitUiState.requiredPoints,
            onConfirmActivate = remember(viewModel) {
                { viewModel.handleEvent(PartnerCouponDetailEvent.ActivateAndRevealCode) }
            },
            onDismiss = remember(viewModel) {
                { viewModel.handleEvent(PartnerCouponDetailEvent.DismissActivationDialog) }
            }
        )
    }

    HideBottomNavOnScreen(
        bottomNavigationHandler = bottomNavigationHandler
    )

    // Keyed on benefitId, so the benefit loads once per id and again only if the id changes or the
    // screen re-enters composition, not on every recomposition.
    LaunchedEffect(benefitId) {
        viewModel.handleEvent(PartnerCouponDetailEvent.Shared(BenefitDetailsEvent.LoadBenefit(benefitId)))
    }

    // remember(viewModel) keeps one lambda instance across recompositions, so BackHandler is not
    // handed a new callback every frame.
    val onBackClick = remember(viewModel) {
        {
            viewModel.handleEvent(PartnerCouponDetailEvent.Shared(BenefitDetailsEvent.NavigateBack))
            // Makes the lambda's type () -> Unit, as BackHandler's onBack requires, whatever
            // handleEvent returns.
            Unit
        }
    }
    BackHandler(onBack = onBackClick)

    // Keyed on the flow object, so collection starts once and restarts only if the view model
    // exposes a different effect flow. ShowConfirmation is received but has no action on this
    // screen.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is BenefitDetailsEffect.ShowError -> onShowError(effect.message)
                is BenefitDetailsEffect.NavigateBack ->
                    currentNavigateBack(currentSelectedTabIndex)

                is BenefitDetailsEffect.NavigateToPartnerWebsite ->
                    onNavigateToPartnerWebsite(effect.websiteUrl)

                is BenefitDetailsEffect.CopyToClipboard -> onCopyCode(effect.code)

                is BenefitDetailsEffect.ShowConfirmation -> Unit

                is PartnerCouponDetailEffect.CodeRevealed -> {
                    // uiState is a delegated local, so this reads the state current when the
                    // effect arrives rather than when the collector started. If websiteUrl is
                    // null, nothing happens here, and the revealed code is still shown from state.
                    uiState.benefitUiState.websiteUrl
                        ?.let { onNavigateToPartnerWebsite(it) }
                }
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar title is the partner name, and its back arrow sends the same NavigateBack
        // event as the system back button.
        ComposableToolbar(
            ComposableToolbarData(
                title = uiState.benefitUiState.partnerName
            ),
            onBackClick = remember(viewModel) {
                { viewModel.handleEvent(PartnerCouponDetailEvent.Shared(BenefitDetailsEvent.NavigateBack)) }
            }
        )

        // Branch order sets the priority: a loading state hides any error, and an error hides the
        // content. For example, a retry that sets isLoading while error is still set shows the
        // spinner.
        when {
            uiState.isLoading -> XtraLoadingContent(modifier = Modifier.fillMaxSize())
            // The error is non-null here because the branch condition just checked it; Retry asks
            // the view model to load again.
            uiState.error != null -> XtraErrorContent(
                message = uiState.error!!,
                onRetry = remember(viewModel) {
                    { viewModel.handleEvent(PartnerCouponDetailEvent.Shared(BenefitDetailsEvent.Retry)) }
                },
                modifier = Modifier.fillMaxSize(),
                errorTestId = "partner_benefits_error_message",
                retryButtonTestId = "partner_benefits_retry_button"
            )

            else -> PartnerBenefitDetailsContent(
                benefitUiState = uiState.benefitUiState,
                revealedCode = uiState.revealedCode,
                onEvent = viewModel::handleEvent,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Lays out the loaded benefit in one vertically scrolling column. Events from the code panel and
 * the disclaimer button go to the same onEvent the parent gets from the view model.
 */
@Composable
private fun PartnerBenefitDetailsContent(
    benefitUiState: PartnerCouponDetailUIState,
    revealedCode: String?,
    onEvent: (PartnerCouponDetailEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The bottom padding comes after verticalScroll, so it pads the scrolled content and moves
    // with it rather than staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 16.dp)
    ) {
        // The same handshake drawable covers loading, a failed download and a null imageUrl
        // (Coil's fallback case), so the 180dp slot is never empty.
        AsyncImage(
            model = benefitUiState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(180.dp),
            placeholder = painterResource(R.drawable.fallback_handshake),
            error = painterResource(R.drawable.fallback_handshake),
            fallback = painterResource(R.drawable.fallback_handshake),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = benefitUiState.title,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
                textAlign = TextAlign.Left
            ),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
        )

        // traversalIndex 1 places the badge after default-index nodes (0) in the same group when
        // screen readers move through the screen.
        DiscountBadge(
            text = benefitUiState.discountBadgeConfig.text,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .semantics { traversalIndex = 1f },
            badgeType = DiscountBadgeType.Detailed
        )

        CodeSection(
            benefitUiState = benefitUiState,
            revealedCode = revealedCode,
            onEvent = onEvent,
            modifier = Modifier.padding(top = 8.dp)
        )

        // Renders nothing unless both timestamps are present.
        ValiditySection(
            startTimestamp = benefitUiState.startTimestamp,
            endTimestamp = benefitUiState.endTimestamp,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )

        // The divider sits inside the same check, so a blank description leaves no stray divider
        // above the disclaimer link.
        if (benefitUiState.description.isNotBlank()) {
            Text(
                text = benefitUiState.description,
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp,
                    fontWeight = FontWeight.Normal
                ),
                modifier = Modifier
                    .padding(16.dp, 12.dp, 16.dp)
            )
            StandardDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }

        // Sends ShowTermsDialog; the parent shows the disclaimer dialog while the view model keeps
        // showDisclaimerDialog set.
        DisclaimerButton(
            onClick = remember(onEvent) {
                { onEvent(PartnerCouponDetailEvent.Shared(BenefitDetailsEvent.ShowTermsDialog)) }
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
        )
    }
}

/**
 * Draws the code panel with a round lock icon overlapping its top edge. The Box aligns the icon to
 * its top, while the panel's background starts 21dp lower and its content another 40dp inside, so
 * the icon straddles the panel's border.
 */
@Composable
private fun CodeSection(
    benefitUiState: PartnerCouponDetailUIState,
    revealedCode: String?,
    onEvent: (PartnerCouponDetailEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 21.dp)
                .background(colorResource(R.color.kis_loyalty_blue).copy(alpha = 0.2f))
                .padding(top = 40.dp, bottom = 22.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null revealedCode means no code has been shown yet: the panel shows the locked
            // title and exactly one button from the when below.
            if (revealedCode == null) {
                Text(
                    text = stringResource(id = R.string.partner_benefits_locked_title),
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                )

                // The first matching flag wins. For example, a benefit that is both activated and
                // locked gets the enabled reveal button, because isActivated is checked before
                // isLocked.
                when {
                    benefitUiState.isActivated -> {
                        RevealCodeButton(
                            onClick = remember(onEvent) {
                                { onEvent(PartnerCouponDetailEvent.RevealCode) }
                            }
                        )
                    }

                    // Points-free benefits skip the confirmation dialog and activate and reveal in
                    // a single event.
                    benefitUiState.isPointsFree -> {
                        RevealCodeButton(
                            onClick = remember(onEvent) {
                                { onEvent(PartnerCouponDetailEvent.ActivateAndRevealCode) }
                            }
                        )
                    }

                    // A null requiredPoints is shown as 0 in the label; the click only opens the
                    // confirmation dialog, and no points are spent here.
                    benefitUiState.canBeActivatedWithPoints -> {
                        ZalrelioPrimaryButtonWithIcon(
                            text = stringResource(
                                id = TranslationsR.string.partner_benefits_activate_with_points_button_text,
                                benefitUiState.requiredPoints ?: 0
                            ),
                            icon = painterResource(R.drawable.xtra_coin),
                            enabled = true,
                            modifier = Modifier.padding(top = 16.dp),
                            onClick = remember(onEvent) {
                                { onEvent(PartnerCouponDetailEvent.ShowActivationDialog) }
                            }
                        )
                    }

                    // Same label and icon as the points button, but disabled with an empty click,
                    // showing the cost without allowing activation.
                    benefitUiState.isLocked -> {
                        ZalrelioPrimaryButtonWithIcon(
                            text = stringResource(
                                id = TranslationsR.string.partner_benefits_activate_with_points_button_text,
                                benefitUiState.requiredPoints ?: 0
                            ),
                            icon = painterResource(R.drawable.xtra_coin),
                            enabled = false,
                            modifier = Modifier.padding(top = 16.dp),
                            onClick = {}
                        )
                    }

                    else -> {
                        // Reached when no flag above is true; it shows the same label as
                        // RevealCodeButton and sends RevealCode without activation.
                        ZalrelioPrimaryButton(
                            text = stringResource(id = R.string.get_discount_code),
                            modifier = Modifier.padding(top = 16.dp),
                            onClick = remember(onEvent) {
                                { onEvent(PartnerCouponDetailEvent.RevealCode) }
                            }
                        )
                    }
                }
            } else {
                // Shown only for a non-blank hint title, so empty hints take no vertical space.
                if (!benefitUiState.hintTitle.isNullOrBlank()) {
                    Text(
                        text = benefitUiState.hintTitle,
                        style = TextStyle(
                            color = colorResource(R.color.kis_secondary_dark_grey),
                            fontSize = 16.sp,
                            fontFamily = zalrelioFontFamily,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                    )
                }

                // revealedCode is non-null in this branch. The copy lambda is keyed on it as well
                // as onEvent, so a newly revealed code is never copied through a lambda that still
                // holds the old one.
                XtraRedeemCouponView(
                    benefitType = benefitUiState.benefitType,
                    coupon = revealedCode,
                    onCopyCode = remember(onEvent, revealedCode) {
                        { onEvent(PartnerCouponDetailEvent.CopyCodeToClipboard(revealedCode)) }
                    },
                    onGoToWebsite = remember(onEvent) {
                        { onEvent(PartnerCouponDetailEvent.NavigateToPartnerWebsite) }
                    },
                    modifier = Modifier.padding(top = 16.dp)
                )

                // Shown only for a non-blank hint description.
                if (!benefitUiState.hintDescription.isNullOrBlank()) {
                    Text(
                        text = benefitUiState.hintDescription!!,
                        style = TextStyle(
                            color = colorResource(R.color.kis_secondary_dark_grey),
                            fontSize = 14.sp,
                            fontFamily = robotoFontFamily,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 17.sp,
                            textAlign = TextAlign.Center
                        ),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    )
                }

                // Link benefits already offer the website action inside the redeem view
                if (benefitUiState.benefitType != "LINK" && !benefitUiState.websiteUrl.isNullOrBlank()) {
                    // Sends NavigateToPartnerWebsite to the view model, which replies with the
                    // effect that opens the URL.
                    ZalrelioPrimaryButton(
                        text = stringResource(id = R.string.partner_benefits_go_to_website),
                        modifier = Modifier.padding(top = 16.dp),
                        onClick = remember(onEvent) {
                            { onEvent(PartnerCouponDetailEvent.NavigateToPartnerWebsite) }
                        }
                    )
                }
            }
        }

        // The unlocked icon requires a non-blank code. A blank revealedCode still shows the
        // revealed layout, but keeps the locked icon.
        Image(
            painter = painterResource(id = if (!revealedCode.isNullOrBlank()) R.drawable.ic_unloock else R.drawable.ic_locked),
            contentDescription = "",
            modifier = Modifier
                .background(
                    color = colorResource(R.color.kis_white),
                    shape = RoundedCornerShape(50.dp)
                )
                .padding(13.dp)
                .align(Alignment.TopCenter),
        )
    }
}

/**
 * Shows the validity period followed by a divider only when both start and end timestamps are
 * present. For example, a start of 1000 with a null end renders neither the period nor the
 * divider.
 */
@Composable
private fun ValiditySection(
    startTimestamp: Long?,
    endTimestamp: Long?,
    modifier: Modifier = Modifier
) {
    if (startTimestamp != null && endTimestamp != null) {
        Column(modifier = modifier) {
            // traversalIndex 5 makes screen readers reach the period after lower-index nodes in
            // its traversal group.
            ValidityDateDetail(
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp,
                modifier = Modifier
                    .testTag("partner_coupon_detail_period_label")
                    .semantics { traversalIndex = 5f }
            )
            // The divider is part of this section, so it disappears together with the period when
            // a timestamp is missing.
            StandardDivider(modifier = Modifier.testTag("divider_line_two"))
        }
    }
}

/**
 * The discount-code button used by the activated and points-free branches; the caller decides
 * which event its click sends.
 */
@Composable
private fun RevealCodeButton(
    onClick: () -> Unit,
) {
    ZalrelioPrimaryButton(
        text = stringResource(id = R.string.get_discount_code),
        modifier = Modifier.padding(top = 16.dp),
        onClick = onClick
    )
}
