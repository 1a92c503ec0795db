/*
 * Where coupon navigation started, passed to goToCoupons; OTHER is its default.
 */
package com.zalrelio.common.facade

enum class CouponEntryPoint {
    MP_COUPON_SLIDER_ITEM,
    MP_COUPON_SLIDER_MORE,
    MP_COUPON_HEADER_MORE,
    MP_COUPON_TEASER,
    SHARED_HOME_COUPON_SLIDER_ITEM,
    OTHER
}
