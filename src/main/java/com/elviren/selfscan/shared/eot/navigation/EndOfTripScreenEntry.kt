/*
 * Shows the end-of-trip screen inside LocalizedScreen, handing EotScreen the caller's choice of
 * additional data type, optional extra content and offline back action.
 */
package com.elviren.selfscan.shared.eot.navigation

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.eot.EotScreen
import com.elviren.selfscan.shared.eot.qrcode.ShowAdditionalDataType
import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.localization.ui.LocalizedScreen

/**
 * By default the customer id is shown with no extra content, so callers only have to supply
 * offlineBackButtonAction.
 */
@Composable
fun EndOfTripScreenEntry(
    localizationManager: LocalizationManager,
    showAdditionalDataType: ShowAdditionalDataType = ShowAdditionalDataType.CUSTOMER_ID,
    additionalDataContent: (@Composable () -> Unit)? = null,
    offlineBackButtonAction: () -> Unit
) {
    // EotScreen is composed as the content of LocalizedScreen, which receives the
    // localizationManager.
    LocalizedScreen(localizationManager) {
        EotScreen(
            type = showAdditionalDataType,
            additionalDataContent = additionalDataContent,
            offlineBackButtonAction = offlineBackButtonAction
        )
    }
}
