/*
 * Renders the profile screen by collecting a profile state flow and showing one of three account
 * views (unregistered, half-registered or full account), drawing nothing while the state is
 * unknown. A LaunchedEffect keyed on the account state sends an analytics screen event for each
 * known state shown. For a full account opened from the home return point, it also sends an A/B
 * event. The previews pass a fixed state flow, no-op listeners and no analytics manager into the
 * same entry point.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelio.privatra.ui.profile.PrivaTraAccountState
import com.zalrelio.privatra.ui.profile.PrivaTraProfileClickListenerHolder
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
import com.zalrelio.privatra.ui.profile.PrivaTraProfileState
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import java.io.Serializable
import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun PrivaTraProfileScreenView(
    profileState: StateFlow<PrivaTraProfileState>,
    clickListenerHolder: PrivaTraProfileClickListenerHolder,
    analyticsManager: PrivaTraAnalyticsManager?,
    onTrackExitLinkClick: (targetUrl: String, page: String) -> Unit,
    onClickHelpIcon: () -> Unit,
    returnPoint: Serializable?,
    isNewPrivaTraUxDesignEnabled: Boolean = false
) {
    // Collection follows the lifecycle, so a new emitted state recomposes the screen and may
    // switch the shown view.
    val state = profileState.collectAsStateWithLifecycle().value
    // Keyed on the account state, so the flag resets whenever that state changes (Unregistered to
    // Registered gives a fresh false and a second event). Because it is saveable, the flag
    // survives configuration changes, so a rotation does not resend the event.
    var screenTracked by rememberSaveable(state.accountState) { mutableStateOf(false) }
    when (state.accountState) {
        PrivaTraAccountState.Unregistered -> {
            UnRegisteredUserView(
                onBackClicked = clickListenerHolder.onBackClicked,
                onOpenRegistrationClicked = clickListenerHolder.onOpenRegistrationClicked,
                onClickHelpIcon = onClickHelpIcon,
            )
        }

        PrivaTraAccountState.Registered -> {
            HalfRegisteredUserView(
                onBackClicked = clickListenerHolder.onBackClicked,
                onContinueRegistrationClicked = clickListenerHolder.onContinueRegistrationClicked,
                onResetClicked = clickListenerHolder.onResetClicked,
                onClickHelpIcon = onClickHelpIcon
            )
        }

        PrivaTraAccountState.FullAccount -> {
            RegisteredUserView(
                customerName = state.accountName,
                customerId = state.accountId,
                onBackClicked = clickListenerHolder.onBackClicked,
                onOpenSettingsClicked = clickListenerHolder.onOpenSettingsClicked,
                onOpenPartnerBarcodeClicked = clickListenerHolder.onOpenPartnerBarcodeClicked,
                onTrackExitLinkClick = onTrackExitLinkClick,
                onClickHelpIcon = onClickHelpIcon
            )
        }

        // Unknown shows nothing here, and the effect below sends no event for it.
        PrivaTraAccountState.Unknown -> Unit
    }
    // The screen event is sent once per account state shown, not again on every recomposition.
    LaunchedEffect(state.accountState) {
        // Unknown leaves the effect before the flag is set, so a later known state is still
        // tracked.
        val pageType = when (state.accountState) {
            PrivaTraAccountState.Unregistered -> PrivaTraPageTypeEnum.REGISTRATION_START
            PrivaTraAccountState.Registered -> PrivaTraPageTypeEnum.REGISTRATION_CONTINUATION
            PrivaTraAccountState.FullAccount -> PrivaTraPageTypeEnum.CONFIGURATION
            PrivaTraAccountState.Unknown -> return@LaunchedEffect
        }
        // The effect restarts when the screen re-enters composition, and the restored flag stops a
        // duplicate event for the same state.
        if (screenTracked) return@LaunchedEffect
        // The flag is set before the null check on the manager, so with no manager the state still
        // counts as tracked.
        screenTracked = true
        analyticsManager?.let {
            it.trackPrivaTraScreen(pageType.pageType)
            // Both conditions must hold; a full account reached from any other return point, or
            // from none, gets only the screen event.
            if (state.accountState == PrivaTraAccountState.FullAccount &&
                returnPoint == PrivaTraProfileFragment.PrivaTraReturnPoint.HOME
            ) {
                it.trackAbEvent(PrivaTraAbEventEnum.PRIVATRA_FULL_REGISTERED_ABTEST)
            }
        }
    }
}

@Preview
@Composable
fun PrivaTraUnregisteredPreview() {
    PrivaTraProfileScreen(PrivaTraAccountState.Unregistered)
}

@Preview
@Composable
fun PrivaTraRegisteredPreview() {
    PrivaTraProfileScreen(PrivaTraAccountState.Registered)
}

@Preview
@Composable
fun PrivaTraFullAccountPreview() {
    PrivaTraProfileScreen(PrivaTraAccountState.FullAccount)
}

/**
 * Preview helper that defaults to Unknown, which renders an empty screen.
 */
@Composable
private fun PrivaTraProfileScreen(
    state: PrivaTraAccountState = PrivaTraAccountState.Unknown,
) {
    val trackExitLink: (String, String) -> Unit = { _, _ -> }
    // The flow holds one state with an empty name and id and never emits again.
    val profileStateFlow: StateFlow<PrivaTraProfileState> = MutableStateFlow(
        PrivaTraProfileState(accountName = "", accountId = "", accountState = state)
    )
    PrivaTraProfileScreenView(
        profileState = profileStateFlow,
        clickListenerHolder = object : PrivaTraProfileClickListenerHolder {
            override val onBackClicked: () -> Unit
                get() = {}
            override val onOpenRegistrationClicked: () -> Unit
                get() = {}
            override val onContinueRegistrationClicked: () -> Unit
                get() = {}
            override val onOpenSettingsClicked: () -> Unit
                get() = {}
            override val onOpenPartnerBarcodeClicked: () -> Unit
                get() = {}
            // The reset listener takes a host navigation id, which this no-op ignores.
            override val onResetClicked: (hostNavigationId: Int) -> Unit
                get() = {}
        },
        analyticsManager = null,
        onTrackExitLinkClick = trackExitLink,
        onClickHelpIcon = {},
        returnPoint = null
    )
}
