package com.zalrelio.config

@Suppress("MemberVisibilityCanBePrivate")
object RemoteConfigKeys {

    // Feature keys
    // These have to match with what is set inside Remote Config
    const val MERGED_COUPONS: String = "android_crm_merged_coupons"
    const val EMOBILITY_FEATURE_KEY: String = "android_emobility"
    const val SPECIAL_PRICE_PL_FEATURE_KEY: String = "android_special_logic_PL"
    const val SPECIAL_PRICE_BG_FEATURE_KEY: String = "android_special_discount_logic_bg"
    const val REGISTRATION_AB_TEST: String = "android_crm_registration_ab"
    const val DYNAMIC_TEASER_ORDER_FEATURE_KEY: String = "android_re_dynamic_teaser_order"
    /**
     * Unlike the other keys this one has no explicit String type; the value must still match the
     * Remote Config key exactly.
     */
    const val MSS_API_V1 = "android_mss_api_v1"
}
