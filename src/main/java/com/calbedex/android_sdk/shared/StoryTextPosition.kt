/*
 * Story text position parsed case-insensitively from its lowercase string.
 */
package com.calbedex.android_sdk.shared

enum class StoryTextPosition(val pos: String) {
    UNDEFINED("undefined"),
    INLINE("inline"),
    OUTSIDE_RIGHT("outside_right");

    companion object {
        fun parse(pos: String?): StoryTextPosition? {
            // UNDEFINED comes only from the literal "undefined"; "Inline" lowercases to INLINE,
            // and null or other text gives null.
            return when (pos?.lowercase()) {
                INLINE.pos -> INLINE
                OUTSIDE_RIGHT.pos -> OUTSIDE_RIGHT
                UNDEFINED.pos -> UNDEFINED
                else -> null
            }
        }
    }
}
