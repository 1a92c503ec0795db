/*
 * Asks the user to confirm activating a partner coupon, using the shared KAppDialog with the
 * caller's callbacks. An outside dismiss and the secondary button both call onDismiss. Only the
 * primary button calls onConfirm.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.zalrelio.ui.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

@Composable
fun PartnerCouponConfirmationDialog(
    couponPrice: Int?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    KAppDialog(
        params = KAppDialogParams(
            imageVector = painterResource(id = R.drawable.ic_info_big),
            titleText = stringResource(id = R.string.partner_benefits_activation_dialog_title),
            primaryButtonText =
                couponPrice?.let {
                    stringResource(
                        id = R.string.partner_benefits_activation_dialog_primary_button_text,
                        couponPrice
                    )
                } ?: stringResource(id = R.string.partner_benefits_activation_dialog_primary_fallback_button_text),
            secondaryButtonText = stringResource(
                id = R.string.partner_benefits_activation_dialog_secondary_button_text
            ),
            onDismissRequest = onDismiss,
            onPrimaryClick = onConfirm,
            onSecondaryClick = onDismiss,
            image = painterResource(R.drawable.xtra_coin),
            maxLines = Int.MAX_VALUE
        )
    )
}
