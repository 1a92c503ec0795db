package com.zalrelio.consentbanner.util

/**
 * The result codes as [String]s for the fragments in this module.
 * @property key The key that is used to reference the result.
 */
internal enum class ConsentBannerFragmentResultCode(val key: String) {
    /**
     * Each key matches its constant's name, so renaming a constant must keep the key string
     * unchanged.
     */
    FRAGMENT_FINISHED("FRAGMENT_FINISHED"),
    FRAGMENT_SHOW_DETAIL("FRAGMENT_SHOW_DETAIL"),
    FRAGMENT_PRIVACY_POLICY("FRAGMENT_PRIVACY_POLICY"),
    FRAGMENT_IMPRINT("FRAGMENT_IMPRINT"),
    FRAGMENT_HANDLE_BACK_NAVIGATION("FRAGMENT_HANDLE_BACK_NAVIGATION"),
}
