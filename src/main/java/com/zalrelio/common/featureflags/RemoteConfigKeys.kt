/*
 * A fixed set of remote config feature keys, with each enum constant carrying its exact string key
 * in value.
 */
package com.zalrelio.common.featureflags

/**
 * The strings use mixed prefixes, not ones derived from the constant name. For example, K_CARD_V2
 * maps to android_se_k_card_v2 and BFF_MARKETPLACE_COUPONS_FETCH_ENABLED maps to
 * mp_coupons_fetch_enabled, so callers must use value rather than name.
 */
enum class RemoteConfigKeys(val value: String) {
    BEST_DEALS_TEASER_FEATURE_KEY("re_best_deals_android"),
    PRIVATRA_PRE_REGISTRATION_FLOW_VARIANT_B("android_privatra_marketing_overlay_ab_new"),
    SAVE_THE_PAPER_ON_TOAST_FEATURE_KEY("android_save_the_paper_on_toast"),
    DISNEY_PLUS("android_disney_plus"),
    DISNEY_PLUS_EXPRESS_UPGRADE("android_disney_plus_express_upgrade"),
    LE_QUALIFIO_GAME("le_qualifio_game"),
    LE_COUPON_UNLOCK("le_coupon_unlock"),
    COUPONS_TIME_BASED_CHIPS("android_coupons_time_based_chips"),
    THREE_YRS_KCARD_MARKETING_DIALOG_ENABLED("android_three_yrs_kcard_dialog_enabled"),
    MARKETING_POPUP_ON_HOME("android_marketing_popup_on_home"),
    HOME_V2("android_home_v2"),
    COUPONS_RE_DESIGN("android_coupons_re_design"),
    K_SCAN_DZ("android_kscan_dz"),
    LEAFLET_NATIVE("android_leaflet_native"),
    SHOPPING_LIST_REDESIGN("oe_shopping_list_redesign"),
    CLICK_AND_RESERVE("android_click_and_reserve"),
    SE_MEDICAL_ROOM("se_medical_room"),
    K_CARD_V2("android_se_k_card_v2"),
    SK_DIGITAL_RECEIPT_KEY("android_se_sk_digital_receipt"),
    GET_COUPONS_V10("crm_get_coupons_v10"),
    NEW_QR_CODE_SIZE("android_se_new_qr_code_size"),
    BFF_MARKETPLACE_COUPONS_FETCH_ENABLED("mp_coupons_fetch_enabled"),
    IN_APP_REVIEW("android_in_app_review")
}
