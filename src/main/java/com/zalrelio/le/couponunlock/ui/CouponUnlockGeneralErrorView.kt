/*
 * Renders an error dialog with a fixed error icon, whose buttons depend on showRetry.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelio.le.couponunlock.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

@Composable
internal fun CouponUnlockGeneralErrorView(
    title: String,
    description: String,
    showRetry: Boolean = false,
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    KAppDialog(
        KAppDialogParams(
            icon = painterResource(R.drawable.ic_error_main),
            title = title,
            description = description,
            primaryButtonText = stringResource(if (showRetry) R.string.coupon_unlock_error_cta_primary else R.string.coupon_unlock_close),
            secondaryButtonText = if (showRetry) stringResource(R.string.coupon_unlock_close) else null,
            onPrimaryButtonClick = onRetry,
            onSecondaryButtonClick = onClose,
            onDismissRequest = onClose,
        )
    )
}
