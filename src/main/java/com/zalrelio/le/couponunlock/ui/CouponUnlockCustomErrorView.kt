/*
 * Shows a coupon-unlock error as a one-button dialog whose icon, title and description are picked
 * from the error type, plus previews that render it per locale. Each lookup is remembered keyed on
 * errorType, so it is recomputed only when the type changes. The when blocks have no else branch,
 * so adding a CustomErrorType value stops compiling until all three mappings handle it.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.zalrelio.le.couponunlock.R
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams

@Composable
fun CouponUnlockCustomErrorView(
    errorType: CustomErrorType,
    onClose: () -> Unit
) {
    val iconRes = remember(errorType) {
        when (errorType) {
            // Invalid, expired and no-longer-valid coupons share the expired icon; only an
            // already-unlocked coupon gets the used-coupon icon.
            CustomErrorType.COUPON_NO_LONGER_VALID,
            CustomErrorType.COUPON_INVALID,
            CustomErrorType.COUPON_EXPIRED -> R.drawable.coupons_unlock_expired

            CustomErrorType.COUPON_ALREADY_UNLOCKED -> R.drawable.ic_coupon_used
        }
    }

    val titleRes = remember(errorType) {
        when (errorType) {
            CustomErrorType.COUPON_INVALID -> R.string.coupon_unlock_custom_error_invalid_title
            CustomErrorType.COUPON_EXPIRED -> R.string.coupon_unlock_custom_error_expired_title
            CustomErrorType.COUPON_NO_LONGER_VALID -> R.string.coupon_unlock_custom_error_no_longer_valid_title
            CustomErrorType.COUPON_ALREADY_UNLOCKED -> R.string.coupon_unlock_custom_error_unlocked_title
        }
    }

    val descriptionRes = remember(errorType) {
        when (errorType) {
            CustomErrorType.COUPON_INVALID -> R.string.coupon_unlock_custom_error_invalid_description
            CustomErrorType.COUPON_EXPIRED -> R.string.coupon_unlock_custom_error_expired_description
            CustomErrorType.COUPON_NO_LONGER_VALID -> R.string.coupon_unlock_custom_error_no_longer_valid_description
            CustomErrorType.COUPON_ALREADY_UNLOCKED -> R.string.coupon_unlock_custom_error_unlocked_description
        }
    }

    // Dismissing the dialog and tapping its single button both just call onClose, so the caller
    // decides how the dialog goes away.
    KAppDialog(
        params =
            KAppDialogParams(
                painterResource(iconRes),
                DpSize(304.dp, 152.dp),
                title = stringResource(titleRes),
                description = stringResource(descriptionRes),
                primaryButtonText = stringResource(R.string.coupon_unlock_custom_error_cta),
                onDismissRequest = onClose,
                onPrimaryButtonClick = onClose
            )
    )
}

/**
 * Each annotation renders one preview per value from the provider, once in English and once in
 * German, with a close callback that does nothing.
 */
@Preview(showBackground = true, locale = "en", name = "CouponUnlockCustomErrorView in English")
@Preview(showBackground = true, locale = "de", name = "CouponUnlockCustomErrorView in German")
@Composable
fun CouponUnlockCustomErrorViewPreview(
    @PreviewParameter(provider = CustomErrorTypePreviewParameterProvider::class)
    errorType: CustomErrorType
) {
    CouponUnlockCustomErrorView(errorType = errorType) {}
}
