/*
 * Signals that no brand coupon in the benefits matches a requested id.
 */
package com.zalrelio.xtra.domain.usecase.benefits

class BrandCouponNotFoundException(message: String) : Exception(message)
