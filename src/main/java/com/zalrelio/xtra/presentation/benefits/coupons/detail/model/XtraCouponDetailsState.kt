/*
 * Holds one immutable snapshot of a coupon detail screen, from which three derived flags decide
 * what to render.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.detail.model

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState

data class XtraCouponDetailsState(
    val coupon: XtraCoupon? = null,
    val couponToOverwrite: XtraCoupon? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isModifyingActivation: Boolean = false,
    val buttonState: XtraActivationButtonState? = null
) {
    val hasData: Boolean get() = coupon != null && !isLoading
    val hasError: Boolean get() = error != null
    /**
     * A coupon that is present while loading counts as neither data nor empty.
     */
    val isEmpty: Boolean get() = coupon == null && !isLoading && error == null
}
