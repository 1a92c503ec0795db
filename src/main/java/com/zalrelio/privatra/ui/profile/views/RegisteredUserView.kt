/*
 * Builds the profile screen for a registered user: a fixed toolbar with back and help actions
 * above a scrolling column with the payment card, two menu buttons, a divider and an about
 * section. RegisteredUserView keeps no state of its own and hands every user action to the lambdas
 * its caller passes, so navigation and tracking happen outside this code. RegisteredUserPreview
 * renders it with sample values and no-op callbacks.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.privatra.R
import com.zalrelio.privatra.ui.profile.views.bluecodeprofile.AboutSectionView
import com.zalrelio.privatra.ui.profile.views.bluecodeprofile.CreditCardView
import com.zalrelio.privatra.ui.profile.views.bluecodeprofile.MenuItemStyleButtonView
import com.zalrelio.ui.helpicon.HelpIconView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

@Preview
@Composable
fun RegisteredUserPreview() {
    RegisteredUserView(
        customerName = "",
        customerId = "1234567890",
        onBackClicked = {},
        onOpenSettingsClicked = {},
        onOpenPartnerBarcodeClicked = {},
        onTrackExitLinkClick = { _, _ -> },
        onClickHelpIcon = {}
    )
}

/**
 * customerName and customerId reach only CreditCardView, and onTrackExitLinkClick reaches only
 * AboutSectionView, which receives it with the CONFIGURATION page type.
 */
@Composable
fun RegisteredUserView(
    customerName: String,
    customerId: String,
    onBackClicked: () -> Unit,
    onOpenSettingsClicked: () -> Unit,
    onOpenPartnerBarcodeClicked: () -> Unit,
    onTrackExitLinkClick: (String, String) -> Unit,
    onClickHelpIcon: () -> Unit
) {
    // Wrapping in MaterialTheme gives the Divider and other material components below their theme
    // defaults.
    MaterialTheme {
        // statusBarsPadding comes before background, so the white fill starts below the status bar
        // rather than under it.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .background(colorResource(R.color.kis_white))
        ) {
            // The toolbar sits outside the scrolling column, so it stays in place while the
            // content below scrolls.
            ComposableToolbar(
                toolbarData = ComposableToolbarData(
                    toolbarText = stringResource(R.string.mpay_privatra_settings_page_title)
                ),
                modifier = Modifier.padding(top = 2.dp),
                onBackClick = {
                    onBackClicked.invoke()
                },
                actions = {
                    HelpIconView(
                        onClick = onClickHelpIcon
                    )
                }
            )

            // rememberScrollState keeps the scroll position across recompositions of this screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SectionHeaderText(
                    stringResource(R.string.mpay_privatra_payment_method),
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                )
                CreditCardView(
                    customerName,
                    customerId,
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
                // The two padding calls add up: vertical 8dp plus top 8dp gives 16dp above the
                // button and 8dp below it.
                MenuItemStyleButtonView(
                    R.drawable.ic_settings,
                    stringResource(R.string.mpay_privatra_settings),
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .padding(top = 8.dp),
                    onOpenSettingsClicked
                )
                // The 24dp bottom padding leaves space between this last menu button and the
                // divider.
                MenuItemStyleButtonView(
                    R.drawable.ic_privatra_play,
                    stringResource(R.string.mpay_privatra_for_other_shops),
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                    onOpenPartnerBarcodeClicked
                )
                // Padding is applied before background, so the grey fill is inset by 16dp on each
                // side.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(colorResource(R.color.kis_lighter_grey))
                )
                // LocalContext.current is read during composition and passed on, so
                // AboutSectionView uses the context of the screen that hosts this view.
                AboutSectionView(
                    LocalContext.current,
                    Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    PrivaTraPageTypeEnum.CONFIGURATION,
                    onTrackExitLinkClick
                )
            }
        }
    }
}
