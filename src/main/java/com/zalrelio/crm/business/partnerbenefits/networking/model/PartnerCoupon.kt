package com.zalrelio.crm.business.partnerbenefits.networking.model

/** The partner benefit of the partner-benefit screens: the same model as the coupons API's partner coupon. */
typealias PartnerCoupon = com.zalrelio.crm.model.coupon.PartnerCoupon
