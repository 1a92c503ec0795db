/*
 * Signals that no partner coupon in the benefits matches a requested id.
 */
package com.zalrelio.xtra.domain.usecase.benefits

class PartnerCouponNotFoundException(message: String) : Exception(message)
