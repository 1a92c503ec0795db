/*
 * Remote-config keys, each holding the string used to read it. fromValue maps a received string
 * back to its key.
 */
package com.zalrelio.common.remoteconfig

/**
 * App wide key-value pairs
 */
enum class AbKey(val value: String) {
    RECOMMENDER_MORE_LINK ("mp_home_recommenders_more"),
    APP_LINKING ("mp_universalLink"),
    MP_COUPON_SLIDER("mp_coupon_slider"),
    SHARED_HOME_COUPON_SLIDER("shared_home_coupons_slider_abc"),
    HOME_WEBVIEW("mp_home_webview"),
    HOME_LEAFLET("re_home_leaflet_position"),
    NATIVE_LEAFLET("re_home_offers_native_leaflet"),
    OE_PERSONALIZED_OFFERS_SLIDER("oe_personalized_offers_slider");

    companion object {
        /**
         * The match is exact and case-sensitive, and unknown strings give null.
         */
        fun fromValue(value: String) = AbKey.entries.firstOrNull { ff -> ff.value == value }
    }
}
