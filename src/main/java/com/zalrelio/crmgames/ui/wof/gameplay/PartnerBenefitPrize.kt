/*
 * Data class for a spin result that carries a won PartnerCoupon.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

import com.zalrelio.crm.model.coupon.PartnerCoupon

data class PartnerBenefitPrize(
    val partnerCoupon: PartnerCoupon
) : SpinResult()
