/*
 * Renders a white scanning toolbar below the status bar, with a title, a back button and up to
 * three optional trailing items, all driven by one MSSToolbarViewData value. MSSToolbarView reads
 * that value's flags to choose which items to emit and forwards its click and layout callbacks
 * unchanged. The four previews build the same title with different flag combinations to show the
 * toolbar with none, one, two or all of the optional items.
 */
package com.zalrelio.mss.ui.scanning.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.mss.R
import com.zalrelio.ui.helpicon.HelpIconView
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsWidget
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

@Composable
@Preview
fun MSSToolbarOneIconPreview() {
    // Shows the crate icon with a custom back drawable, so the back icon resource can be checked
    // alongside one trailing item.
    MSSToolbarView(
        MSSToolbarViewData(
            toolbarText = stringResource(id = R.string.mss_scanning_toolbar_title),
            hasCrateIcon = true,
            backIconId = R.drawable.ic_mss_exit_button,
            onBackClick = {}
        )
    )
}

@Composable
@Preview
fun MSSToolbarNoIconsPreview() {
    MSSToolbarView(
        MSSToolbarViewData(
            toolbarText = stringResource(id = R.string.mss_scanning_toolbar_title),
            onBackClick = {}
        )
    )
}

@Composable
@Preview
fun MSSToolbarBothIconsPreview() {
    MSSToolbarView(
        MSSToolbarViewData(
            toolbarText = stringResource(id = R.string.mss_scanning_toolbar_title),
            hasCrateIcon = true,
            hasHelpIcon = true,
            onBackClick = {}
        )
    )
}

@Composable
@Preview
fun MSSToolbarAllIconsPreview() {
    // Sets every optional flag, so this preview is the one to check for crowding when all three
    // trailing items share the toolbar.
    MSSToolbarView(
        MSSToolbarViewData(
            toolbarText = stringResource(id = R.string.mss_scanning_toolbar_title),
            hasCrateIcon = true,
            hasHelpIcon = true,
            shouldShowLoyaltyPoints = true,
            onBackClick = {}
        )
    )
}

/**
 * Wraps ComposableToolbar in a Column, and each flag in mssToolbarViewData adds one trailing item,
 * emitted in the order crate icon, help icon, loyalty points.
 */
@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun MSSToolbarView(mssToolbarViewData: MSSToolbarViewData) {
    // statusBarsPadding is applied before background, so the white fill covers only the toolbar
    // and not the inset area above it; swapping the two would paint the status bar region white.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .statusBarsPadding()
            .background(Color.White).semantics {
                // Exposes test tags such as "help_icon" as resource IDs, so UI Automator tests can
                // find these nodes.
                testTagsAsResourceId = true
            },
    ) {
        // The back handler is wrapped in a lambda that calls mssToolbarViewData.onBackClick when
        // the button is clicked.
        ComposableToolbar(
            toolbarData = ComposableToolbarData(
                mssToolbarViewData.toolbarText,
                backIcon = mssToolbarViewData.backIconId,
            ),
            hasDivider = false,
            onBackClick = { mssToolbarViewData.onBackClick() },
        ) {

            //CRATE ICON
            if (mssToolbarViewData.hasCrateIcon) {
                // Uses HelpIconView with the crate drawable, and reports this icon's layout
                // coordinates through onGloballyPositioned each time its position is laid out, so
                // callers can position other UI relative to it.
                HelpIconView(
                    modifier = Modifier.onGloballyPositioned(
                        onGloballyPositioned = {
                            mssToolbarViewData.onGloballyPositioned(it)
                        }
                    ),
                    onClick = mssToolbarViewData.onCrateIconClick,
                    iconRes = R.drawable.ic_mss_crate
                )
            }

            //HELP ICON
            if (mssToolbarViewData.hasHelpIcon) {
                // Passes no iconRes, so the icon shown is whatever HelpIconView uses by default.
                HelpIconView(
                    modifier = Modifier.testTag("help_icon"),
                    onClick = mssToolbarViewData.onHelpIconClick,
                )
            }

            //LOYALTY POINTS WIDGET
            if (mssToolbarViewData.shouldShowLoyaltyPoints) {
                // Only the end side gets padding (4 dp), which keeps the points value off the
                // toolbar's right edge.
                LoyaltyPointsWidget(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(
                            start = 0.dp,
                            end = 4.dp,
                            top = 0.dp,
                            bottom = 0.dp,
                        ),
                    points = mssToolbarViewData.loyaltyPointsValue,
                )
            }
        }
    }
}
