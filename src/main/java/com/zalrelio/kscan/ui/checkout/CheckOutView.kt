/*
 * A Compose checkout screen that reuses the shared end-of-trip entry screen. It asks that screen
 * to show the customer ID, and supplies a header with a white background, a back button and a
 * localized title. The same back callback is wired to both the header button and the offline back
 * action, so either exit calls one handler.
 */
package com.zalrelio.kscan.ui.checkout

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.elviren.selfscan.shared.eot.navigation.EndOfTripScreenEntry
import com.elviren.selfscan.shared.eot.qrcode.ShowAdditionalDataType
import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.ui.common.ScreenHeader

@Composable
@Suppress("ktlint:standard:function-naming")
fun CheckOutView(
    localizationManager: LocalizationManager,
    onAppBarBackButtonClicked: () -> Unit,
) {
    // The localization manager is passed straight through, so this view holds no state or logic of
    // its own.
    EndOfTripScreenEntry(
        localizationManager = localizationManager,
        showAdditionalDataType = ShowAdditionalDataType.CUSTOMER_ID,
        additionalDataContent = {
            ScreenHeader(
                modifier = Modifier.background(colorResource(R.color.kis_white)),
                navigationIcon = {
                    AppBarNavigationButton(
                        onClick = onAppBarBackButtonClicked,
                        painter = painterResource(R.drawable.ic_back),
                    )
                },
                title = stringResource(R.string.mss2_eot_title),
            )
        },
        offlineBackButtonAction = onAppBarBackButtonClicked,
    )
}
