/*
 * Coupon categories; goToCoupons and goToXtra both default to Stationary.
 */
package com.zalrelio.common.facade

enum class CouponType {
    Stationary,
    Partner,
    Marketplace
}
