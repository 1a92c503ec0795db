/*
 * Shows a Compose confirmation dialog before a coupon is overwritten, resolving its icon and
 * strings during composition and passing the caller's two callbacks to KAppDialog.
 */
package com.zalrelio.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.zalrelio.ui.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

@Composable
fun CouponOverwriteDialog(onCouponOverwrite: () -> Unit, onDismissDialog: () -> Unit) {
    val dialogParams = KAppDialogParams(
        icon = painterResource(id = R.drawable.ic_info_big),
        title = stringResource(id = R.string.marketplace_coupons_overwrite_message_title),
        description = stringResource(id = R.string.marketplace_coupons_overwrite_message_description),
        primaryButtonText = stringResource(id = R.string.marketplace_coupons_overwrite_primary_button_text),
        onPrimaryButtonClick = onCouponOverwrite,
        secondaryButtonText = stringResource(id = R.string.marketplace_coupons_overwrite_secondary_button_text),
        onSecondaryButtonClick = onDismissDialog,
        onDismissRequest = onDismissDialog
    )
    KAppDialog(dialogParams)
}
