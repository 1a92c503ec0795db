/*
 * Holds fixed IDs and use-case keys for dynamic app shortcuts, capped at three, plus rank values.
 */
package com.zalrelio.common

object ShortcutConstants {
    const val DYNAMIC_SHORTCUTS_MAX_NUMBER = 3
    /**
     * Ranks 0 to 2 fill the three slots, but they are vars: changing one leaves the others as they
     * are.
     */
    var kScanShortcutRank = 0
    var kCardShortcutRank = 1
    var mpSearchShortcutRank = 2

    const val K_SCAN_SHORTCUT_ID = "mss_scan_id"
    const val MP_SEARCH_SHORTCUT_ID = "mp_search_shortcut_id"
    const val K_SCAN_SHORTCUT_USE_CASE = "mss_scan_shortcut_use_case"
    const val K_CARD_SHORTCUT_USE_CASE = "shortcut_use_case"
    const val MP_SEARCH_SHORTCUT_USE_CASE = "mp_search_shortcut_use_case"
    const val CUSTOMER_K_CARD_SHORTCUT_ID = "customer_qr_code_card_id"
}
