/*
 * Builds XtraCouponUiState values for each coupon variant through one private createBaseCoupon,
 * which copies fields from three parameter groups and adds the variant flags. Each public factory
 * only picks flags and, for locked and coming-soon coupons, first rewrites parts of baseParams
 * with copy. Omitted purchase and revenue groups become freshly constructed default instances. The
 * object keeps no state, so calls need no order.
 */
package com.zalrelio.xtra.presentation.ui.coupon.model

import com.zalrelio.xtra.presentation.ui.coupon.helper.ValidityType

object XtraCouponUiStateFactory {

    /**
     * Discount, super and marketplace coupons differ only in which of isSuperCoupon and
     * isMarketplaceCoupon is set. All three keep the activate button enabled and leave
     * currentPoints and availableInDays null.
     */
    fun createDiscountCoupon(
        baseParams: CouponBaseParams,
        purchaseParams: CouponPurchaseParams = CouponPurchaseParams(),
        revenueParams: CouponRevenueParams = CouponRevenueParams()
    ): XtraCouponUiState = createBaseCoupon(baseParams, purchaseParams, revenueParams, isActivateButtonEnabled = true)

    /**
     * Sets isSuperCoupon alone, so isMarketplaceCoupon keeps its false default.
     */
    fun createSuperCoupon(
        baseParams: CouponBaseParams,
        purchaseParams: CouponPurchaseParams = CouponPurchaseParams(),
        revenueParams: CouponRevenueParams = CouponRevenueParams()
    ): XtraCouponUiState = createBaseCoupon(
        baseParams, purchaseParams, revenueParams,
        isSuperCoupon = true, isActivateButtonEnabled = true
    )

    fun createMarketplaceCoupon(
        baseParams: CouponBaseParams,
        purchaseParams: CouponPurchaseParams = CouponPurchaseParams(),
        revenueParams: CouponRevenueParams = CouponRevenueParams()
    ): XtraCouponUiState = createBaseCoupon(
        baseParams, purchaseParams, revenueParams,
        isMarketplaceCoupon = true, isActivateButtonEnabled = true
    )

    /**
     * Writes pointsRequired into a copy of baseParams and stores currentPoints beside it. For
     * example, 500 and 320 yield a state holding both numbers, isLockedDueToPoints true and a
     * disabled button. The numbers are not compared here, so the caller decides that the coupon is
     * locked. The super or marketplace flag can still be set, so a locked coupon keeps its kind.
     */
    fun createLockedCoupon(
        baseParams: CouponBaseParams,
        pointsRequired: Int,
        currentPoints: Int,
        purchaseParams: CouponPurchaseParams = CouponPurchaseParams(),
        revenueParams: CouponRevenueParams = CouponRevenueParams(),
        isSuperCoupon: Boolean = false,
        isMarketplaceCoupon: Boolean = false
    ): XtraCouponUiState = createBaseCoupon(
        baseParams.copy(pointsRequired = pointsRequired), purchaseParams, revenueParams,
        currentPoints = currentPoints, isSuperCoupon = isSuperCoupon,
        isMarketplaceCoupon = isMarketplaceCoupon, isActivateButtonEnabled = false,
        isLockedDueToPoints = true
    )

    /**
     * Replaces discountText with a sentence built from availableInDays and forces validityType to
     * AVAILABLE_SOON. For example, 3 gives "Available in 3 days", and 3 is also stored in
     * availableInDays. The button is disabled and both kind flags stay false.
     */
    fun createComingSoonCoupon(
        baseParams: CouponBaseParams,
        availableInDays: Int,
        purchaseParams: CouponPurchaseParams = CouponPurchaseParams(),
        revenueParams: CouponRevenueParams = CouponRevenueParams()
    ): XtraCouponUiState = createBaseCoupon(
        baseParams.copy(
            discountText = "Available in $availableInDays days",
            validityType = ValidityType.AVAILABLE_SOON
        ),
        purchaseParams, revenueParams,
        availableInDays = availableInDays, isActivateButtonEnabled = false, isAvailableSoon = true
    )

    /**
     * Every state is assembled here. Identity, texts, image, validity, pointsRequired, minimum
     * purchase amount, preview, currency and wonCouponText come from baseParams, purchase counters
     * from purchaseParams, revenue figures from revenueParams, and the rest from arguments. A new
     * XtraCouponUiState field must be wired here to reach all variants. With only defaults, a call
     * equals a discount coupon.
     */
    private fun createBaseCoupon(
        baseParams: CouponBaseParams,
        purchaseParams: CouponPurchaseParams = CouponPurchaseParams(),
        revenueParams: CouponRevenueParams = CouponRevenueParams(),
        currentPoints: Int? = null,
        availableInDays: Int? = null,
        isSuperCoupon: Boolean = false,
        isMarketplaceCoupon: Boolean = false,
        isActivateButtonEnabled: Boolean = true,
        isLockedDueToPoints: Boolean = false,
        isAvailableSoon: Boolean = false
    ): XtraCouponUiState = XtraCouponUiState(
        id = baseParams.id,
        title = baseParams.title,
        description = baseParams.description,
        discountText = baseParams.discountText,
        imageUrl = baseParams.imageUrl,
        validityType = baseParams.validityType,
        validityText = baseParams.validityText,
        pointsRequired = baseParams.pointsRequired,
        currentPoints = currentPoints,
        minimumPurchaseAmount = baseParams.minimumPurchaseAmount,
        availableInDays = availableInDays,
        isSuperCoupon = isSuperCoupon,
        isMarketplaceCoupon = isMarketplaceCoupon,
        isPreviewActive = baseParams.isPreviewActive,
        isActivateButtonEnabled = isActivateButtonEnabled,
        isLockedDueToPoints = isLockedDueToPoints,
        isAvailableSoon = isAvailableSoon,
        hasMinimumPurchasesCondition = purchaseParams.hasMinimumPurchasesCondition,
        totalPurchases = purchaseParams.totalPurchases,
        remainingPurchases = purchaseParams.remainingPurchases,
        hasMinimumRevenueCondition = revenueParams.hasMinimumRevenueCondition,
        minimumRevenue = revenueParams.minimumRevenue,
        openRevenue = revenueParams.openRevenue,
        currency = baseParams.currency,
        wonCouponText = baseParams.wonCouponText
    )
}
