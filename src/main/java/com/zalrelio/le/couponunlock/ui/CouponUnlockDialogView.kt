/*
 * Shows the coupon unlock flow inside a dialog and picks its content from the view model's
 * uiState: a loading view, the won view supplied by the caller, a generic or no-internet error, or
 * a custom error. On first composition it starts the unlock, unless the model reports that the
 * flow came from a permission step. Every exit path calls closeDialog. Error exits also call
 * onCancel, and custom errors report a page visit and a close click to analytics.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.le.couponunlock.R
import com.zalrelio.le.couponunlock.data.model.CouponUnlockResponse
import com.zalrelio.le.couponunlock.ui.CouponUnlockAnalyticsManager.Companion.CouponUnlockConversionDetails
import com.zalrelio.le.couponunlock.ui.CouponUnlockAnalyticsManager.Companion.CouponUnlockPageName

@Composable
fun CouponUnlockDialogView(
    model: CouponUnlockViewModel = hiltViewModel(),
    couponWonView: @Composable (
        coupon: CouponUnlockResponse,
        onViewCoupons: () -> Unit,
        onClose: () -> Unit,
    ) -> Unit
) {
    val isFromPermission by model.isFromPermission().collectAsState()
    // Keyed on Unit, so this runs once each time the view enters composition, using
    // isFromPermission as it is when the effect starts; later changes to that flow start no
    // unlock.
    LaunchedEffect(Unit) {
        if (!isFromPermission) {
            model.unlockCoupon()
        }
    }

    Dialog(
        onDismissRequest = model::closeDialog
    ) {
        val couponUnlockUiState by model.uiState.collectAsState()
        when (val state = couponUnlockUiState) {
            is CouponUnlockUiState.Loading -> {
                CouponUnlockLoadingView()
            }

            is CouponUnlockUiState.Success -> {
                // Both the view-coupons and close actions only close the dialog.
                couponWonView(
                    state.couponUnlockResponse,
                    { model.closeDialog() },
                    { model.closeDialog() },
                )
            }

            is CouponUnlockUiState.GenericError -> {
                val title = stringResource(R.string.coupon_unlock_error_title)
                val description = stringResource(R.string.coupon_unlock_error_description)
                // Retry and close behave the same here: each closes the dialog and then calls
                // onCancel, and neither attempts a new unlock.
                CouponUnlockGeneralErrorView(
                    title = title,
                    description = description,
                    onRetry = {
                        model.closeDialog()
                        model.onCancel()
                    },
                    onClose = {
                        model.closeDialog()
                        model.onCancel()
                    },
                )
            }

            is CouponUnlockUiState.CustomError -> {
                val type = state.errorType

                // This when over the enum is exhaustive, so a new CustomErrorType value needs a
                // matching page name here; for example, COUPON_ALREADY_UNLOCKED is reported as
                // COUPON_UNLOCKED_BEFORE.
                val name = when (type) {
                    CustomErrorType.COUPON_INVALID -> CouponUnlockPageName.COUPON_INVALID
                    CustomErrorType.COUPON_EXPIRED -> CouponUnlockPageName.COUPON_EXPIRED
                    CustomErrorType.COUPON_ALREADY_UNLOCKED -> CouponUnlockPageName.COUPON_UNLOCKED_BEFORE
                    CustomErrorType.COUPON_NO_LONGER_VALID -> CouponUnlockPageName.COUPON_NO_LONGER_VALID
                }

                CouponUnlockCustomErrorView(
                    errorType = type,
                    onClose = {
                        model.closeDialog()
                        model.onCancel()
                        model.trackUnlockedCouponClick(
                            conversionDetail = CouponUnlockConversionDetails.VIEW_COUPONS.conversionDetail,
                            pageName = name.type
                        )
                    }
                )
                // Keyed on name, so the visit is tracked once while the same error stays shown,
                // and again only if the error type changes or this branch re-enters composition.
                LaunchedEffect(name) {
                    model.trackPageVisit(name.type)
                }
            }

            is CouponUnlockUiState.None -> {
                // Do nothing
            }

            CouponUnlockUiState.NoInternet -> {
                CouponUnlockGeneralErrorView(
                    title = stringResource(R.string.loyalty_coupon_no_internet_error_title),
                    description = stringResource(R.string.coupon_unlock_no_internet_dialog_desc),
                    showRetry = true,
                    onRetry = { model.unlockCoupon() },
                    onClose = {
                        model.closeDialog()
                        model.onCancel()
                    },
                )
            }
        }
    }
}
