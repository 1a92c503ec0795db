/*
 * Renders the subscription management screen: a toolbar with loyalty points, an optional info
 * banner, a scrollable list of summary buttons and optional switch and cancel actions at the
 * bottom. The view model supplies four flows (partnership state, message, notification and content
 * data), and the screen works out from them what to show. A button tap reaches the caller in two
 * steps: the buttons view first reports a selected index, then onClick maps the most recently
 * stored index to one of four navigation callbacks. All navigation is left to the caller through
 * the lambda parameters.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.abo.views.NotificationType
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData
import com.zalrelio.contentpartnership.ui.utils.DisneySummaryContentDataProvider
import com.zalrelio.ui.toolbar.view.ComposableInfoView

/**
 * These are the indices that the buttons view reports through selectedIndex; onClick maps each one
 * to a callback, and any other index does nothing.
 */
private const val POS_TIER_SELECTION = 0
private const val POS_PAYMENT_OPTION_UPDATE = 1
private const val POS_PAYMENT_HISTORY = 2
private const val POS_PAYMENT_METHOD = 3

@Composable
fun DisneyPlusAboManagementView(
    model: DisneyPlusAboManagementViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onTierSelectionPressed: () -> Unit,
    onPaymentOptionUpdatePressed: () -> Unit,
    onPaymentHistoryPressed: () -> Unit,
    onPaymentMethodPressed: () -> Unit,
    onSwitchPlanPressed: () -> Unit,
    onCancelPlanPressed: () -> Unit,
    onMonthlyPackageInfoPressed: () -> Unit
) {
    val state by model.disneyPlusState.collectAsState()
    // This is the first subscription whose status is ACTIVE, SCHEDULED_CANCELED or PENDING, or
    // null when the partnership or its list is null or nothing matches; it is recomputed only when
    // state changes.
    val subscription = remember(state) {
        state.contentPartnership?.subscriptions?.firstOrNull { subscription ->
            return@firstOrNull subscription.status == SubscriptionStatus.ACTIVE || subscription
            .status == SubscriptionStatus.SCHEDULED_CANCELED || subscription
            .status == SubscriptionStatus.PENDING
        }
    }
    Column(
        modifier = Modifier.statusBarsPadding().semantics { testTagsAsResourceId = true }
            .testTag(tag = "disney_abo_management_layout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DisneyPlusToolbar(
            state.loyaltyPoints,
            onBackPressed = { onBackPressed() },
        )
        // The message stays null until aboMessageFlow first emits, so before that the banner only
        // appears in the canceled case.
        val message by model.aboMessageFlow.collectAsState(initial = null)
        val notification by model.notificationFlow.collectAsState()
        // Only the first subscription in the list is checked here, not the one matched above, so
        // for a list of [ACTIVE, SCHEDULED_CANCELED] this gives false unless the latest
        // notification is a CANCELLATION.
        val isCanceled = remember(state, notification) {
            val isCanceledSubscription = state.contentPartnership?.subscriptions?.firstOrNull()
                ?.status == SubscriptionStatus.SCHEDULED_CANCELED
            val isCanceledNotification = notification?.notificationType == NotificationType.CANCELLATION
            isCanceledSubscription || isCanceledNotification
        }
        // This is keyed on state alone, so the bottom actions appear or disappear only when the
        // partnership's activeSubscription changes.
        val canBeShown = remember(state) {
            state.contentPartnership?.activeSubscription != null
        }
        // In the canceled case the title and subtitle come from string resources filled with the
        // matched subscription's canceledOn and endsOn, or an empty string when none matched;
        // otherwise they come from the view model message.
        val title = if (isCanceled) {
            stringResource(
                R.string.disney_plus_abo_management_canceled_plan_info_title,
                subscription?.canceledOn ?: "",
            )
        } else message?.title
        val subtitle = if (isCanceled) {
            stringResource(
                R.string.disney_plus_abo_management_canceled_plan_info_subtitle,
                subscription?.endsOn ?: "",
            )
        } else message?.subtitle
        // The banner needs both texts. A message that lacks either one hides it, while the
        // canceled case always shows it.
        if (title != null && subtitle != null) ComposableInfoView(title, subtitle)
        Column(
            modifier = Modifier.verticalScroll(state = rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val contentData by model.contentDataFlow.collectAsState()
            // The index is kept across recompositions and read only when the click happens, so a
            // click before any selection has been reported goes to tier selection (index 0).
            val selectedIndex = remember { mutableIntStateOf(0) }
            DisneySummaryButtonsView(
                modifier = Modifier.testTag(tag = "disney_summary_buttons_view"),
                data = contentData,
                selectedIndex = { index ->
                    selectedIndex.intValue = index
                },
                onMonthlyPlanInfoPressed = { onMonthlyPackageInfoPressed() },
                onClick = {
                    when (selectedIndex.intValue) {
                        POS_TIER_SELECTION -> onTierSelectionPressed()
                        POS_PAYMENT_OPTION_UPDATE -> onPaymentOptionUpdatePressed()
                        POS_PAYMENT_HISTORY -> onPaymentHistoryPressed()
                        POS_PAYMENT_METHOD -> onPaymentMethodPressed()
                    }
                },
            )
        }
        if (canBeShown) AboManagementBottomCTAView(
            onSwitchPlanPressed = { onSwitchPlanPressed() },
            onCancelPlanPressed = { onCancelPlanPressed() },
        )
    }
}

@Composable
@Preview(name = "DisneyPlusAboManagementView in English", showBackground = true, locale = "en")
@Preview(name = "DisneyPlusAboManagementView in German", showBackground = true, locale = "de")
fun DisneyPlusAboManagementViewPreview(
    @PreviewParameter(DisneySummaryContentDataProvider::class)
    contentData: List<DisneySummaryContentData>,
) {
    // The provided contentData is not passed on; the screen takes its data from the default
    // hiltViewModel().
    DisneyPlusAboManagementView(
        onBackPressed = { },
        onTierSelectionPressed = { },
        onPaymentOptionUpdatePressed = { },
        onPaymentHistoryPressed = { },
        onPaymentMethodPressed = { },
        onSwitchPlanPressed = { },
        onCancelPlanPressed = { },
        onMonthlyPackageInfoPressed = { },
    )
}
