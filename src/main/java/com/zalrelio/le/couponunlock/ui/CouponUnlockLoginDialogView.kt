/*
 * Shows a login prompt dialog while the view model's dialog-request state holds a non-null value
 * and the user has not yet answered it. A local flag hides the dialog as soon as a button is
 * pressed or it is dismissed, and each new request value resets that flag. The page visit is
 * tracked once per request value. Every answer closes the dialog through the view model and passes
 * on to login or cancel handling, with click tracking for the two buttons but not for a plain
 * dismissal.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.ui.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

/**
 * Coupon unlock login dialog component.
 */
@Composable
fun CouponUnlockLoginDialogView(
    model: CouponUnlockViewModel = hiltViewModel(),
    isXtra: Boolean = false,
) {
    // Set on any answer so the dialog hides at once, without waiting for the request state to turn
    // null; remember keeps it across recompositions.
    var dialogShown by remember { mutableStateOf(false) }
    val shouldShowCouponUnlockLoginDialog by model.shouldShowCouponUnlockLoginDialog().collectAsState()

    // Each new dialog request allows the dialog to be shown again
    LaunchedEffect(shouldShowCouponUnlockLoginDialog) {
        // Also runs on first composition and when the value returns to null; in that case the
        // dialog stays hidden because the check below fails.
        dialogShown = false
    }

    if (shouldShowCouponUnlockLoginDialog != null && !dialogShown) {
        // Keyed on the request value, so the visit is logged once per request instead of on every
        // recomposition of the dialog.
        LaunchedEffect(shouldShowCouponUnlockLoginDialog) {
            model.trackPageVisit(
                pageName = CouponUnlockAnalyticsManager.Companion.CouponUnlockPageName.UNREGISTERED.type,
            )
        }

        KAppDialog(
            KAppDialogParams(
                icon = painterResource(R.drawable.coupons_unlock_login_view),
                iconSize = DpSize(width = 164.dp, height = 113.dp),
                title = stringResource(R.string.coupon_unlock_login_title),
                description = stringResource(
                    if (isXtra) {
                        // Only the description changes for the Xtra variant; icon, title and
                        // buttons are shared.
                        R.string.xtra_coupon_unlock_login_description
                    } else {
                        R.string.coupon_unlock_login_description
                    },
                ),
                primaryButtonText = stringResource(R.string.coupon_unlock_login_cta_primary),
                secondaryButtonText = stringResource(R.string.coupon_unlock_close),
                onPrimaryButtonClick = {
                    dialogShown = true
                    model.trackUnlockedCouponClick(
                        conversionDetail = CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.LOGIN.conversionDetail,
                        pageName = CouponUnlockAnalyticsManager.Companion.CouponUnlockPageName.UNREGISTERED.type,
                    )
                    model.closeDialog()
                    model.onLoginClicked()
                },
                onSecondaryButtonClick = {
                    dialogShown = true
                    model.closeDialog()
                    model.onCancel()

                    model.trackUnlockedCouponClick(
                        conversionDetail = CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails.CLOSE.conversionDetail,
                        pageName = CouponUnlockAnalyticsManager.Companion.CouponUnlockPageName.UNREGISTERED.type,
                    )
                },
                onDismissRequest = {
                    dialogShown = true
                    model.closeDialog()
                    model.onCancel()
                },
            ),
        )
    }
}

/**
 * Both previews render the non-Xtra description, once in each locale.
 */
@Composable
@Preview(name = "CouponUnlockLoginDialogView in German", showBackground = true, locale = "de")
@Preview(name = "CouponUnlockLoginDialogView in English", showBackground = true, locale = "en")
fun CouponUnlockLoginDialogViewPreview() {
    CouponUnlockLoginDialogView(isXtra = false)
}
