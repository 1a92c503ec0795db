/*
 * Lists entry points and converts them to and from fixed strings that equal the constant names;
 * OPENED_FROM is a separate public key.
 */
package com.zalrelio.common.facade.privatra

enum class PrivatraOpenedFromEnum {
    KCard,
    HOME,
    DISNEY,
    RETENTION_DIALOG,
    INCREASE_ATTENTION,

    ;

    companion object {
        private const val HOME_STRING = "HOME"
        private const val KCARD_STRING = "KCard"
        private const val DISNEY_STRING = "DISNEY"
        private const val RETENTION_DIALOG_STRING = "RETENTION_DIALOG"
        const val OPENED_FROM = "opened from"
        /**
         * Exact, case-sensitive match: "HOME" gives HOME, but "home", null or any other text gives
         * null, and INCREASE_ATTENTION is never returned.
         */
        fun stringToPrivaTraOpenedFrom(openedFrom: String?): PrivatraOpenedFromEnum? {
            return when (openedFrom) {
                HOME_STRING -> HOME
                KCARD_STRING -> KCard
                DISNEY_STRING -> DISNEY
                RETENTION_DIALOG_STRING -> RETENTION_DIALOG
                else -> null
            }
        }
        /**
         * Inverse of the parser: KCard gives "KCard", while null and INCREASE_ATTENTION give null,
         * so those two do not round-trip.
         */
        fun privaTraOpenedFromToString(openedFrom: PrivatraOpenedFromEnum?): String? {
            return when (openedFrom) {
                HOME -> HOME_STRING
                KCard -> KCARD_STRING
                DISNEY -> DISNEY_STRING
                RETENTION_DIALOG -> RETENTION_DIALOG_STRING
                else -> null
            }
        }
    }
}
