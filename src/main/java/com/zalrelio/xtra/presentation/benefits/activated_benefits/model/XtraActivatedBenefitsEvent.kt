/*
 * Enumerates, as a sealed hierarchy, every action the activated-benefits screen can raise:
 * loading, opening a coupon, product or brand-coupon detail by id, deactivating one of those
 * items, and going back, to Xtra benefits or to the marketplace; a `when` over it can be
 * exhaustive.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraProduct

sealed class XtraActivatedBenefitsEvent {
    // Data loading
    object LoadActivatedBenefits : XtraActivatedBenefitsEvent()

    // Navigation
    data class NavigateToXtraCouponDetail(val xtraCouponId: String) : XtraActivatedBenefitsEvent()
    data class NavigateToProductDetail(val productId: String) : XtraActivatedBenefitsEvent()
    data class NavigateToBrandCouponDetail(val brandCouponId: String) : XtraActivatedBenefitsEvent()

    // Deactivations
    data class DeactivateXtraCoupon(val xtraCoupon: XtraCoupon) : XtraActivatedBenefitsEvent()

    data class DeactivateProduct(val product: XtraProduct) : XtraActivatedBenefitsEvent()

    /**
     * Deactivations carry the whole domain object, while detail navigation carries only an id
     * string.
     */
    data class DeactivateBrandCoupon(val brandCoupon: XtraBrandCoupon) :
        XtraActivatedBenefitsEvent()

    // Navigation
    object NavigateBack : XtraActivatedBenefitsEvent()

    object NavigateToXtraBenefits : XtraActivatedBenefitsEvent()

    // Navigation
    data class NavigateToMarketplace(val forwardLink: String?) : XtraActivatedBenefitsEvent()
}
