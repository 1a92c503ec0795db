/*
 * Lists the coupon slider variants, each mapped to a lowercase string value such as "variant_b".
 */
package com.zalrelio.common.coupon

enum class CouponSliderVariant(val value: String) {
    OFF("off"),
    BASELINE("baseline"),
    VARIANT_B("variant_b"),
    VARIANT_C("variant_c")
}
