/*
 * Models the coupon unlock screen's states as a closed set, so an exhaustive when over them must
 * cover every case.
 */
package com.zalrelio.le.couponunlock.ui

import com.zalrelio.le.couponunlock.data.model.CouponUnlockResponse

sealed class CouponUnlockUiState {
    data object None : CouponUnlockUiState()

    data object Loading : CouponUnlockUiState()

    data class Success(val couponUnlockResponse: CouponUnlockResponse) : CouponUnlockUiState()

    /**
     * Names which known coupon failure occurred.
     */
    data class CustomError(val errorType: CustomErrorType) : CouponUnlockUiState()

    data object GenericError : CouponUnlockUiState()

    data object NoInternet : CouponUnlockUiState()
}
