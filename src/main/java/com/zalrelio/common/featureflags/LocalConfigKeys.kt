/*
 * Lists the locally defined flag keys. Each constant's value is the exact string FeaturesManager
 * matches against feature entries and preference keys.
 */
package com.zalrelio.common.featureflags

/**
 * Matching uses exact string equality, so a value that differs from the asset's key makes that
 * flag silently read false.
 */
enum class LocalConfigKeys(val value: String) {

    PRIVATRA_MSS_RESCAN_TEST("privatra_mss_rescan_test"),
    PRIVATRA_DISABLE_SCREEN_SECURITY("privatra_disable_screen_security_flag"),
    MSS_TEST_BARCODES("mss_test_barcodes"),
    MSS_TEST_GPS_LOCATION_SHORT_TIMER("mss_gps_location_short_timer"),
    MSS_TEST_GPS_FLOW("mss_gps_flow"),
    CREDIT_CARD_SECURITY("credit_card_security"),
    SK_DIGITAL_RECEIPT_KEY("sk_digital_receipt"),
    BG_DIGITAL_RECEIPT_KEY("bg_digital_receipt"),
    SMP_ONE_CLICK("smp_one_click"),
    BANNERS_AUTO_SCROLL("banners_auto_scroll"),
    MSS_ADD_CRATE("mss_add_crate"),
    DISNEY_PLUS_GEOLOCATION("disney_plus_geolocation"),
    PROFILE_V2("profile_v2"),
    WIFI_AUTO_LOGIN("wifi_auto_login"),
    K_SCAN_DZ_TEST_ENV("k_scan_dz_test_env"),
    K_SCAN_DZ_SHORT_RESET_TIMER("k_scan_dz_short_reset_timer"),
    K_SCAN_DZ_PAYMENT("k_scan_dz_payment"),
    STP_HIDE("stp_hide")

}
