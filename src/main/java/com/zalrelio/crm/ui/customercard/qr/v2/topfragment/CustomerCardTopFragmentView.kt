/*
 * Renders the top bar of a customer card screen in a Compose ConstraintLayout, with a copy-ID
 * toast, a back button, a card logo and a loyalty points bubble each linked to the parent's top
 * edge. The top view model supplies the UI and widget state and handles back presses. The card
 * view model supplies the toast flow and the Xtra flag, which picks both the logo and the bubble's
 * coin style. Bubble clicks go to the caller's onClickWidget.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.ui.toolbar.compose.XtraLoyaltyBubbleWidget

@Composable
internal fun CustomerCardTopFragmentView(
    modifier: Modifier = Modifier,
    customerCardViewModel: CustomerCardViewModel,
    customerCardTopViewModel: CustomerCardTopViewModel,
    onClickWidget: () -> Unit
) {
    // Collected with lifecycle awareness; only isPrivaTraActive is read from it here, to add
    // bottom padding.
    val uiState: CustomerCardTopViewUiState by customerCardTopViewModel.uiState
        .collectAsStateWithLifecycle()
    // A null state means no bubble is composed at all, since the widget block below needs non-null
    // loyalty points.
    val widgetState: CustomerCardLoyaltyWidgetUiModel? by customerCardTopViewModel.widgetState
        .collectAsState()
    // A null state counts as disabled, so a null widget state gives false and the alpha below
    // becomes 0.
    val isWidgetEnable = widgetState?.isWidgetVisible == true
    // A disabled bubble is still laid out but drawn at alpha 0, so it keeps its place while being
    // both invisible and not clickable.
    val widgetAlpha = if (isWidgetEnable) 1f else 0f

    val currentConfiguration = LocalConfiguration.current
    val currentWidth = currentConfiguration.screenWidthDp.dp
    val currentHeight = currentConfiguration.screenHeightDp.dp
    // Both sides must strictly exceed their thresholds; a screen equal to a threshold on either
    // side counts as small and hides the logo.
    val isScreenSizeBeyondThreshold =
        currentWidth > ScreenThresholds.SmallScreenWidthDp &&
                currentHeight > ScreenThresholds.SmallScreenHeightDp

    ConstraintLayout(
        modifier = modifier
            .statusBarsPadding()
            .padding(top = 16.dp)
            .then(
                if (uiState.isPrivaTraActive) {
                    Modifier.padding(bottom = 40.dp)
                } else {
                    Modifier
                }
            )
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        val (backRef, logoRef, widgetRef, toastRef) = createRefs()

        // This local state is overwritten with the collected value on every recomposition, so the
        // flow is what decides visibility.
        var shouldShowToast: Boolean by remember { mutableStateOf(false) }
        // The initial value of true makes the toast show until the flow emits its first value.
        shouldShowToast = customerCardViewModel.shouldShowToast
            .collectAsState(initial = true).value

        val cardLogo =
            if (customerCardViewModel.isXtraEnabled)
                R.drawable.ic_zalrelio_card_xtra
            else
                R.drawable.kl_card_logo

        if (shouldShowToast) {
            Column(
                modifier = Modifier
                    .constrainAs(toastRef) {
                        top.linkTo(parent.top, margin = 20.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CustomerCardCopyIdToastView()
            }
        }

        // The content is empty, so this button draws nothing itself and only provides a 24dp tap
        // target that calls onBack.
        IconButton(
            modifier = Modifier
                .constrainAs(backRef) {
                    start.linkTo(parent.start, margin = 20.dp)
                    top.linkTo(parent.top)
                }
                .size(24.dp),
            onClick = {
                customerCardTopViewModel.onBack()
            },
            content = {}
        )

        // The centred logo is left out on small screens, which leaves room for the back button and
        // the bubble.
        if (isScreenSizeBeyondThreshold) {
            Image(
                modifier = Modifier
                    .constrainAs(logoRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .wrapContentSize(),
                painter = painterResource(id = cardLogo),
                contentDescription = null,
            )
        }

        // When loyaltyPoints is null, this block and its widgetRef constraints are skipped
        // entirely.
        widgetState?.loyaltyPoints?.let { loyaltyPoints ->

            XtraLoyaltyBubbleWidget(
                modifier = Modifier
                    .alpha(widgetAlpha)
                    .constrainAs(widgetRef) {
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(parent.top)
                    },
                points = loyaltyPoints.toInt(),
                clickable = isWidgetEnable,
                isCoin = customerCardViewModel.isXtraEnabled,
                onClick = onClickWidget,
                onGloballyPositioned = {}
            )
        }
    }
}
