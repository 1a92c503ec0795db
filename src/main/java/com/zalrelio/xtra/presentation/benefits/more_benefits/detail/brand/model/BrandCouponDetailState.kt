package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsState

/**
 * State for the brand-coupon details screen.
 */
data class BrandCouponDetailState(
    val brandCoupon: XtraBrandCoupon? = null,
    override val isLoading: Boolean = true,
    override val error: String? = null,
    override val showDisclaimerDialog: Boolean = false
) : BenefitDetailsState() {

    /** Whether the coupon has been loaded successfully. */
    val hasData: Boolean
        get() = brandCoupon != null && !isLoading

    /** Whether an error was captured for the current screen. */
    val hasError: Boolean
        get() = error != null

    /** Whether no coupon is available and the screen is idle. */
    val isEmpty: Boolean
        get() = brandCoupon == null && !isLoading && error == null
}
