/*
 * Label position parsed from the strings "in" or "out".
 */
package com.calbedex.android_sdk.shared

enum class LabelPosition(val pos: String) {
    IN("in"),
    OUT("out");

    companion object {
        fun parse(pos: String?): LabelPosition? {
            // Lowercasing first makes "IN" parse as IN; null or unknown text gives null.
            return when (pos?.lowercase()) {
                IN.pos -> IN
                OUT.pos -> OUT
                else -> null
            }
        }
    }
}
