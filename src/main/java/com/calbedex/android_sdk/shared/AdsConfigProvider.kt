/*
 * Maps provider names to constants, matching each name case-sensitively.
 */
package com.calbedex.android_sdk.shared

enum class AdsConfigProvider(val value: String) {
    STORIFYME("STORIFYME"),
    ADMANAGER("ADMANAGER"),
    ADSENSE("ADSENSE"),
    CUSTOM("CUSTOM");

    companion object {
        fun parse(value: String?): AdsConfigProvider? {
            return when (value) {
                // Only null gives null; any other unmatched string, even lowercase "storifyme",
                // falls through to CUSTOM.
                null -> null
                STORIFYME.value -> STORIFYME
                ADMANAGER.value -> ADMANAGER
                ADSENSE.value -> ADSENSE
                else -> CUSTOM
            }
        }
    }
}
