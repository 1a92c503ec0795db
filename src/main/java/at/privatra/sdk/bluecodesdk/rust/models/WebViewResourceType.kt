/*
 * Maps web view resource type strings to enum constants.
 */
package at.privatra.sdk.bluecodesdk.rust.models

enum class WebViewResourceType(val value: String) {
    MAIN("main"),
    SETTINGS("settings"),
    CUSTOM("custom"),
    DISCONNECTED("disconnected"),
    NFC("nfc"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Scans in declaration order for an exact, case-sensitive match on value; "nfc" gives NFC,
         * while "Main" or any unlisted string gives null rather than UNKNOWN.
         */
        fun firstOrNull(value: String): WebViewResourceType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
