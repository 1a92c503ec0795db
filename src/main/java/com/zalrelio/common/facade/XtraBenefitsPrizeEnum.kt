/*
 * Kinds of Xtra benefit; goToXtra defaults to Coupon.
 */
package com.zalrelio.common.facade

enum class XtraBenefitsPrizeEnum {
    Coupon,
    PartnerBenefits,
    LoyaltyPoints,
    Product
}
